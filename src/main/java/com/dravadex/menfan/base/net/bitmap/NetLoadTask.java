/*
 * Runnable behind BaseBitmapLoader.loadAsync. It answers from the memory cache, or else picks a
 * scaled, launcher-directory or plain load. It caches a usable result and calls back with the key.
 */
package com.dravadex.menfan.base.net.bitmap;

import android.graphics.Bitmap;

/**
 * 图片加载
 */
public final class NetLoadTask implements Runnable {

	final BaseBitmapLoader baseLoader;
	private int requestId;
	private String url;
	private NetImageCallback callback;
	private int width;
	private int height;
	private boolean useLauncherDir;

	public NetLoadTask(BaseBitmapLoader baseLoader, int requestId, String url,
			NetImageCallback callback) {
		this.baseLoader = baseLoader;
		this.requestId = requestId;
		this.url = url;
		this.callback = callback;
		// The constructor leaves width at 0 and the flag false, so run takes the plain load(url)
		// branch.
		width = 0;
		height = 0;
		useLauncherDir = false;
	}

	public void run() {
		// 内存中存在该图片缓存
		Bitmap cached = baseLoader.memoryCache.get(url);
		if (null != cached && !cached.isRecycled()) {
			callback.onLoaded(requestId, url);
		} else {
			Bitmap bitmap;
			if (0 != width) 
			{
				 // The cache key becomes the scaled disk path, e.g. basePath/123_200x100, and the
				 // callback receives that key instead of the URL.
				 bitmap = baseLoader.loadScaled(url, width, height);
				// 缩放图片以缩放后的路径作为缓存键
				url = url.contains(".png") ? BaseBitmapLoader.buildScaledPath(
						BaseBitmapLoader.getDiskPath(url), width, height, ".png")
						: BaseBitmapLoader.buildScaledPath(BaseBitmapLoader.getDiskPath(url),
								width, height, ".jpg");
			} else if (useLauncherDir) {
				bitmap = baseLoader.load(url, useLauncherDir);
			} else {
				bitmap = baseLoader.load(url);
			}

			if (bitmap != null && !bitmap.isRecycled()) {
				baseLoader.memoryCache.put(url, bitmap);
				callback.onLoaded(requestId, url);
			}
		}
	}
	

}
