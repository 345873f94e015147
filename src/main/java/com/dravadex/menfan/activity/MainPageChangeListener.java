package com.dravadex.menfan.activity;

import android.support.v4.view.ac;

/**
 * Forwards the ViewPager page callbacks to MainActivity; page selection is ignored.
 */
final class MainPageChangeListener implements ac {
	final MainActivity activity;

	MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void a(int arg0) {
	}

	/**
	 * Fires on every scroll step, so onSlideScrolled must stay cheap.
	 */
	public final void a(int arg0, float arg1) {
		activity.onSlideScrolled();
	}

	public final void b(int state) {
		activity.onSlideStateChanged();
	}
}
