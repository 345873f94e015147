package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.components.waterfall.AboveRollingVO;

final class BannerPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
	final SecondActivity activity;

	private BannerPageChangeListener(SecondActivity paramSecondActivity)
	{
		activity = paramSecondActivity;
	}

	BannerPageChangeListener(SecondActivity paramSecondActivity,
			byte paramByte) {
		this(paramSecondActivity);
	}

	public final void onPageScrollStateChanged(int paramInt) {
	}

	public final void onPageScrolled(int paramInt, float paramFloat, int paramPixels) {
	}

	public final void onPageSelected(int paramInt) {
		// Maps the wrapped pager position back onto the banner list, e.g. position 7 with 3 items
		// gives index 1; an empty list would divide by zero.
		paramInt %= activity.rollingItems.size();
		activity.focusView
				.setText(((AboveRollingVO) activity.rollingItems.get(paramInt))
						.getTitle());
		// Title and indicator are both driven by the same wrapped index so they stay in step.
		activity.focusView.setCurrentPosition(paramInt);
	}
}
