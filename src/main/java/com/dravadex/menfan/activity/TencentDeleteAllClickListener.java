/*
 * Asks for confirmation before clearing the share text. OK runs TencentDeleteAllConfirmListener,
 * and Cancel passes no listener, so it only closes the dialog.
 */
package com.dravadex.menfan.activity;

import android.app.AlertDialog;
import android.view.View;

import com.dravadex.menfan.R;

final class TencentDeleteAllClickListener implements View.OnClickListener {
	TencentDeleteAllClickListener(TencentShareActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.attention)
				.setMessage(R.string.delete_all)
				.setPositiveButton(R.string.ok,
						new TencentDeleteAllConfirmListener(this))
				.setNegativeButton(R.string.cancel, null).create().show();
	}

	final TencentShareActivity activity;
}
