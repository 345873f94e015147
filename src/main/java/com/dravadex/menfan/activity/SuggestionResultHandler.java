/*
 * Reports the outcome of a feedback send on the looper it was built with. Message code 0 dismisses
 * the dialog, shows success and closes the activity. Code 1 dismisses the dialog and shows
 * failure, and other codes are ignored.
 */
package com.dravadex.menfan.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.dravadex.menfan.R;

public final class SuggestionResultHandler extends Handler {
	public SuggestionResultHandler(SuggestionActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			activity.progressDialog.dismiss();
			Toast.makeText(activity, R.string.fasongchenggong,
					Toast.LENGTH_LONG).show();
			activity.finish();
			break;
		case 1:
			activity.progressDialog.dismiss();
			Toast.makeText(activity, R.string.fasongshibai,
					Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}

	final SuggestionActivity activity;
}
