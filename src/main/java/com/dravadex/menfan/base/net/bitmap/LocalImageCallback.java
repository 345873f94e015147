package com.dravadex.menfan.base.net.bitmap;

/**
 * 本地图片加载完成后的回调
 */
public interface LocalImageCallback {
	/**
	 * 当图片加载完成的回调
	 */
	public void onLoaded(int requestId, String id);
}
