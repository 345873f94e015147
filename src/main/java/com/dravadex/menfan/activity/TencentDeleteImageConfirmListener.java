package com.dravadex.menfan.activity;

import android.content.DialogInterface;

final class TencentDeleteImageConfirmListener implements DialogInterface.OnClickListener {
	TencentDeleteImageConfirmListener(TencentDeleteImageClickListener tencentdeleteimageclicklistener) {
		this.deleteImageClickListener = tencentdeleteimageclicklistener;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		// 8 is View.GONE; an empty picPath makes the next publish go without a picture.
		deleteImageClickListener.activity.picView.setVisibility(8);
		deleteImageClickListener.activity.picPath = "";
	}

	final TencentDeleteImageClickListener deleteImageClickListener;
}
