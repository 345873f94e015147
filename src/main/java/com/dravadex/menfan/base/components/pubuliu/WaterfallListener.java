package com.dravadex.menfan.base.components.pubuliu;

/**
 * Called from onNearBottom, possibly several times per gesture and off the UI thread.
 */
public interface WaterfallListener {
	/**
	 * 拉取下一页
	 */
	void onLoadMore();
}
