/*
 * Checks the feedback form when submit is tapped. If the network is up and both fields are filled,
 * it shows a cancelable progress dialog and starts SuggestionSendThread. isSending is set first,
 * so the cancel listener and the thread share one flag for this send.
 */
package com.dravadex.menfan.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.dravadex.menfan.R;
import com.dravadex.menfan.utils.NetworkUtils;

final class SuggestionSubmitClickListener implements View.OnClickListener {
	SuggestionSubmitClickListener(SuggestionActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// The flag stays true even when a check below stops the send.
		activity.isSending = true;
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			activity.showNetErrorDialog();
		} else
			if (activity.contentEdit.getText().toString() != null
					&& "".equals(activity.contentEdit.getText().toString())) {
				Toast.makeText(activity,
						R.string.fankuineirongkong,
						Toast.LENGTH_LONG).show();
			} else if (activity.contactEdit.getText().toString() != null
					&& "".equals(activity.contactEdit.getText().toString())) {
				Toast.makeText(activity,
						R.string.lianxifangshikong,
						Toast.LENGTH_LONG).show();
			} else {
				activity.progressDialog = new ProgressDialog(activity);
				activity.progressDialog
						.setTitle(R.string.buttonsend);
				activity.progressDialog.setMessage(activity.getString(R.string.sending));
				activity.progressDialog.setCancelable(true);

				// Cancelling the dialog clears isSending, which keeps the thread from reporting
				// its result.
				activity.progressDialog.setOnCancelListener(new SuggestionCancelListener(this));
				activity.progressDialog.show();
				new SuggestionSendThread(this).start();
			}
	}

	final SuggestionActivity activity;
}
