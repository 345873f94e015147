/*
 * Callback for a tap on one waterfall item, receiving that item's data.
 */
package com.dravadex.menfan.base.components.pubuliu;

import com.dravadex.menfan.vo.PuBuVO;

public interface WaterfallRefreshListener {
	/**
	 * 点击一项的回调
	 */
	public void onItemClick(PuBuVO item);
}
