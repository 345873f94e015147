/*
 * Callback that receives a loaded bitmap and its URL from CachedLoadTask.
 */
package com.dravadex.menfan.base.net.bitmap;

import android.graphics.Bitmap;

/**
 * 图片加载完成的回调
 */
public interface  BitmapCallback {

	public void onLoaded(Bitmap cached, String url);
}
