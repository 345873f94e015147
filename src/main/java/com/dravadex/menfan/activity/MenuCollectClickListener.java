/*
 * Handles the favorites item of the popup menu: it dismisses the popup window pw first, then
 * starts CollectActivity, with the class set on an empty Intent.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.view.View;

/**  popuwindow item "收藏"的点击事件*/
final class MenuCollectClickListener implements View.OnClickListener {
	final BaseActivity activity;

	MenuCollectClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.pw.dismiss();// 关闭掉这个窗口
		// 开启收藏页面
		Intent intent = new Intent();
		intent.setClass(activity.getApplicationContext(), CollectActivity.class);
		activity.startActivity(intent);
	}
}
