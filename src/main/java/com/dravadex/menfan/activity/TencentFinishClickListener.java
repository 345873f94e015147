package com.dravadex.menfan.activity;

import android.view.View;

final class TencentFinishClickListener implements View.OnClickListener {
	TencentFinishClickListener(TencentShareActivity tencentsharectivity) {
		activity = tencentsharectivity;
	}

	public void onClick(View view) {
		// Closes the share screen without publishing.
		activity.finish();
	}

	final TencentShareActivity activity;
}
