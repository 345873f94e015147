package com.dravadex.menfan.activity;

import android.content.DialogInterface;
import android.view.View;

final class SinaHideImageListener implements DialogInterface.OnClickListener {
	SinaHideImageListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int i) {
		// The emptied path makes the next send text only.
		activity.picView.setVisibility(View.GONE);
		activity.picPath = "";
	}

	final SinaShareActivity activity;
}
