/*
 * Clears the activity's isSending flag when the user cancels the sending progress dialog.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;

final class SinaShareCancelListener implements DialogInterface.OnCancelListener {
	SinaShareCancelListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	public void onCancel(DialogInterface dialog) {
		activity.isSending = false;
	}

	final SinaShareActivity activity;
}
