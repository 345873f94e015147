package com.dravadex.menfan.base.components.pubuliu;

import android.view.View;

import com.dravadex.menfan.vo.PuBuVO;

/**
 * Passes the item's data, not the view, to the adapter's click callback, which must be set.
 */
final class ItemViewClickListener implements View.OnClickListener {
	final WaterfallAdapter waterfallAda;
	final PuBuVO info;

	ItemViewClickListener(WaterfallAdapter manager, PuBuVO info) {
		this.waterfallAda = manager;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		waterfallAda.itemClickCallback.onItemClick(info);
	}

}
