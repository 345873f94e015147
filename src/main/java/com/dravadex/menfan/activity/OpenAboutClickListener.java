/*
 * Starts AboutActivity on each click, using the MoreActivity itself both as the intent's context
 * and as the launcher.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.view.View;

final class OpenAboutClickListener implements View.OnClickListener {
	final MoreActivity activity;

	OpenAboutClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, AboutActivity.class);
		activity.startActivity(intent);
	}
}
