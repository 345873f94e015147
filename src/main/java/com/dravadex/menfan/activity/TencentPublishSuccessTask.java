package com.dravadex.menfan.activity;

import android.widget.Toast;

import com.dravadex.menfan.R;

final class TencentPublishSuccessTask implements
Runnable {
	TencentPublishSuccessTask(
		TencentPublishTask tencentshareclicklistener_1)
	{
		task = tencentshareclicklistener_1;
	}

	public void run()
	{
		// Posted to the UI thread after a successful publish; the screen then closes.
		task.tencentShareClickListener.activity.progressDialog.dismiss();
		Toast.makeText(task.tencentShareClickListener.activity, R.string.fasongchenggong, 0).show();
		task.tencentShareClickListener.activity.finish();
	}

	final TencentPublishTask task;
	
}
