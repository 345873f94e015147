/*
 * Closes the activity's manage dialog when the bound view is clicked, and does nothing else.
 */
package com.dravadex.menfan.activity;

import android.view.View;

/**取消dialog*/
final class CancelClickListener implements View.OnClickListener {
	final BaseActivity activity;

	CancelClickListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.manage.dismiss();

	}
}
