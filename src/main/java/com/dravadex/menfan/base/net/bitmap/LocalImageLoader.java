/*
 * Decodes local image files into its own memory cache on a four-thread pool, then notifies a
 * LocalImageCallback with the request id and path. Callers then use the same path as the key for
 * isCached, getCached or isMissing. Pending jobs are tracked per Context, up to ten, and the
 * oldest is cancelled on overflow.
 */
package com.dravadex.menfan.base.net.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class LocalImageLoader {

	private ExecutorService executor;

	BitmapCache memoryCache;

	private Map<Context, Queue<WeakReference<Future<Bitmap>>>> contextQueues;

	private int maxQueue = 10;

	{
		this.executor = Executors.newFixedThreadPool(4);
		this.memoryCache = new BitmapCache();
		contextQueues = new WeakHashMap<Context, Queue<WeakReference<Future<Bitmap>>>>();
	}

	/**
	 * Evicts every entry, so later loads decode from the file again.
	 */
	public void clearCache() {
		memoryCache.clear();
	}

	public void loadAsync(Context context, int requestId, String path,
			LocalImageCallback callback) {
		// 获取上下文管理
		Queue<WeakReference<Future<Bitmap>>> queue = contextQueues.get(context);
		if (queue == null) {
			queue = new LinkedList<WeakReference<Future<Bitmap>>>();
			contextQueues.put(context, queue);
		}
		if (queue.size() >= maxQueue) {
			// Once this Context holds ten entries, the oldest future is removed and cancelled,
			// with interruption if still running.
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

		Future futureTask = executor.submit(new LocalLoadTask(this,
				requestId, path, callback));
		queue.add(new WeakReference<Future<Bitmap>>(futureTask));
	}

	public boolean isCached(String path) {
		Bitmap bitmap = memoryCache.get(path);
		return null != bitmap && !bitmap.isRecycled();
	}

	public Bitmap getCached(String path) {
		return memoryCache.get(path);
	}

	/**
	 * The opposite of isCached: true for an absent or recycled entry.
	 */
	public boolean isMissing(String path) {
		Bitmap bitmap = memoryCache.get(path);
		return null == bitmap || bitmap.isRecycled();
	}
}
