/*
 * Opens url in whatever app handles a VIEW intent, reports reportUrl on a separate
 * UrlReportThread, then dismisses the manage dialog.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**打开链接地址的点击事件*/
final class OpenUrlClickListener implements View.OnClickListener {
	final BaseActivity activity;
	final String url;
	final String reportUrl;

	OpenUrlClickListener(BaseActivity activity, String url, String reportUrl) {
		this.activity = activity;
		this.url = url;
		this.reportUrl = reportUrl;
	}

	@Override
	public final void onClick(View v) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		activity.startActivity(intent);
		// The report runs on its own thread, so the click does not wait for it.
		new UrlReportThread(activity, reportUrl).start();
		activity.manage.dismiss();
	}
}
