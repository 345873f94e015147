/*
 * Starts a new ClearCacheThread on each click, so clearing the cache runs off the calling thread;
 * the thread reaches the MoreActivity through this listener.
 */
package com.dravadex.menfan.activity;

import android.view.View;

final class ClearCacheClickListener implements View.OnClickListener {
	final MoreActivity activity;

	ClearCacheClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		new ClearCacheThread(this).start();
	}
}
