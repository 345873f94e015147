/*
 * Runs through the adapter's Handler once an image has loaded. It looks up the FlowView registered
 * for its url and shows the bitmap stretched to that view's fixed size. If a url appears twice,
 * only the last view registered for it gets the image.
 */
package com.dravadex.menfan.base.components.pubuliu;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageSetter implements Runnable {
	final WaterfallAdapter adapter;
	final String url;
	final Bitmap bitmap;

	ImageSetter(WaterfallAdapter adapter, String url, Bitmap bitmap) {
		this.adapter = adapter;
		this.url = url;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		FlowView iv = adapter.flowViewsByUrl.get(url);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setImageBitmap(bitmap);
	}
}
