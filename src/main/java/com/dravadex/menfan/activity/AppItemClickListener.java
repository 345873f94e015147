package com.dravadex.menfan.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dravadex.menfan.vo.AppVO;

/** 点击应用：确认后打开下载地址并上报 */
final class AppItemClickListener implements AdapterView.OnItemClickListener {

	final AppRecommendActivity activity;

	AppItemClickListener(AppRecommendActivity appRecommendActivity) {
		activity = appRecommendActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The loading footer has no item.
		AppVO app = (AppVO) activity.adapter.getItem(position);
		if (app != null) {
			// The id is passed as text.
			activity.showIsDownloadApkDialog(app.getDownload(), String.valueOf(app.getId()));
		}
	}
}
