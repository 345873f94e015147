/*
 * When the share progress dialog is cancelled, clears the activity's enabled flag that
 * ShareClickListener sets to true on each click.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;

final class ShareCancelListener implements DialogInterface.OnCancelListener {
	final ShareClickListener listener;

	ShareCancelListener(ShareClickListener listener) {
		this.listener = listener;
	}

	public final void onCancel(DialogInterface dialog) {
		this.listener.activity.enabled = false;
	}
}
