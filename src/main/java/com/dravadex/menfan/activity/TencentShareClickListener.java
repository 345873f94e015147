/*
 * Starts a publish when send is tapped. With no network it shows the error dialog. Otherwise it
 * shows a cancelable progress dialog and runs TencentPublishTask on a new thread.
 */
package com.dravadex.menfan.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.dravadex.menfan.R;
import com.dravadex.menfan.utils.NetworkUtils;

final class  TencentShareClickListener implements View.OnClickListener {
	TencentShareClickListener(TencentShareActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.isSending = true;
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			activity.showNetErrorDialog();
		} else {
			activity.progressDialog = new ProgressDialog(activity);

			activity.progressDialog.setTitle(R.string.fenxiang);
			activity.progressDialog.setMessage(activity
					.getString(R.string.zhengzaifabu));
			activity.progressDialog.setCancelable(true);
			activity.progressDialog.setOnCancelListener(new TencentShareCancelListener(
					this));

			activity.progressDialog.show();
			// The text is copied on the UI thread before the thread starts, because the task reads
			// content from the activity and not from the edit box.
			activity.content = activity.contentEdit.getText().toString();
			new Thread(new TencentPublishTask(this)).start();
		}
	}

	final  TencentShareActivity activity;
}
