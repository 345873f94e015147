package com.dravadex.menfan.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dravadex.menfan.R;
import com.dravadex.menfan.base.components.zoomimage.RotatableBitmap;
import com.dravadex.menfan.base.components.zoomimage.ImageViewTouch;

/**
 * Builds a zoomable ImageViewTouch page for each entry of imagePaths and caches decoded bitmaps in
 * the activity's bitmaps array by position. A page whose bitmap is not cached shows the picmoren
 * placeholder and starts an ImageLoadThread, which fills the slot and swaps the picture in later.
 * destroyItem recycles and clears the slot, so a page that is built again is loaded again.
 */
final class BigPicturePagerAdapter extends PagerAdapter {

	final BigPictureActivity activity;

	BigPicturePagerAdapter(BigPictureActivity bigPictureActivity) {
		super();
		activity = bigPictureActivity;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		if (object != null) {
			// Recycling frees the pixels at once, and nulling the slot makes instantiateItem
			// reload this position rather than draw a recycled bitmap.
			if (activity.bitmaps[position] != null
					&& !activity.bitmaps[position].isRecycled()) {
				activity.bitmaps[position].recycle();
				activity.bitmaps[position] = null;
			}
			((ViewPager) container).removeView((View) object);
		}
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		if (activity.imagePaths == null) {
			return 0;
		} else {
			return activity.imagePaths.size();
		}
	}

	@Override
	public final int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		ImageViewTouch imageView = new ImageViewTouch(activity);
		if (activity.bitmaps[position] == null) {
			Bitmap defaultBitmap = BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.picmoren);
			RotatableBitmap defaultDrawable = new RotatableBitmap(defaultBitmap, 0);
			imageView.setImageState(defaultDrawable, false);
			imageView.setImageResource(R.drawable.picmoren);
			ImageLoadThread imageLoadThread = new ImageLoadThread(activity, activity, imageView,
					activity.imagePaths.get(position).toString(), position);
			imageLoadThread.start();
		}
		// The tag holds the position so BigPicturePageChangeListener can tell which child is the
		// current page.
		imageView.setTag(position);
		// Touch stays off until ImageSetRunnable puts the loaded picture in and turns it on.
		imageView.setTouchEnabled(false);
		imageView.setViewPager(activity.viewPager);
		imageView.setHandler(activity.pictureHandler);
		((ViewPager) container).addView(imageView);
		return imageView;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so identity is the match.
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		// Nothing is saved, so restoreState has nothing to read.
		return null;
	}

	@Override
	public final void startUpdate(View container) {
	}

}
