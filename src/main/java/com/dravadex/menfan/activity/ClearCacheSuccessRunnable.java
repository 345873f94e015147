/*
 * Runs on the MoreActivity handler after clearCache returns true. It shows the huancunyiqingchu
 * toast, then rereads the cache size and puts it in cacheSizeText.
 */
package com.dravadex.menfan.activity;

import android.widget.Toast;

import com.dravadex.menfan.R;

final class ClearCacheSuccessRunnable implements Runnable {
	final ClearCacheThread task;

	ClearCacheSuccessRunnable(ClearCacheThread task) {
		this.task = task;
	}

	public final void run() {
		Toast.makeText(task.listener.activity,
				R.string.huancunyiqingchu, Toast.LENGTH_SHORT)
				.show();
		String size = task.listener.activity.cacheManager
				.getCacheSize();
		task.listener.activity.cacheSizeText.setText(size);
	}
}
