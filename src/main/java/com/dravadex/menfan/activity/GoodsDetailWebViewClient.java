/*
 * Handles navigation and load errors for the goods detail WebView. Links load in the same WebView,
 * an SSL error cancels the load, and a load error replaces the WebView's children with the
 * error_layout view sized to fill it.
 */
package com.dravadex.menfan.activity;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dravadex.menfan.R;

final class GoodsDetailWebViewClient extends WebViewClient {

	final GoodsDetailActivity activity;

	GoodsDetailWebViewClient(GoodsDetailActivity goodsDetailActivity) {
		super();
		this.activity = goodsDetailActivity;
	}

	@Override
	public void onReceivedError(WebView webView, int errorCode,
			String description, String failingUrl) {
		View errorLayout = activity.mInflater
				.inflate(R.layout.error_layout, null);
		errorLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		// Removing the children first keeps repeated errors from stacking more than one error
		// layout.
		webView.removeAllViews();
		webView.addView(errorLayout);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the WebView the URL is handled here, after loadUrl has already
		// started it.
		return true;
	}

}
