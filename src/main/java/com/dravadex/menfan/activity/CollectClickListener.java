/*
 * Opens CollectActivity on each click, building the intent from the MainActivity appContext and
 * starting it through the activity itself.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.view.View;

final class CollectClickListener implements View.OnClickListener {
	final MainActivity activity;

	CollectClickListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity.appContext, CollectActivity.class);
		activity.startActivity(intent);
	}
}
