/*
 * Runnable that serves a URL from the loader's memory cache, or else fetches it from disk or
 * network, then caches and reports it.
 */
package com.dravadex.menfan.base.net.bitmap;

import android.graphics.Bitmap;

/**
 * 按 url 加载图片，优先使用内存缓存
 */
public final class CachedLoadTask implements Runnable {

	final CachedImageLoader loader;
	
	private String url;
	
	private BitmapCallback callback;
	
	public CachedLoadTask(CachedImageLoader loader,
			String url, BitmapCallback callback) {
		this.loader = loader;
		this.url = url;
		this.callback = callback;
	}

	public void run() {
		Bitmap cached = loader.memoryCache.get(url);
		if (null != cached && !cached.isRecycled()) {
			callback.onLoaded(cached, url);
		} else {
			// A fresh UrlBitmapLoader is built on each miss, and fetch uses its disk path naming;
			// a null or recycled result means no callback runs.
			UrlBitmapLoader urlLoader = new UrlBitmapLoader();
			Bitmap bitmap = urlLoader.fetch(url, false);
			if (bitmap != null && !bitmap.isRecycled()) {
				loader.memoryCache.put(url, bitmap);
				callback.onLoaded(bitmap, url);
			}
		}
	}

}
