package com.dravadex.menfan.activity;

import android.widget.TextView;

/**
 * Holds one collection row's title view so CollectAdapter can skip findViewById on recycled rows.
 */
final class CollectViewHolder {

	final CollectAdapter adapter;

	TextView titleView;

	CollectViewHolder(CollectAdapter collectAdapter) {
		this.adapter = collectAdapter;
	}

}
