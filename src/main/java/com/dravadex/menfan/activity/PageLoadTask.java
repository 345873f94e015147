package com.dravadex.menfan.activity;

import com.dravadex.menfan.vo.AppVO;
import com.dravadex.menfan.vo.PageInfo;

final class PageLoadTask implements Runnable {
	

	PageLoadTask(AppRecommendLoader owner, PageInfo<AppVO> pageInfo) {
		this.owner = owner;
		this.pageInfo = pageInfo;
	}

	public void run() {
		// Appends the new page before totalCount is compared against the list size.
		owner.owner.appList.addAll(pageInfo.getList());
		// A short page (not 10 items) that leaves the list below totalCount pulls totalCount down to
		// the list size; a larger list pushes it up.
		if (owner.owner.appList.size() < owner.owner.totalCount
				&& pageInfo.getList().size() != 10)
			owner.owner.totalCount = owner.owner.appList.size();
		else if (owner.owner.appList.size() > owner.owner.totalCount) {
			owner.owner.totalCount = owner.owner.appList.size();
		}
		// The first load builds the list view; later loads only refresh the adapter.
		if (owner.owner.listView == null)
			AppRecommendActivity.showAppList(owner.owner);
		else
			owner.owner.adapter.notifyDataSetChanged();
		owner.owner.loadProgress();
	}

	final  AppRecommendLoader owner;
	final PageInfo<AppVO> pageInfo;
}
