/*
 * Dialog button handler whose only effect is to cancel the dialog it was clicked in.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;

final class CollectCancelDialogClickListener implements DialogInterface.OnClickListener {

	final CollectActivity activity;

	CollectCancelDialogClickListener(CollectActivity collectActivity) {
		this.activity = collectActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
