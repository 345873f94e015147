/*
 * Closes the share screen when its view is clicked, without sending anything.
 */
package com.dravadex.menfan.activity;

import android.view.View;

final class TencentFinishClickListener implements View.OnClickListener {
	TencentFinishClickListener(TencentShareActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}

	final TencentShareActivity activity;
}
