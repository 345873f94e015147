/*
 * Loads the image for one slide into its pager view on a background thread. run reads the slide at
 * index. If the imageLoader reports the image missing, it is loaded asynchronously with this as
 * the callback; otherwise onLoaded is called at once. onLoaded takes the cached bitmap, if there
 * is one, and posts a SlideBitmapSetter to the activity handler to set it on the view. Any
 * exception in run is logged and the view keeps its placeholder background.
 */
package com.dravadex.menfan.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dravadex.menfan.base.net.bitmap.LocalImageCallback;
import com.dravadex.menfan.vo.ADSlideVO;

/**
 * 加载大图线程
 * 
 */
public final class SlideImageLoadThread extends Thread implements
		LocalImageCallback {
	final MainActivity activity;

	ImageView imageView;

	private int index;

	public SlideImageLoadThread(MainActivity activity,int index,
			ImageView imageView) {
		this.activity = activity;
		this.index = index;
		this.imageView = imageView;
	}

	public final void onLoaded(int index, String url) {
		if (activity.imageLoader.isCached(url)) {
			Bitmap bitmap = activity.imageLoader.getCached(url);
			activity.handler.post(new SlideBitmapSetter(this, index, bitmap));
		}

	}

	public final void run() {
		try {
			if (activity.featuredSlides == null
					|| activity.featuredSlides.size()<=0) {
				return;
			}

			if (activity.viewPager == null) {
				return;
			}

			ADSlideVO slide = activity.featuredSlides.get(index);

			if (isInterrupted()) {
				return;
			}
			if ((slide != null) && (!MainActivity.isBlank(slide.getImage()))) {
				if (activity.imageLoader.isMissing(slide.getImage())) {
					activity.imageLoader.loadAsync(activity.appContext, index,
							slide.getImage(), this);
				} else
					onLoaded(index, slide.getImage());
			} else
				onLoaded(index, slide.getImage());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
