/*
 * Keeps per-url state for a pool of decoded images: a map from url to Bitmap, a map from url to
 * load status, and a queue ordering urls by last access. Each call to instance() builds a fresh
 * pool with its own two thread pools, one for file work and one for network work. reqBitmap
 * records a priority level and marks the url LOADING. getBitmap moves a cached url to the tail of
 * the access queue. recycle and recycleAll free bitmaps and tell the recycle listener each url
 * first.
 */
package com.dravadex.menfan.base.components.waterfall.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * @ClassName: MGBitmapPool 
 * @Description: 图片池
 */
public class MGBitmapPool {
	private BlockingQueue<Runnable> mFileQueue;
	private ThreadPoolExecutor mFileExecutor;
	private BlockingQueue<Runnable> mNetQueue;
	private ThreadPoolExecutor mNetExecutorService;

	private static final int THREAD_COUNT = 6;
	public static final int LOADING = 0x10;
	public static final int NOTLOADING = 0x20;
	
	private Context mCtx;
	private Map<String, Bitmap> mUrlBitmap;
	private Map<String, Integer> mUrlStatu;
	/**
	 * Access order of urls, least recently touched at the head.
	 */
	private Queue<String> mQueue;
	

	private OnRecycleListener mRecycleListener;
	private int mCount;

	private String mUrl;
	int mCurMsg = 0;
	
	private OnLoadOverListener mLoadOverListener;

	private MGBitmapPool(Context ctx, int count) {
		// Three fixed file threads; at most 100 tasks can wait in the queue.
		this.mFileQueue = new LinkedBlockingQueue<Runnable>(100);
		this.mFileExecutor = new ThreadPoolExecutor(3, 3, 10,
				TimeUnit.SECONDS, mFileQueue);

		this.mNetQueue = new LinkedBlockingQueue<Runnable>(200);
		// Six fixed network threads and up to 200 queued tasks; when the queue is full,
		// DiscardOldestPolicy drops the oldest waiting task to admit the new one.
		this.mNetExecutorService = new ThreadPoolExecutor(THREAD_COUNT, THREAD_COUNT, 20,
				TimeUnit.SECONDS, mNetQueue,
				new ThreadPoolExecutor.DiscardOldestPolicy());

		
		this.mCtx = ctx;
		mUrlBitmap = new HashMap<String, Bitmap>();
		mQueue = new LinkedList<String>();
		mUrlStatu = new HashMap<String, Integer>();

		mCount = count;
	}

	public static MGBitmapPool instance(Context ctx, int count) {
		return new MGBitmapPool(ctx, count);
	}

	private void toTail(String url, Bitmap bitmap) {
		// Removing before adding keeps each url in the queue at most once.
		mQueue.remove(url);
		mQueue.add(url);
	}

	public Bitmap getBitmap(String url) {
		try {
			Bitmap bm = mUrlBitmap.get(url);
			if (bm != null) {
				toTail(url, bm);
			}
		} catch (Throwable t) {
		}

		return null;
	}

	public void recycle(String url) {

		try {
			// Any Throwable from the listener or the recycle call is swallowed here.
			Bitmap bitmap = mUrlBitmap.get(url);
			if (bitmap != null) {
				if (mRecycleListener != null) {
					mRecycleListener.onRecycyle(url);
				}

				// The recycled bitmap stays in the map; only recycleAll clears the entries.
				bitmap.recycle();
			}
		} catch (Throwable t) {
		}

	}

	public void recycleAll() {
		// recycle does not change the map, so iterating its key set here is not disturbed.
		for (String url : mUrlBitmap.keySet()) {
			recycle(url);
		}

		mUrlBitmap.clear();
		mUrlStatu.clear();
		mQueue.clear();
	}

	public void removeLoadOverListener() {
		mLoadOverListener = null;
	}
	
	/**
	 * 
	 * 
	 * @param url
	 *            图片的网络url or 文件名
	 * @param isPrimary
	 *            线程的优先级 true高，false低
	 */
	public void reqBitmap(String url, boolean isPrimary) {
		mCurMsg = 0;
		if (!isPrimary) {//低
			mCurMsg = 9;
		} else {//高
			mCurMsg = 23;
		}
		
		// After this the url's status is LOADING whatever it was before.
		if(mUrlStatu.get(url) == null || LOADING != mUrlStatu.get(url)){
			mUrlStatu.put(url, LOADING);
		}
	}
	
	public void setCount(int count) {
		mCount = count;
	}

	public void setLoadOverListener(OnLoadOverListener listener) {
		mLoadOverListener = listener;
	}

	public void setRecycleListener(OnRecycleListener listener) {
		mRecycleListener = listener;
	}

	/** 
	* @ClassName: OnLoadOverListener 
	* @Description: 图片加载完成回调接口 
	*/
	public interface OnLoadOverListener {
		/**
		 * 
		 * @param url
		 *            图片的下载地址 or 本地文件名
		 * @param bitmap
		 *            图片
		 */
		public void onLoadOver(String url, Bitmap bitmap);
	}

	/**
	 * @ClassName: OnRecycleListener 
	 * @Description: 回收图片监听器
	 */
	public interface OnRecycleListener {
		public void onRecycyle(String url);
	}

}
