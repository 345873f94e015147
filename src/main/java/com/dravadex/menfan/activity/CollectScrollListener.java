/*
 * Drives paging of the collection list from scroll events and records whether the list is
 * flinging.
 */
package com.dravadex.menfan.activity;

import android.view.View;
import android.widget.AbsListView;

final class CollectScrollListener implements AbsListView.OnScrollListener {

	final CollectActivity activity;

	CollectScrollListener(CollectActivity collectActivity) {
		this.activity = collectActivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (!activity.isRefreshing) {
			// True when the visible rows reach one past the adapter's items. For example, with 10
			// items, a first visible row of 5 and 6 visible rows give 11.
			if (firstVisibleItem + visibleItemCount == activity.adapter
					.getCount() + 1) {
				if (activity.adapter.getCount() < activity.totalCount) {
					// isRefreshing is set before the thread starts so further scroll events do not
					// start a second load; handling the result clears it.
					activity.pageNo++;
					activity.isRefreshing = true;
					activity.footerView.setVisibility(View.VISIBLE);
					new CollectLoadThread(activity).start();
				} else {
					activity.footerView.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// isDeleting is true only during a fling, and any other state clears it.
		if (scrollState == SCROLL_STATE_FLING) {
			activity.isDeleting = true;
		} else {
			activity.isDeleting = false;
		}
	}
}
