/*
 * Button handler that cancels its dialog and does nothing else.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;

final class MainCancelDialogClickListener implements
		DialogInterface.OnClickListener {

	final MainActivity activity;

	MainCancelDialogClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
