/*
 * Posted by CollectCancelThread when the server reply is not "success". It shows a short toast and
 * leaves the list and the local favorites unchanged.
 */
package com.dravadex.menfan.activity;

import android.widget.Toast;

import com.dravadex.menfan.R;

final class CollectCancelFailRunnable implements Runnable {

	final CollectCancelThread cancelThread;

	CollectCancelFailRunnable(CollectCancelThread collectCancelThread) {
		this.cancelThread = collectCancelThread;
	}

	@Override
	public void run() {
		Toast.makeText(cancelThread.clickListener.activity.context,
				R.string.shoucangquxiaoshibai, Toast.LENGTH_SHORT).show();
	}

}
