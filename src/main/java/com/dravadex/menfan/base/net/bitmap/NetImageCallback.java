/*
 * Callback given a request id and the cache key of a loaded network picture.
 */
package com.dravadex.menfan.base.net.bitmap;

/**
 * 图片加载完成的回调
 */
public interface NetImageCallback {
	void onLoaded(int requestId, String id);
}
