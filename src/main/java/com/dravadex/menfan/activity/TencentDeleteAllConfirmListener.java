/*
 * Empties the share text box, reaching the activity through the click listener that opened the
 * confirmation dialog.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;

final class TencentDeleteAllConfirmListener implements DialogInterface.OnClickListener {
	TencentDeleteAllConfirmListener(TencentDeleteAllClickListener deleteAllClickListener) {
		this.deleteAllClickListener = deleteAllClickListener;
	}

	public void onClick(DialogInterface dialog, int i) {
		deleteAllClickListener.activity.contentEdit.setText("");
	}

	final TencentDeleteAllClickListener deleteAllClickListener;
}
