/*
 * Runs the NetEase Weibo authorization step. authIntent puts the authorization address into the
 * "wangyi" extra, and onCreate opens that address in a JavaScript-enabled WebView.
 * AuthWebViewClient handles page navigation, and AuthHandler receives messages on the main thread.
 */
package com.dravadex.menfan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.a.a.b_2;
import com.a.a.c_2;
import com.dravadex.menfan.R;
import com.dravadex.menfan.utils.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

public class NeteaseWeiboAuthActivity extends BaseActivity {
	private WebView authWebView;

	/** 打开网易授权页的 Intent，授权地址由 SDK 按回调地址给出 */
	public static Intent authIntent(Context context) {
		// This client is local and used only to produce the address. onCreate builds its own
		// instance.
		c_2 client = new c_2(b_2.V2);
		client.a("http://www.oauth-callback.example");
		Intent intent = new Intent(context, NeteaseWeiboAuthActivity.class);
		intent.putExtra("wangyi", client.authorizeUrl());
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wangyiauth);
		preferences = new PreferenceHelper(this);
		// A separate instance with the same setup, kept in a field so other classes in the package
		// can reach it.
		weiboClient = new c_2(b_2.V2);
		weiboClient.a("http://www.oauth-callback.example");
		Intent intent = getIntent();
		// Null if the activity was started without going through authIntent.
		String wangyiAuthUrl = intent.getStringExtra("wangyi");
		authWebView = (WebView) findViewById(R.id.webView1);
		authWebView.requestFocus();
		authWebView.getSettings().setJavaScriptEnabled(true);
		authWebView.setWebViewClient(new AuthWebViewClient(this));
		authWebView.loadUrl(wangyiAuthUrl);
	}

	Handler handler = new AuthHandler(this);
	com.a.a.a.d authHelper;
	c_2 weiboClient;
	PreferenceHelper preferences;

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
