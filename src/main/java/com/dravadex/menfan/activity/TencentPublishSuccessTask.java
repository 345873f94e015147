/*
 * Runs on the UI thread after the server accepts a post (errcode 0, ret 0). It closes the progress
 * dialog, shows a short success toast and finishes the share activity.
 */
package com.dravadex.menfan.activity;

import android.widget.Toast;

import com.dravadex.menfan.R;

final class TencentPublishSuccessTask implements
Runnable {
	TencentPublishSuccessTask(
		TencentPublishTask task)
	{
		this.task = task;
	}

	public void run()
	{
		task.tencentShareClickListener.activity.progressDialog.dismiss();
		Toast.makeText(task.tencentShareClickListener.activity, R.string.fasongchenggong, Toast.LENGTH_SHORT).show();
		task.tencentShareClickListener.activity.finish();
	}

	final TencentPublishTask task;
	
}
