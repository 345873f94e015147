package com.dravadex.menfan.activity;

import android.widget.Toast;

import com.dravadex.menfan.R;

final class TencentPublishRepeatTask implements
		Runnable {

	TencentPublishRepeatTask(
			TencentPublishTask tencentshareclicklistener_1) {
		task = tencentshareclicklistener_1;
	}

	public void run() {
		// The dialog closes but the screen stays so the text can be edited.
		task.tencentShareClickListener.activity.progressDialog.dismiss();
		Toast
				.makeText(task.tencentShareClickListener.activity, R.string.bunengchongfufabu, 0).show();
	}

	final TencentPublishTask task;
	
}
