/*
 * Handles a click on an apk slide. It reports the click on a SlideClickReportThread, then asks
 * MainActivity to show its download dialog with the slide link and the article id as a string.
 */
package com.dravadex.menfan.activity;

import android.view.View;

import com.dravadex.menfan.vo.ADSlideVO;

final class SlideApkClickListener implements View.OnClickListener {
	final SlidePagerAdapter adapter;

	final ADSlideVO article;

	SlideApkClickListener(SlidePagerAdapter adapter, ADSlideVO article) {
		this.adapter = adapter;
		this.article = article;
	}

	public final void onClick(View v) {
		new SlideClickReportThread(adapter.activity, article.getId()).start();
		adapter.activity.showIsDownloadApkDialog(article.getLink(),
				article.getArticleid() + "");
	}
}
