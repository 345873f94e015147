/*
 * Handles the more item of the popup menu by dismissing the popup window pw and then starting
 * MoreActivity from the application context.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.view.View;

/**  popuwindow item "更多"的点击事件*/
final class MoreClickListener implements View.OnClickListener {
	final BaseActivity activity;

	MoreClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.pw.dismiss();// 关闭掉这个窗口
		// 开启更多
		Intent intent = new Intent(activity.getApplicationContext(),
				MoreActivity.class);
		activity.startActivity(intent);
	}
}
