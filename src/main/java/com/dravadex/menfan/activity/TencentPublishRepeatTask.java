/*
 * Runs on the UI thread when the server reports a repeated post (errcode 67, ret 4); it closes the
 * progress dialog and shows a short notice.
 */
package com.dravadex.menfan.activity;

import android.widget.Toast;

import com.dravadex.menfan.R;

final class TencentPublishRepeatTask implements
		Runnable {

	TencentPublishRepeatTask(
			TencentPublishTask task) {
		this.task = task;
	}

	public void run() {
		task.tencentShareClickListener.activity.progressDialog.dismiss();
		Toast
				.makeText(task.tencentShareClickListener.activity, R.string.bunengchongfufabu, Toast.LENGTH_SHORT).show();
	}

	final TencentPublishTask task;
	
}
