/*
 * Sets a loaded slide bitmap on the image view of its SlideImageLoadThread, after being posted
 * through the activity handler. It does nothing when the slide list or the slide at index is null,
 * the view is null, or the bitmap is null or recycled.
 */
package com.dravadex.menfan.activity;

import android.graphics.Bitmap;

final class SlideBitmapSetter implements Runnable {
	final SlideImageLoadThread thread;

	final int index;

	final Bitmap bitmap;

	SlideBitmapSetter(SlideImageLoadThread thread, int index, Bitmap bitmap) {
		this.thread = thread;
		this.index = index;
		this.bitmap = bitmap;
	}

	public final void run() {
		if ((thread.activity.featuredSlides == null)
				|| (thread.activity.featuredSlides.get(index) == null)) {
			return;
		}

		if (thread.imageView == null) {
			return;
		}

		if ((bitmap == null) || (bitmap.isRecycled())) {
			return;
		}
		thread.imageView.setImageBitmap(bitmap);
	}
}
