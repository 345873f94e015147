/*
 * Keeps bitmaps in memory by string key in an LRU cache that BitmapSizer measures in bytes, capped
 * at AppConfig.maxFileSize.
 */
package com.dravadex.menfan.base.net.bitmap;

import android.graphics.Bitmap;

import com.dravadex.menfan.config.AppConfig;

public final class BitmapCache {
	// 图片内存缓存
	private android.support.v4.util.LruCache<String, Bitmap> lruCache;

	public BitmapCache() {
		if (lruCache == null) {
			lruCache = new BitmapSizer(this, AppConfig.maxFileSize);
		}
	}

	public Bitmap get(String key) {
		if (lruCache != null) {
			Bitmap result = lruCache.get(key);
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	public void clear() {
		lruCache.evictAll();
	}

	/**
	 * Keeps the first bitmap stored under a key; a later put for that key is ignored until the
	 * entry is evicted.
	 */
	public void put(String key, Bitmap bitmap) {
		System.out.println("addBitmapToCache::::" + key);
		if (key != null && bitmap != null) {
			if (lruCache != null && lruCache.get(key) == null) {
				lruCache.put(key, bitmap);
			}
		}
	}

}
