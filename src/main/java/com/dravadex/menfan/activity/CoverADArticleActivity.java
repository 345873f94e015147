/*
 * Opens the page named by the intent's url extra in a WebView with JavaScript enabled, attaches
 * CoverADChromeClient, and reports pause and resume to MobclickAgent.
 */
package com.dravadex.menfan.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dravadex.menfan.R;
import com.umeng.analytics.MobclickAgent;

public class CoverADArticleActivity extends BaseActivity {

	private WebView webView;
	LinearLayout categoryLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.coverstory);

		webView = (WebView) findViewById(R.id.webView1);
		categoryLayout = (LinearLayout) findViewById(R.id.categoryListview);
        
		String url = getIntent().getStringExtra("url");
		
		// Gives the page focus, so it can receive key and text input.
		webView.requestFocus();
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.setWebChromeClient(new CoverADChromeClient(this));
		
		webView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Delegates unchanged, so Back finishes the activity instead of going back through the
		// WebView history.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);

	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this);

	}
}
