/*
 * Shows a web page from the intent's url extra in a WebView with JavaScript enabled, attaches
 * GoodsDetailChromeClient and GoodsDetailWebViewClient, and reports pause and resume to
 * MobclickAgent.
 */
package com.dravadex.menfan.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravadex.menfan.R;
import com.umeng.analytics.MobclickAgent;

public class GoodsDetailActivity extends BaseActivity {
    private WebView webView;
	private TextView loadingText;
	private ProgressBar progressBar;
    LinearLayout categoryLayout;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		webView = (WebView) findViewById(R.id.webView1);
		// loadingText and progressBar are only looked up here; the two clients receive the
		// activity rather than these views.
		loadingText = (TextView) findViewById(R.id.jiazai);
		progressBar = (ProgressBar) findViewById(R.id.wait_pb);
        categoryLayout = (LinearLayout) findViewById(R.id.categoryListview);
      
        
		String url = getIntent().getStringExtra("url");
		
		webView.requestFocus();
		webView.getSettings().setJavaScriptEnabled(true);
		
		webView.setWebChromeClient(new GoodsDetailChromeClient(this));
		// With a WebViewClient set, links open inside this WebView instead of going to a browser
		// app, unless the client overrides that.
		webView.setWebViewClient(new GoodsDetailWebViewClient(this));
		
		webView.loadUrl(url);
	}

	@Override
	public void onPause(){
	    super.onPause();

        MobclickAgent.onPause(this);
	}

	@Override
	public void onResume(){
		super.onResume();

        MobclickAgent.onResume(this);
	}
}
