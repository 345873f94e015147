package com.dravadex.menfan.base.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dravadex.menfan.base.net.bitmap.UrlBitmapLoader;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 在后台线程按 url 加载图片（file:// 直接读文件，其它先本地、后网络），结果为 null 表示加载失败
 */
public final class ImageLoader {

	private static ImageLoader instance;

	/**
	 * At most three loads run at once. Further requests wait in the queue.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(3);

	private final UrlBitmapLoader loader = new UrlBitmapLoader();

	/**
	 * Synchronized, so concurrent first calls still share one instance and one pool.
	 */
	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * The context is not used here. A null result from get() means the load failed.
	 */
	public Future<Bitmap> loadBitmap(Context context, final String url) {
		return executor.submit(new Callable<Bitmap>() {
			@Override
			public Bitmap call() {
				if (url.startsWith("file://")) {
					return BitmapFactory.decodeFile(url.substring("file://".length()));
				}
				return loader.fetch(url, false);
			}
		});
	}
}
