package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.components.zoomimage.BitmapInfo;
import com.dravadex.menfan.base.components.zoomimage.ImageViewTouch;

final class ImageSetRunnable implements Runnable {

	final ImageLoadThread loader;

	ImageSetRunnable(ImageLoadThread imageLoadThread) {
		loader = imageLoadThread;
	}

	@Override
	public final void run() {
		if (loader.imageView instanceof ImageViewTouch) {
			BitmapInfo drawable = new BitmapInfo(
					loader.activity.bitmaps[loader.position], 0);
			((ImageViewTouch) loader.imageView).setImageBitmapInfo(drawable, true);
			((ImageViewTouch) loader.imageView).setZoomEnabled(true);
			((ImageViewTouch) loader.imageView).invalidate();
		} else {
			loader.imageView
					.setImageBitmap(loader.activity.bitmaps[loader.position]);
			loader.imageView.invalidate();
		}
	}
}
