/*
 * Closes the popup menu when the menu key is pressed while the menu is showing.
 */
package com.dravadex.menfan.activity;

import android.view.KeyEvent;
import android.view.View;

/** 弹出menu时按菜单键使菜单消失 */
final class PopupKeyListener implements View.OnKeyListener {
	final BaseActivity activity;

	PopupKeyListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (keyCode == KeyEvent.KEYCODE_MENU) && activity.pw.isShowing()) {
			activity.pw.dismiss();
			return true;
		}
		// Any other key, action or popup state returns false, so normal key handling continues.
		return false;
	}
}
