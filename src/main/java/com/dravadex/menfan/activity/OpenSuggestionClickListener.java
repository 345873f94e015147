/*
 * Starts SuggestionActivity on each click, using the MoreActivity itself both as the intent's
 * context and as the launcher.
 */
package com.dravadex.menfan.activity;

import android.content.Intent;
import android.view.View;

final class OpenSuggestionClickListener implements View.OnClickListener {
	final MoreActivity activity;

	OpenSuggestionClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, SuggestionActivity.class);
		activity.startActivity(intent);
	}
}
