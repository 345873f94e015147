/*
 * Keeps the focus view's title and position marker in step with the selected banner page.
 */
package com.dravadex.menfan.activity;

final class BannerPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
	final SecondActivity activity;

	BannerPageChangeListener(SecondActivity activity)
	{
		this.activity = activity;
	}

	public final void onPageScrollStateChanged(int state) {
	}

	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public final void onPageSelected(int position) {
		// Pager positions run near Integer.MAX_VALUE, so they are folded onto the list: with 4
		// items, position 9 shows item 1.
		int index = position % activity.rollingItems.size();
		activity.focusView.setText(activity.rollingItems.get(index).getTitle());
		activity.focusView.setCurrentPosition(index);
	}
}
