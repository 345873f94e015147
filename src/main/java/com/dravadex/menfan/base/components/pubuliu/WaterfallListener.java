package com.dravadex.menfan.base.components.pubuliu;

/**
 * Called from onNearBottom, possibly several times per gesture.
 */
public interface WaterfallListener {
	/**
	 * 拉取下一页
	 */
	void onLoadMore();
}
