/*
 * Confirms quitting: if the checkbox is ticked, it starts ClearTempCacheThread to empty the temp
 * image folder, then dismisses the dialog and finishes the activity.
 */
package com.dravadex.menfan.activity;

import android.view.View;
import android.widget.CheckBox;

/** 封装清理缓存的监听 */
final class QuitConfirmClickListener implements View.OnClickListener {
	final BaseActivity activity;
	final CheckBox checkBox;

	QuitConfirmClickListener(BaseActivity activity, CheckBox ch) {
		this.activity = activity;
		this.checkBox = ch;
	}

	@Override
	public final void onClick(View v) {
		// 开启线程到图片临时目录中清理图片
		if (checkBox.isChecked()) {
			new ClearTempCacheThread(this).start();
		}
		// 关闭Dialog
		activity.manage.dismiss();

		// 关掉自己
		activity.finish();
	}
}
