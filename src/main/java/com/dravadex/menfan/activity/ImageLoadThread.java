/*
 * Fetches one big picture off the UI thread through the shared ImageLoader. It stores the result
 * in the activity's bitmaps array at its position, then posts an ImageSetRunnable to
 * pictureHandler to put it in imageView.
 */
package com.dravadex.menfan.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dravadex.menfan.base.net.ImageLoader;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class ImageLoadThread extends Thread {

	final BigPictureActivity activity;

	Context context;

	String url;

	ImageView imageView;

	int position;

	public ImageLoadThread(BigPictureActivity bigPictureActivity,
			Context context, ImageView imageView, String url, int position) {
		super();
		this.activity = bigPictureActivity;
		this.context = context;
		this.url = url;
		this.imageView = imageView;
		this.position = position;
	}

	@Override
	public final void run() {
		Future<Bitmap> task = ImageLoader.getInstance().loadBitmap(context, url);
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		try {
			// get blocks this thread until the load ends. A null result posts nothing, so the
			// placeholder stays, and an interrupt or failed task is only logged.
			activity.bitmaps[position] = task.get();
			if (activity.bitmaps[position] != null) {
				activity.pictureHandler.post(new ImageSetRunnable(this));
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}
	}
}
