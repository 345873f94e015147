/*
 * Shows the activity's categoryLayout while its WebView page loads and hides it once progress
 * reaches 100, so it is visible only during loading.
 */
package com.dravadex.menfan.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class CoverADChromeClient extends WebChromeClient {

	final CoverADArticleActivity activity;

	CoverADChromeClient(CoverADArticleActivity coverADArticleActivity) {
		super();
		this.activity = coverADArticleActivity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			activity.categoryLayout.setVisibility(View.GONE);
		} else {
			activity.categoryLayout.setVisibility(View.VISIBLE);
		}
	}
}
