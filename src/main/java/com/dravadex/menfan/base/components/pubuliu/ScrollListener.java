package com.dravadex.menfan.base.components.pubuliu;

/**
 * onScrollStopped and onNearBottom are called on the UI thread, and can be called repeatedly.
 */
public interface ScrollListener {
	/**
	 * 监听滚动状态
	 * 
	 * @param scrollY
	 *            坐标位置，如果为0，表示滑动到了到顶部，如果超过容器的高度，表示滚动到了底部
	 * @param oldScrollY
	 *            上一次滑动时的坐标位置
	 */
	void onScrolled(int scrollY, int oldScrollY);

	/**
	 * 拉取下一页
	 */
	void onNearBottom();

	void onScrollStopped();
}
