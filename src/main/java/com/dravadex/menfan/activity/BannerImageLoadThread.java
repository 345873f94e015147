/*
 * Fetches one banner image off the UI thread and gets it drawn through the activity's handler. run
 * checks the list, the pager and the item. It then either starts an asynchronous download, which
 * calls onLoaded when done, or calls onLoaded directly. onLoaded posts a BannerImageSetTask only
 * when the loader holds the url in its cache.
 */
package com.dravadex.menfan.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dravadex.menfan.base.components.waterfall.AboveRollingVO;
import com.dravadex.menfan.base.net.bitmap.NetImageCallback;

final class BannerImageLoadThread extends Thread implements NetImageCallback {
	public BannerImageLoadThread(SecondActivity activity,
			int position, ImageView imageView) {
		this.activity = activity;
		this.position = position;
		this.imageView = imageView;
	}

	public final void onLoaded(int position, String url) {
		if (this.activity.imageLoader.isCached(url)) {
			Bitmap bitmap = this.activity.imageLoader
					.getCached(url);
			this.activity.handler.post(new BannerImageSetTask(this, position,
					bitmap));
		}
	}

	public final void run() {
		try {
			if (this.activity.rollingItems != null) {
				if (this.activity.rollingItems.size() > 0) {
					if (this.activity.viewPager != null) {
						AboveRollingVO item = this.activity.rollingItems
								.get(this.position);
						if (!isInterrupted()) {
							if (item != null) {
								if (!SecondActivity
										.isBlank(item.getImage())) {
									if (this.activity.imageLoader
											.isMissing(item.getImage())) {
										// downloads and reports back through onLoaded
										this.activity.imageLoader
												.loadAsync(this.activity.context,
														this.position,
														item
																.getImage(), this);
										return;
									}
								}
							}
							// Reached when the image url is blank or not reported missing; with
							// nothing cached, onLoaded posts nothing.
							onLoaded(this.position,
									item.getImage());
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure here, such as a position past the end of the list, is only printed, and
			// the view keeps the image it already shows.
			e.printStackTrace();
		}
	}

	ImageView imageView;
	final SecondActivity activity;
	private int position;
}
