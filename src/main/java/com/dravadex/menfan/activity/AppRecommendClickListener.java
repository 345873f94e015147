/*
 * Handles the app recommendation item of the activity's popup menu: it closes the popup window pw,
 * then starts AppRecommendActivity from the application context.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.view.View;

/**  popuwindow item "应用推荐"的点击事件*/
final class AppRecommendClickListener implements View.OnClickListener {
	final BaseActivity activity;

	AppRecommendClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.pw.dismiss();// 关闭掉这个窗口
		// 开启应用推荐
		Intent intent = new Intent(activity.getApplicationContext(),
				AppRecommendActivity.class);
		activity.startActivity(intent);
	}
}
