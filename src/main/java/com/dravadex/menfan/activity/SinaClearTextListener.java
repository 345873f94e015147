/*
 * Dialog button handler that empties the share activity's text box.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;

final class SinaClearTextListener implements DialogInterface.OnClickListener {
	SinaClearTextListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int i) {
		activity.contentEdit.setText("");
	}

	final SinaShareActivity activity;
}
