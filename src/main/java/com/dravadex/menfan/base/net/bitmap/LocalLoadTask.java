/*
 * Runnable that decodes a file at full size unless a usable bitmap is already cached under its
 * path, then reports that path as the key.
 */
package com.dravadex.menfan.base.net.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 获取本地图片
 * @see LocalImageLoader
 */
public final class LocalLoadTask implements Runnable {

	final LocalImageLoader loader;
	private LocalImageCallback callback;
	private int requestId;
	private String path;

	public LocalLoadTask(LocalImageLoader loader, int requestId,
			String path, LocalImageCallback callback) {
		this.loader = loader;
		this.requestId = requestId;
		this.path = path;
		this.callback = callback;
	}

	public void run() {
		Bitmap cached = loader.memoryCache.get(path);
		if (null != cached && !cached.isRecycled()) {
			callback.onLoaded(requestId, path);
		} else {
			// Full-size decode with no sampling; a missing or undecodable file gives null and the
			// callback is skipped.
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			if (bitmap != null && !bitmap.isRecycled()) {
				loader.memoryCache.put(path, bitmap);
				callback.onLoaded(requestId, path);
			}
		}
	}
}
