/*
 * Loads network pictures off the main thread through one shared loader, with a memory cache and
 * disk files named from URL hash codes. loadAsync submits a NetLoadTask to a four-thread pool. On
 * a cache miss the task calls one of the abstract load methods, stores the result and calls back
 * with the cache key. Subclasses supply the disk and network steps: saveBitmap, decodeFromDisk and
 * downloadToFile. The callback passes only an id and a key, so callers read the bitmap itself
 * through getCached.
 */
package com.dravadex.menfan.base.net.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.NoSdCardException;
import com.dravadex.menfan.config.AppConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class BaseBitmapLoader {

	protected abstract Bitmap load(String url);

	protected abstract Bitmap loadScaled(String url, int width, int height);

	protected abstract Bitmap load(String url, boolean isLauncher);

	/**
	 * Set on the first getInstance call and then reused; the initializer block gives it its own
	 * pool and cache.
	 */
	private static BaseBitmapLoader instance;

	/**
	 * Cap on tracked futures per Context; once ten are held, each new request first cancels the
	 * oldest.
	 */
	private int maxQueue = 10;

	private ExecutorService executor;

	/**
	 * Per-Context lists of submitted tasks; the WeakHashMap drops a Context's list once that
	 * Context is garbage collected.
	 */
	private Map<Context, Queue<WeakReference<Future<Bitmap>>>> contextQueues;

	/**
	 * Package-visible so NetLoadTask can read and fill it; keyed by URL, or by scaled path for
	 * scaled loads.
	 */
	BitmapCache memoryCache;

	{
		executor = Executors.newFixedThreadPool(4);
		memoryCache = new BitmapCache();
		contextQueues = new WeakHashMap<Context, Queue<WeakReference<Future<Bitmap>>>>();
	}

	/**
	 * Creates a UrlBitmapLoader on the first call; later calls return that same object.
	 */
	public static BaseBitmapLoader getInstance() {
		if (instance == null) {
			instance = new UrlBitmapLoader();
		}
		return instance;
	}

	/**
	 * Appends _WxH for either suffix, e.g. /base/123 with 200 and 100 gives /base/123_200x100.
	 */
	protected static String buildScaledPath(String path, int width, int height,
			String picFix) {
		StringBuffer result = new StringBuffer(path);
		if (".png".equals(picFix)) {
			// 如果是.png
			result.append("_" + width + "x" + height);
		} else {
			result.append("_" + width + "x" + height);
		}
		return result.toString();
	}

	/**
	 * Maps a URL to AppConfig.basePath plus its String.hashCode, so URLs with equal hash codes
	 * share one file and a negative code gives a name like -12345; a null or blank URL gives null.
	 */
	protected static String getDiskPath(String url) {
		if (url == null || url.trim().length() <= 0) {
			return null;
		}
		String hash = url.hashCode() + "";
		if (hash == null || hash.length() <= 0) {
			return null;
		}
		String path = AppConfig.basePath + File.separator + hash;
		return path;
	}

	/**
	 * Same hash naming as getDiskPath but under the app's picture store; returns null when
	 * getStorePicDir throws NoSdCardException.
	 */
	protected static String getAppPath(String url) {
		if (url == null || url.trim().length() <= 0) {
			return null;
		}
		String hash = url.hashCode() + "";
		if (hash == null || hash.length() <= 0) {
			return null;
		}
		try {
			String path = MenFanApplication.getStorePicDir()
					+ File.separator + hash;
			return path;
		} catch (NoSdCardException e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Also counts the literal text null as empty, which is what String.valueOf produces for a null
	 * reference.
	 */
	protected static boolean isEmpty(String str) {
		if (str == null || "".equals(str) || "null".equals(str)) {
			return true;
		}
		return false;
	}

	protected abstract void saveBitmap(Bitmap bitmap, String path,
									   String picShortFix);

	protected abstract Bitmap decodeFromDisk(String path);

	protected abstract String downloadToFile(String url);

	public void loadAsync(Context context, int requestId, String url,
			NetImageCallback callback) {
		Queue<WeakReference<Future<Bitmap>>> queue = contextQueues.get(context);
		if (queue == null) {
			queue = new LinkedList<WeakReference<Future<Bitmap>>>();
			contextQueues.put(context, queue);
		}
		// because of our threadpool is used all threads bound.
		if (queue.size() >= maxQueue) {
			// With ten held, the oldest is removed and interrupted if still running, so the list
			// stays at ten after the add; e.g. the eleventh call for one Context cancels the
			// first.
			WeakReference<Future<Bitmap>> weakRef = queue.poll();
			if (weakRef != null && weakRef.get() != null) {
				try {
					weakRef.get().cancel(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (executor == null) {
			executor = Executors.newFixedThreadPool(4);
			if (memoryCache == null) {
				memoryCache = new BitmapCache();
			}
		}
		Future futureTask = executor.submit(new NetLoadTask(this,
				requestId, url, callback));
		queue.add(new WeakReference<Future<Bitmap>>(futureTask));
	}

	/**
	 * True only for a cached bitmap that is not recycled; isMissing returns the exact opposite.
	 */
	public boolean isCached(String url) {
		Bitmap bitmap = memoryCache.get(url);
		return null != bitmap && !bitmap.isRecycled();
	}

	/**
	 * Returns whatever the cache holds, which may be null or a recycled bitmap.
	 */
	public Bitmap getCached(String url) {
		return memoryCache.get(url);
	}

	public boolean isMissing(String url) {
		Bitmap bitmap = memoryCache.get(url);
		return null == bitmap || bitmap.isRecycled();
	}

}
