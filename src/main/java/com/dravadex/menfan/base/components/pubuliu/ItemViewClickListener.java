/*
 * Click handler for one waterfall item that passes its PuBuVO to the adapter's itemClickCallback,
 * reading that field at click time.
 */
package com.dravadex.menfan.base.components.pubuliu;

import android.view.View;

import com.dravadex.menfan.vo.PuBuVO;

final class ItemViewClickListener implements View.OnClickListener {
	final WaterfallAdapter adapter;
	final PuBuVO info;

	ItemViewClickListener(WaterfallAdapter adapter, PuBuVO info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		adapter.itemClickCallback.onItemClick(info);
	}

}
