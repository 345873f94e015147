/*
 * Keeps the share character counter and send button in step with the text. Up to 163 characters it
 * shows the remaining count in gray and enables sending; above that it shows the overflow in red
 * and disables sending.
 */
package com.dravadex.menfan.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.dravadex.menfan.R;

final class ShareTextWatcher implements TextWatcher {
	final NeteaseShareActivity activity;

	ShareTextWatcher(NeteaseShareActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable s) {
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// The whole text length is reread on each change instead of using the callback counts;
		// e.g. 150 characters shows 13, and exactly 163 shows 0 with sending still enabled.
		int current = activity.contentEdit.getText().toString().length();
		int remaining = 0;

		if (current <= 163) {
			remaining = 163 - current;
			activity.limitText.setTextColor(activity
					.getResources().getColor(R.color.text_num_gray));

			if (!activity.sendButton.isEnabled())
				activity.sendButton.setEnabled(true);
		} else {
			// Over the limit, the count shown is the overflow, e.g. 170 gives 7, in red.
			remaining = current - 163;
			activity.limitText.setTextColor(Color.RED);

			if (activity.sendButton.isEnabled())
				activity.sendButton.setEnabled(false);
		}
		activity.limitText.setText(String.valueOf(remaining));
	}
}
