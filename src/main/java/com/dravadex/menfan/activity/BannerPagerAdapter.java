package com.dravadex.menfan.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dravadex.menfan.R;
import com.dravadex.menfan.base.components.lunbo.MyViewPager;
import com.dravadex.menfan.base.components.waterfall.AboveRollingVO;

final class BannerPagerAdapter extends PagerAdapter
{
	final SecondActivity activity;

	BannerPagerAdapter(SecondActivity activity) {
		this.activity = activity;
	}

	public final void destroyItem(View paramView, int paramInt,
			Object paramObject) {
		((MyViewPager) paramView).removeView((ImageView) paramObject);
	}

	// practically endless; positions wrap around the banner items
	public final int getCount() {
		// Any position the pager asks for is reduced modulo the item count in instantiateItem.
		return Integer.MAX_VALUE;
	}

	public final Object instantiateItem(ViewGroup paramViewGroup,
			int paramInt) {
		// Positions run up to Integer.MAX_VALUE, so the modulo picks the real item; with 5 items,
		// position 12 shows item 2.
		int index = paramInt % activity.rollingItems.size();
		AboveRollingVO localobject = (AboveRollingVO) activity.rollingItems
				.get(index);
		ImageView localImageView = new ImageView(activity.context);
		// The tag keeps the raw pager position, not the wrapped index.
		localImageView.setTag(Integer.valueOf(paramInt));
		localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		// Cached bitmaps are shown at once; otherwise a placeholder is set and a background thread
		// fetches the image.
		if (activity.serviceClient.isCached(
				((AboveRollingVO) localobject).getImage())) {
			localImageView.setImageBitmap(activity.serviceClient
					.getCached(((AboveRollingVO) localobject).getImage()));
		} else {
			bitmap_loading(index, localImageView,
					((AboveRollingVO) localobject).getImage(), paramViewGroup);
		}
		// The click listener gets the wrapped index so it can look up the item in rollingItems.
		localImageView.setOnClickListener(new BannerClickListener(this,
				index));

		((MyViewPager) paramViewGroup).addView(localImageView, 0);
		return localImageView;
	}

	public final boolean isViewFromObject(View paramView,
			Object paramObject) {
		// Each page object is its own ImageView, so identity decides the match.
		return paramView == paramObject;
	}

	private void bitmap_loading(int paramInt, ImageView paramImageView,
			String paramString, ViewGroup paramViewGroup) {
		// The placeholder stays until the loader thread posts the real bitmap.
		paramImageView.setImageResource(R.drawable.lunbo_bg);
		Thread bitmapThread = new BannerImageLoadThread(activity, paramInt,paramImageView);
		bitmapThread.start();
	}
}
