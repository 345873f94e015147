/*
 * Keeps BigPictureActivity's gallery and ViewPager in step as pages change. When a page is
 * selected, it moves the gallery selection and resets the zoom on any other page view that is
 * still zoomed. It shows a toast on the first page, or on the last page once firstRun is false.
 * Any change in scroll state calls touchHidePicture.
 */
package com.dravadex.menfan.activity;

import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.dravadex.menfan.R;
import com.dravadex.menfan.base.components.zoomimage.ImageViewTouch;

final class BigPicturePageChangeListener implements ViewPager.OnPageChangeListener {

	final BigPictureActivity activity;

	BigPicturePageChangeListener(BigPictureActivity bigPictureActivity) {
		this.activity = bigPictureActivity;
	}

	@Override
	public final void onPageSelected(int position) {
		// 设置显示的当前图片
		activity.gallery.setSelection(position);
		for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
			ImageViewTouch touch = (ImageViewTouch) activity.viewPager.getChildAt(i);
			// Each child's tag is its page position, set in
			// BigPicturePagerAdapter.instantiateItem, so the selected page keeps its zoom.
			if (touch != null && position != (Integer) touch.getTag()
					&& touch.getScale() != 1f) {
				touch.resetZoom();
			}
		}

		if (position == 0) {
			Toast.makeText(this.activity, R.string.diyige, Toast.LENGTH_SHORT)
					.show();
		} else if (position == activity.imagePaths.size() - 1 && !activity.firstRun) {
			Toast.makeText(this.activity, R.string.zuihouyige,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		activity.touchHidePicture();
	}

}
