/*
 * Asks the server, off the UI thread, to drop the listener's article from the collection. Only the
 * exact reply "success" counts: any other reply, null included, posts the failure runnable to the
 * activity's handler.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.api.CollectionCancelApi;

final class CollectCancelThread extends Thread {

	final CollectConfirmDialogClickListener clickListener;

	CollectCancelThread(CollectConfirmDialogClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public void run() {
		String cancelResult = CollectionCancelApi
				.cancelCollection(clickListener.articleId + "");
		if ("success".equals(cancelResult)) {
			clickListener.activity.handler
					.post(new CollectCancelSuccessRunnable(this));
		} else {
			clickListener.activity.handler
					.post(new CollectCancelFailRunnable(this));
		}
	}
}
