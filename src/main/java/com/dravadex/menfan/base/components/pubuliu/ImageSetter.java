package com.dravadex.menfan.base.components.pubuliu;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Runs on the adapter's handler thread. The URL must map to a view registered in addItems, and the
 * bitmap is stretched to that view's size.
 */
final class ImageSetter implements Runnable {
	final WaterfallAdapter mng;
	final String url;
	final Bitmap b;

	ImageSetter(WaterfallAdapter mng, String url, Bitmap b) {
		this.mng = mng;
		this.url = url;
		this.b = b;
	}

	@Override
	public final void run() {
		FlowView iv = mng.flowViewsByUrl.get(url);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setImageBitmap(b);
	}
}
