package com.dravadex.menfan.base.net.bitmap;

import android.graphics.Bitmap;
import android.os.Build;

/**
 * Bitmap自动计算大小
 */
final class BitmapSizer extends android.support.v4.util.LruCache<String, Bitmap> {

	/**
	 * Kept only as a back reference; sizing does not use it.
	 */
	final BitmapCache owner;

	BitmapSizer(BitmapCache bitmapCache, int maxSize) {
		super(maxSize);
		this.owner = bitmapCache;
	}

	/**
	 * Reports each entry's size in bytes so the cache limit is a byte budget. Below SDK 12 (HONEYCOMB_MR1)
	 * getByteCount is unavailable, so row bytes times height gives the same figure, e.g. 400 bytes
	 * per row times 300 rows is 120000.
	 */
	@Override
	protected int sizeOf(String key, Bitmap value) {

		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1 ? value
				.getByteCount() : value.getRowBytes()
				* value.getHeight();
	}

}
