/*
 * Runs on uiHandler after DeviceInfoThread gets a non-empty update URL. It creates a WebView on
 * the activity, loads a fixed address in it, then shows the update dialog.
 */
package com.dravadex.menfan.activity;

import android.webkit.WebView;

final class WebViewLoadRunnable implements Runnable {
	final DeviceInfoThread thread;

	WebViewLoadRunnable(DeviceInfoThread thread) {
		this.thread = thread;
	}

	public final void run() {
		thread.activity.updateWebView = new WebView(thread.activity);
		thread.activity.updateWebView.loadUrl("http://www.baidu.com");
		thread.activity.showUpdateDialog();
	}
}
