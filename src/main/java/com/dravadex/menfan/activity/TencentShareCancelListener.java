/*
 * Clears the share activity's isSending flag when the publish progress dialog is cancelled; the
 * publish thread already started keeps running.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;

final class TencentShareCancelListener implements DialogInterface.OnCancelListener {
	TencentShareCancelListener(TencentShareClickListener tencentShareClickListener) {
		this.tencentShareClickListener = tencentShareClickListener;
	}

	public void onCancel(DialogInterface dialog) {
		tencentShareClickListener.activity.isSending = false;
	}

	private final  TencentShareClickListener tencentShareClickListener;
}
