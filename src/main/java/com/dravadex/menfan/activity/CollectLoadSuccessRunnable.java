/*
 * On the handler thread, appends a fetched page to collectList, corrects totalCount, then shows or
 * refreshes the list and hides the footer.
 */
package com.dravadex.menfan.activity;

import android.view.View;

import com.dravadex.menfan.vo.MagazineVO;
import com.dravadex.menfan.vo.PageInfo;

final class CollectLoadSuccessRunnable implements Runnable {

	final CollectLoadThread loadThread;

	final PageInfo<MagazineVO> info;

	CollectLoadSuccessRunnable(CollectLoadThread collectLoadThread,
			PageInfo<MagazineVO> pageInfo) {
		this.loadThread = collectLoadThread;
		this.info = pageInfo;
	}

	@Override
	public void run() {
		loadThread.activity.collectList.addAll(info.getList());
		// Pages hold 10 items, so a short page below the reported total ends paging. With a total
		// of 25 and 10 items listed, a 7-item page gives 17 < 25 and 7 != 10, so totalCount
		// becomes 17. A list larger than the total raises the total to match.
		if (loadThread.activity.collectList.size() < loadThread.activity.totalCount) {
			if (info.getList().size() != 10) {
				loadThread.activity.totalCount = loadThread.activity.collectList
						.size();
			}
		} else if (loadThread.activity.collectList.size() > loadThread.activity.totalCount) {
			loadThread.activity.totalCount = loadThread.activity.collectList
					.size();
		}

		// listView is null until the first page is shown, so that page builds the adapter and
		// later pages only notify it.
		if (loadThread.activity.listView == null) {
			loadThread.activity.adapter = new CollectAdapter(
					loadThread.activity, loadThread.activity.collectList);
			CollectActivity.showCollectList(loadThread.activity);
			loadThread.activity.footerView.setVisibility(View.GONE);
		} else {
			loadThread.activity.adapter.notifyDataSetChanged();
			loadThread.activity.footerView.setVisibility(View.GONE);
			loadThread.activity.isRefreshing = false;
		}
	}

}
