/*
 * Asks for confirmation before dropping the attached picture. OK runs
 * TencentDeleteImageConfirmListener, and Cancel passes no listener, so it only closes the dialog.
 */
package com.dravadex.menfan.activity;

import android.app.AlertDialog;
import android.view.View;

import com.dravadex.menfan.R;

final class TencentDeleteImageClickListener implements View.OnClickListener {
	TencentDeleteImageClickListener(TencentShareActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.attention)
				.setMessage(R.string.del_pic)
				.setPositiveButton(R.string.ok,
						new TencentDeleteImageConfirmListener(this))
				.setNegativeButton(R.string.cancel, null).create().show();
	}

	final TencentShareActivity activity;
}
