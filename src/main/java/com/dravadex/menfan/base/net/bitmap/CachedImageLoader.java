/*
 * Runs CachedLoadTask jobs on an unbounded cached thread pool with its own memory cache, and hands
 * each loaded bitmap straight to a BitmapCallback. Submitted futures are tracked per Context, and
 * a full list cancels its oldest job.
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

public final class CachedImageLoader {

	private ExecutorService executor;

	BitmapCache memoryCache;

	private Map<Context, Queue<WeakReference<Future<Bitmap>>>> contextQueues;

	/**
	 * With a cap of 1000, eviction starts only after a thousand requests for one Context.
	 */
	private int maxQueue = 1000;

	{
		this.executor = Executors.newCachedThreadPool();
		this.memoryCache = new BitmapCache();
		contextQueues = new WeakHashMap<Context, Queue<WeakReference<Future<Bitmap>>>>();
	}

	public void loadAsync(Context context, BitmapCallback callback, String url) {

		Queue<WeakReference<Future<Bitmap>>> queue = contextQueues
				.get(context);
		if (queue == null) {
			queue = new LinkedList<WeakReference<Future<Bitmap>>>();
			contextQueues.put(context, queue);
		}
		// because of our threadpool is used all threads bound.
		if (queue.size() >= maxQueue) {
			// The oldest future is cancelled with interruption if still running; the list then
			// stays at the cap after the add.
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
			executor = Executors.newCachedThreadPool();
			if (memoryCache == null) {
				memoryCache = new BitmapCache();
			}
		}
		Future futureTask = executor.submit(new CachedLoadTask(this,
				url, callback));
		queue.add(new WeakReference<Future<Bitmap>>(futureTask));
	}
}
