package com.dravadex.menfan.activity;

/** 列表建好后加载第一页各行的图标 */
final class AppListUpdateThread extends AppIconLoadAllThread {

	AppListUpdateThread(AppRecommendActivity activity) {
		// With an empty list last is -1. No icon is loaded, but the refresh is still posted.
		super(activity, 0, activity.appList.size() - 1, activity);
	}
}
