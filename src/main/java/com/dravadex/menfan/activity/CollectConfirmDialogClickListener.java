/*
 * Confirm handler for cancelling one collected article. With a network, it starts a
 * CollectCancelThread that reads this listener's articleId and activity; without one, it shows the
 * activity's network error dialog.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;

import com.dravadex.menfan.utils.NetworkUtils;

final class CollectConfirmDialogClickListener implements DialogInterface.OnClickListener {

	final CollectActivity activity;

	final int articleId;

	CollectConfirmDialogClickListener(CollectActivity activity, int articleId) {
		this.activity = activity;
		this.articleId = articleId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (NetworkUtils.isNetworkAvailable(activity.context)) {
			new CollectCancelThread(this).start();
		} else {
			activity.showNetErrorDialog();
		}
	}

}
