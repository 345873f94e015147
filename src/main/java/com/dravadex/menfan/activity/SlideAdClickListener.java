/*
 * Handles a click on an ad slide. It starts a SlideClickReportThread with the slide id, then opens
 * CoverADArticleActivity with the slide link in the url extra, without waiting for the report.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.view.View;

import com.dravadex.menfan.vo.ADSlideVO;

final class SlideAdClickListener implements View.OnClickListener {
	final SlidePagerAdapter adapter;

	final ADSlideVO article;

	SlideAdClickListener(SlidePagerAdapter adapter, ADSlideVO article) {
		this.adapter = adapter;
		this.article = article;
	}

	public final void onClick(View v) {
		new SlideClickReportThread(adapter.activity, article.getId()).start();

		Intent intent = new Intent(adapter.activity.appContext,
				CoverADArticleActivity.class);
		intent.putExtra("url", article.getLink());
		adapter.activity.startActivity(intent);
	}
}
