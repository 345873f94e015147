/*
 * Handles a click on an article slide. It reports the click with the slide id on a
 * SlideClickReportThread, then opens CoverArticleActivity with the slide's category id, article
 * id, title, link and date as extras. SlidePagerAdapter attaches it only to type 0 slides whose
 * category id and article id are both nonzero.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravadex.menfan.vo.ADSlideVO;
import com.dravadex.menfan.vo.CoverArticleActivity;

final class SlideArticleClickListener implements View.OnClickListener {
	final SlidePagerAdapter adapter;

	final ADSlideVO article;

	SlideArticleClickListener(SlidePagerAdapter adapter, ADSlideVO article) {
		this.adapter = adapter;
		this.article = article;
	}

	public final void onClick(View v) {
		new SlideClickReportThread(adapter.activity, article.getId()).start();
		Intent intent = new Intent(adapter.activity.appContext,
				CoverArticleActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("categoryid", article.getCategoryid());
		bundle.putInt("articleid", article.getArticleid());
		bundle.putString("title", article.getTitle());
		bundle.putString("link", article.getLink());
		bundle.putInt("date", article.getDate());
		intent.putExtras(bundle);
		adapter.activity.startActivity(intent);
	}
}
