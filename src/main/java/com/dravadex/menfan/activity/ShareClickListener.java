/*
 * On click, marks the share as active, then either shows the network error dialog or opens a
 * cancelable progress dialog and starts a TokenCheckTask on a new thread.
 */
package com.dravadex.menfan.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.dravadex.menfan.R;
import com.dravadex.menfan.utils.NetworkUtils;

final class ShareClickListener implements View.OnClickListener {
	final NeteaseShareActivity activity;

	ShareClickListener(NeteaseShareActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// enabled is set before the network check, so it stays true even when only the error
		// dialog appears; ShareCancelListener is what sets it back to false.
		activity.enabled = true;
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			activity.showNetErrorDialog();
		} else {
			activity.progressDialog = new ProgressDialog(
					activity);
			activity.progressDialog
					.setTitle(R.string.fenxiang);
			activity.progressDialog.setMessage(
					activity.getString(R.string.zhengzaifabu));
			activity.progressDialog.setCancelable(true);
			activity.progressDialog
					.setOnCancelListener(new ShareCancelListener(this));
			activity.progressDialog.show();
			new Thread(new TokenCheckTask(this)).start();
		}
	}
}
