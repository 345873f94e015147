/*
 * Confirm handler for removing the picture: it hides the preview and reaches the activity through
 * the click listener that opened the dialog.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;
import android.view.View;

final class TencentDeleteImageConfirmListener implements DialogInterface.OnClickListener {
	TencentDeleteImageConfirmListener(TencentDeleteImageClickListener deleteImageClickListener) {
		this.deleteImageClickListener = deleteImageClickListener;
	}

	public void onClick(DialogInterface dialog, int i) {
		// An empty picPath makes the next publish go without a picture.
		deleteImageClickListener.activity.picView.setVisibility(View.GONE);
		deleteImageClickListener.activity.picPath = "";
	}

	final TencentDeleteImageClickListener deleteImageClickListener;
}
