package com.dravadex.menfan.activity;

import android.widget.Toast;

import com.dravadex.menfan.R;

/**
 * After a failed publish: closes the progress dialog and shows a toast. Both need the UI thread.
 */
final class TencentPublishFailureTask implements
		Runnable {
	TencentPublishFailureTask(
			TencentPublishTask task) {
		this.task = task;
	}

	public void run() {
		// The dialog closes and the screen stays, so the text can be sent again.
		task.tencentShareClickListener.activity.progressDialog.dismiss();
		Toast.makeText(task.tencentShareClickListener.activity, R.string.fasongshibai, Toast.LENGTH_SHORT).show();
	}

	final TencentPublishTask task;

}
