package com.dravadex.menfan.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravadex.menfan.R;

final class SinaWordCountWatcher implements TextWatcher {
	SinaWordCountWatcher(SinaShareActivity sinasharectivity) {
		activity = sinasharectivity;
	}

	public void afterTextChanged(Editable editable) {
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	// shows the characters left, or the excess in red and disables sending
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		i = activity.contentEdit.getText().toString().length();
		if (i <= 140) {
			j = 140 - i;
			activity.wordCountView.setTextColor(activity.getResources().getColor(
					R.color.text_num_gray));
			if (!activity.sendButton.isEnabled())
				activity.sendButton.setEnabled(true);
		} else {
			j = i - 140;
			// -65536 is 0xFFFF0000, opaque red.
			activity.wordCountView.setTextColor(-65536);
			if (activity.sendButton.isEnabled())
				activity.sendButton.setEnabled(false);
		}
		activity.wordCountView.setText(String.valueOf(j));
	}

	final SinaShareActivity activity;
}
