/*
 * Forwards slide ViewPager events to MainActivity. Every scroll step calls onSlideScrolled and
 * every scroll state change calls onSlideStateChanged, while page selection does nothing.
 */
package com.dravadex.menfan.activity;

import android.support.v4.view.ViewPager;

final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
	final MainActivity activity;

	MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onPageSelected(int position) {
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		activity.onSlideScrolled();
	}

	public final void onPageScrollStateChanged(int state) {
		activity.onSlideStateChanged();
	}
}
