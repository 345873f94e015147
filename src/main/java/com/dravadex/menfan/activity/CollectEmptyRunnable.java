/*
 * Posted by CollectLoadThread when it is offline and there are no stored favorites; it shows the
 * activity's empty view.
 */
package com.dravadex.menfan.activity;

final class CollectEmptyRunnable implements Runnable {

	final CollectLoadThread loadThread;

	CollectEmptyRunnable(CollectLoadThread collectLoadThread) {
		this.loadThread = collectLoadThread;
	}

	@Override
	public void run() {
		CollectActivity.showEmptyView(loadThread.activity);
	}

}
