/*
 * Runs on the handler thread after a failed page load. It clears isRefreshing so that scrolling
 * can ask again, then shows a toast if earlier items are already listed, or the empty view if none
 * are.
 */
package com.dravadex.menfan.activity;

import android.widget.Toast;

import com.dravadex.menfan.R;

final class CollectLoadFailRunnable implements Runnable {

	final CollectLoadThread loadThread;

	CollectLoadFailRunnable(CollectLoadThread collectLoadThread) {
		this.loadThread = collectLoadThread;
	}

	@Override
	public void run() {
		loadThread.activity.isRefreshing = false;
		if (loadThread.activity.collectList != null
				&& loadThread.activity.collectList.size() > 0) {
			Toast.makeText(loadThread.activity.context,
					R.string.wangluolianjieshibai, Toast.LENGTH_SHORT).show();
		} else {
			CollectActivity.showEmptyView(loadThread.activity);
		}
	}

}
