/*
 * Posted to the activity's handler to show favorites from the local bookmark store while offline.
 * It appends them to cachedList. On first use, when listView is still null, it builds a
 * CollectAdapter over cachedList and shows the list; otherwise it notifies the adapter and clears
 * isRefreshing.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.vo.MagazineVO;

import java.util.ArrayList;

final class CollectCacheRunnable implements Runnable {

	final CollectLoadThread loadThread;

	final ArrayList<MagazineVO> list;

	CollectCacheRunnable(CollectLoadThread loadThread,
			ArrayList<MagazineVO> list) {
		this.loadThread = loadThread;
		this.list = list;
	}

	@Override
	public void run() {
		loadThread.activity.cachedList.addAll(list);
		if (loadThread.activity.listView == null) {
			loadThread.activity.adapter = new CollectAdapter(
					loadThread.activity, loadThread.activity.cachedList);
			CollectActivity.showCollectList(loadThread.activity);
		} else {
			loadThread.activity.adapter.notifyDataSetChanged();
			loadThread.activity.isRefreshing = false;
		}
	}

}
