/*
 * Supplies banner pages to the pager, creating one new ImageView per page. Each of the
 * near-endless positions is mapped onto the rolling items by remainder. A cached image is set at
 * once; otherwise a placeholder is shown and a BannerImageLoadThread fills it in later. Each view
 * gets a BannerClickListener for its item index.
 */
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

	public final void destroyItem(View container, int position,
			Object object) {
		((MyViewPager) container).removeView((ImageView) object);
	}

	// practically endless; positions wrap around the banner items
	public final int getCount() {
		return Integer.MAX_VALUE;
	}

	public final Object instantiateItem(ViewGroup container,
			int position) {
		// Needs a non-empty rollingItems; for example, position 7 with 3 items gives index 1.
		int index = position % activity.rollingItems.size();
		AboveRollingVO item = activity.rollingItems.get(index);
		ImageView imageView = new ImageView(activity.context);
		// The tag keeps the raw pager position, not the folded item index.
		imageView.setTag(Integer.valueOf(position));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		if (activity.imageLoader.isCached(item.getImage())) {
			imageView.setImageBitmap(activity.imageLoader
					.getCached(item.getImage()));
		} else {
			bitmap_loading(index, imageView, item.getImage(), container);
		}
		imageView.setOnClickListener(new BannerClickListener(this,
				index));

		((MyViewPager) container).addView(imageView, 0);
		return imageView;
	}

	public final boolean isViewFromObject(View view,
			Object object) {
		return view == object;
	}

	private void bitmap_loading(int index, ImageView imageView,
			String url, ViewGroup container) {
		imageView.setImageResource(R.drawable.lunbo_bg);
		// The thread receives the item index and this view, and draws into the view later, after
		// this method has returned.
		Thread bitmapThread = new BannerImageLoadThread(activity, index, imageView);
		bitmapThread.start();
	}
}
