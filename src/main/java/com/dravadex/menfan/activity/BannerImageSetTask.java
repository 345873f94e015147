/*
 * Runs on the UI thread to put a fetched banner bitmap into its view.
 */
package com.dravadex.menfan.activity;

import android.graphics.Bitmap;

final class BannerImageSetTask implements Runnable
{
	BannerImageSetTask(BannerImageLoadThread loadThread,
			int position, Bitmap bitmap) {
		this.loadThread = loadThread;
		this.position = position;
		this.bitmap = bitmap;
	}

	public void run() {
		// Skips the set when listReady is true, the item is null, the view is gone, or the bitmap
		// is null or recycled.
		if (loadThread.activity.rollingItems != null
				&& loadThread.activity.rollingItems.get(position) != null
				&& !loadThread.activity.listReady
				&& loadThread.imageView != null && bitmap != null
				&& !bitmap.isRecycled())
			loadThread.imageView.setImageBitmap(bitmap);
	}

	final  BannerImageLoadThread loadThread;
	final Bitmap bitmap;
	final int position;
}
