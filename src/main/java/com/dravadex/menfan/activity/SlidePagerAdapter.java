/*
 * Feeds the slide ViewPager with one ImageView per position from activity.featuredSlides. getCount
 * reports Integer.MAX_VALUE so paging seems endless, and each position maps to a slide by position
 * modulo the slide count. A cached bitmap is shown at once; otherwise the background resource at
 * that index is shown while a SlideImageLoadThread loads the image. The slide type picks the click
 * listener.
 */
package com.dravadex.menfan.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.dravadex.menfan.vo.ADSlideVO;

final class SlidePagerAdapter extends PagerAdapter {
	final MainActivity activity;

	SlidePagerAdapter(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns 0 for a null list, which the caller checks so the modulo never divides by zero.
	 */
	private int getSlideCount() {
		if (activity.featuredSlides == null) {
			return 0;
		}

		return activity.featuredSlides.size();
	}

	public final int getCount() {
		return Integer.MAX_VALUE;
	}

	public final Object instantiateItem(ViewGroup container, int position) {
		final ImageView imageView = new ImageView(activity);
		imageView.setTag(Integer.valueOf(position));
		imageView.setScaleType(ScaleType.CENTER_CROP);

		// With no slides yet, the first background stands in.
		int index = getSlideCount() == 0 ? 0 : position % getSlideCount();
		if ((activity.featuredSlides == null)
				|| (activity.featuredSlides.size() <= index)) {
			imageView.setImageResource(activity.backgroundIds[index]);
			imageView.setOnClickListener(null);
			((ViewPager) container).addView(imageView, 0);
			return imageView;
		}

		if (getSlideCount() == 0) {
			((ViewPager) container).addView(imageView, 0);
			return imageView;
		}

		ADSlideVO slide = activity.featuredSlides.get(index);

		if ((slide != null)
				&& (slide.getImage() != null)
				&& (activity.imageLoader.isCached(slide.getImage()))) {
			imageView.setImageBitmap(activity.imageLoader.getCached(slide
					.getImage()));
		} else {
			// The background at the same index stays until SlideImageLoadThread sets the loaded
			// bitmap through SlideBitmapSetter.
			imageView.setImageResource(activity.backgroundIds[index]);

			new SlideImageLoadThread(activity,index, imageView).start();
		}

		// Type 0 needs nonzero category and article ids, type 1 opens an ad and type 2 an apk; any
		// other type, such as the type 8 slides SlideLoadThread creates, gets no listener.
		if ((slide.getType() == 0) && (slide.getCategoryid() != 0)
				&& (slide.getArticleid() != 0)) {
			imageView.setOnClickListener(new SlideArticleClickListener(this,
					slide));
		} else if (slide.getType() == 1) {
			imageView.setOnClickListener(new SlideAdClickListener(this, slide));
		} else if (slide.getType() == 2) {
			imageView.setOnClickListener(new SlideApkClickListener(this, slide));
		}

		((ViewPager) container).addView(imageView, 0);
		return imageView;
	}

	/**
	 * instantiateItem returns the view itself as the page key, so a page matches only its own
	 * view.
	 */
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	public final void destroyItem(ViewGroup container, int position,
			Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
