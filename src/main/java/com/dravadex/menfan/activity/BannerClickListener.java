/*
 * Opens what a tapped banner image points to, choosing by the item's type string. Type "0" starts
 * MagArticleActivity with the category id and the link as "articleid". Type "1" starts
 * CoverADArticleActivity with the link as "url". Type "2" asks the activity to show its download
 * dialog, and any other type does nothing.
 */
package com.dravadex.menfan.activity;

import android.os.Bundle;
import android.view.View;

import com.dravadex.menfan.vo.MagArticleActivity;

final class BannerClickListener implements View.OnClickListener {
	/**
	 * position is the item index that the adapter has already folded by remainder, not the raw
	 * pager position.
	 */
	BannerClickListener(BannerPagerAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		if ("0".equals(adapter.activity.rollingItems
				.get(position).getType())) {
			android.content.Intent intent = new android.content.Intent(
					adapter.activity.context, MagArticleActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt(
					"categoryid",
					adapter.activity.rollingItems.get(position)
							.getCategoryid());
			bundle.putString(
					"articleid",
					adapter.activity.rollingItems.get(position)
							.getLink());
			intent.putExtras(bundle);
			adapter.activity.context.startActivity(intent);
		} else if ("1".equals(adapter.activity.rollingItems
				.get(position).getType())) {
			android.content.Intent intent = new android.content.Intent(
					adapter.activity.context,
					CoverADArticleActivity.class);
			intent.putExtra(
					"url",
					adapter.activity.rollingItems.get(position)
							.getLink());
			adapter.activity.context.startActivity(intent);
		} else if ("2".equals(adapter.activity.rollingItems
				.get(position).getType())) {
			// Here the category id is passed as a string, while case "0" stores it in the bundle
			// as an int.
			adapter.activity
					.showIsDownloadApkDialog(
							adapter.activity.rollingItems
									.get(position).getLink(),
							String.valueOf(adapter.activity.rollingItems
									.get(position).getCategoryid()));
		}
	}

	final BannerPagerAdapter adapter;
	final int position;
}
