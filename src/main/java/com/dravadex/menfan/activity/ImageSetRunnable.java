/*
 * Puts a loaded bitmap into its view on the handler's thread. An ImageViewTouch gets it wrapped as
 * a RotatableBitmap with rotation 0 and has touch turned on, so zooming starts only with the real
 * picture; any other ImageView just gets the bitmap.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.components.zoomimage.RotatableBitmap;
import com.dravadex.menfan.base.components.zoomimage.ImageViewTouch;

final class ImageSetRunnable implements Runnable {

	final ImageLoadThread loader;

	ImageSetRunnable(ImageLoadThread imageLoadThread) {
		loader = imageLoadThread;
	}

	@Override
	public final void run() {
		if (loader.imageView instanceof ImageViewTouch) {
			RotatableBitmap drawable = new RotatableBitmap(
					loader.activity.bitmaps[loader.position], 0);
			((ImageViewTouch) loader.imageView).setImageState(drawable, true);
			((ImageViewTouch) loader.imageView).setTouchEnabled(true);
			((ImageViewTouch) loader.imageView).invalidate();
		} else {
			loader.imageView
					.setImageBitmap(loader.activity.bitmaps[loader.position]);
			loader.imageView.invalidate();
		}
	}
}
