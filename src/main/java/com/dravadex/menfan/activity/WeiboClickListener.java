/*
 * On click, shows the MoreActivity network error dialog when no network is available and otherwise
 * opens WeiboControlActivity, so nothing is launched while offline.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.view.View;

import com.dravadex.menfan.utils.NetworkUtils;

final class WeiboClickListener implements View.OnClickListener {
	final MoreActivity activity;

	WeiboClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (!NetworkUtils.isNetworkAvailable(activity))
			activity.showNetErrorDialog();
		else {
			Intent intent = new Intent(activity,
					WeiboControlActivity.class);
			activity.startActivity(intent);
		}
	}
}
