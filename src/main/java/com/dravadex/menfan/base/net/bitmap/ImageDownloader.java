/*
 * Queues DownloadTask jobs on a four-thread pool to save pictures to disk, with no result or
 * callback. All downloads share one tracked list, keyed by the Context given to the constructor
 * and capped at ten.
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

/**
 * 网络图片下载
 */
public final class ImageDownloader {

	private ExecutorService executor;

	private Map<Context, Queue<WeakReference<Future<Bitmap>>>> contextQueues;

	private int maxQueue = 10;
	Context context;
	public ImageDownloader(Context context) {
		this.context = context;
		executor = Executors.newFixedThreadPool(4);
		contextQueues = new WeakHashMap<Context, Queue<WeakReference<Future<Bitmap>>>>();
	}
	
	public void download(String url,String  folderName,boolean saveStore){
		Queue<WeakReference<Future<Bitmap>>> queue = contextQueues.get(context);
		if (queue == null) {
			queue = new LinkedList<WeakReference<Future<Bitmap>>>();
			contextQueues.put(context, queue);
		}
		// because of our threadpool is used all threads bound.
		if (queue.size() >= maxQueue) {
			// At ten tracked downloads the oldest is removed and cancelled, which interrupts it if
			// running; one that has already finished is removed with no effect.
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
			
		}
		
		// The Runnable's future yields null; it is kept only so it can be cancelled.
		Future futureTask = executor.submit(new DownloadTask(this,url,folderName,saveStore));
		queue.add(new WeakReference<Future<Bitmap>>(futureTask));
		
		
		
	}
}
