/*
 * Calls clearCache on its own thread, then posts the success or failure runnable to the activity
 * handler, which does the toast and view update.
 */
package com.dravadex.menfan.activity;

final class ClearCacheThread extends Thread {
	final ClearCacheClickListener listener;

	ClearCacheThread(ClearCacheClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		if (listener.activity.cacheManager.clearCache()) {
			listener.activity.handler.post(new ClearCacheSuccessRunnable(this));
		} else
			listener.activity.handler.post(new ClearCacheFailRunnable(this));
	}
}
