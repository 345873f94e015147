package com.dravadex.menfan.activity;

import android.view.View;
import android.widget.Toast;

import com.dravadex.menfan.R;

/** 加载失败：还没有列表时显示错误视图，否则提示网络连接失败 */
class CategoryErrorViewTask implements Runnable {

	final AppRecommendLoader loader;
	View errorView;

	CategoryErrorViewTask(AppRecommendLoader appRecommendLoader) {
		loader = appRecommendLoader;
	}

	@Override
	public void run() {
		// A null listView means no list has been shown yet. Only then is the whole screen
		// replaced, so a list already on screen survives a later error.
		if (loader.owner.listView == null) {
			errorView = loader.owner.inflater.inflate(R.layout.error_layout, null);
			loader.owner.setContentView(errorView);
		} else {
			Toast.makeText(loader.owner, R.string.wangluolianjieshibai, Toast.LENGTH_SHORT).show();
		}
	}
}
