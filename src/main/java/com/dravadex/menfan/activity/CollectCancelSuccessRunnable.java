/*
 * Posted by CollectCancelThread after the server replies "success". On the handler's thread it
 * shows a toast, removes the article from the local bookmark store, and then calls the activity's
 * onResume directly to refresh it.
 */
package com.dravadex.menfan.activity;

import android.widget.Toast;

import com.dravadex.menfan.R;

final class CollectCancelSuccessRunnable implements Runnable {

	final CollectCancelThread cancelThread;

	CollectCancelSuccessRunnable(CollectCancelThread collectCancelThread) {
		this.cancelThread = collectCancelThread;
	}

	@Override
	public void run() {
		Toast.makeText(cancelThread.clickListener.activity.context,
				R.string.shoucangquxiaochenggong, Toast.LENGTH_SHORT).show();
		cancelThread.clickListener.activity.bookmarkRepository
				.removeFavorite(cancelThread.clickListener.articleId);
		cancelThread.clickListener.activity.onResume();
	}

}
