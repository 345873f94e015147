/*
 * Starts icon loading for the rows on screen once the recommendation list stops scrolling. Only
 * the idle state does anything, and each idle event starts a new AppIconLoadAllThread covering the
 * first through the last visible positions.
 */
package com.dravadex.menfan.activity;

import android.widget.AbsListView;
import android.widget.ListView;

final class AppRecommendScrollListener implements AbsListView.OnScrollListener {

	final AppRecommendActivity activity;

	AppRecommendScrollListener(AppRecommendActivity appRecommendActivity) {
		this.activity = appRecommendActivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			int min = ((ListView) view).getFirstVisiblePosition();
			int max = ((ListView) view).getLastVisiblePosition();
			new AppIconLoadAllThread(activity, min, max, this.activity)
					.start();
		}
	}

}
