package com.dravadex.menfan.activity;

import android.content.DialogInterface;

final class SinaHideImageListener implements DialogInterface.OnClickListener {
	SinaHideImageListener(SinaShareActivity sinasharectivity) {
		activity = sinasharectivity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		// 8 is View.GONE; the emptied path makes the next send text only.
		activity.picView.setVisibility(8);
		activity.picPath = "";
	}

	final SinaShareActivity activity;
}
