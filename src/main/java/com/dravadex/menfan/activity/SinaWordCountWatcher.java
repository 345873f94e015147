/*
 * Updates the word-count label and the send button as the share text changes, against a limit of
 * 140 characters.
 */
package com.dravadex.menfan.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.dravadex.menfan.R;

final class SinaWordCountWatcher implements TextWatcher {
	SinaWordCountWatcher(SinaShareActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	// shows the characters left, or the excess in red and disables sending
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The whole box is measured, not the changed range in the arguments. For example, 150
		// characters show 10 in red with sending off, and 140 show 0 in gray with sending on.
		int length = activity.contentEdit.getText().toString().length();
		int remaining;
		if (length <= 140) {
			remaining = 140 - length;
			activity.wordCountView.setTextColor(activity.getResources().getColor(
					R.color.text_num_gray));
			if (!activity.sendButton.isEnabled())
				activity.sendButton.setEnabled(true);
		} else {
			remaining = length - 140;
			activity.wordCountView.setTextColor(Color.RED);
			if (activity.sendButton.isEnabled())
				activity.sendButton.setEnabled(false);
		}
		// The number shown is never negative; only its color tells characters left from characters
		// over.
		activity.wordCountView.setText(String.valueOf(remaining));
	}

	final SinaShareActivity activity;
}
