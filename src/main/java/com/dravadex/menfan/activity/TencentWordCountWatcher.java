package com.dravadex.menfan.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dravadex.menfan.R;

final class TencentWordCountWatcher implements TextWatcher {
	TencentWordCountWatcher(TencentShareActivity tencentsharectivity) {
		activity = tencentsharectivity;
	}

	public void afterTextChanged(Editable editable) {
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	// shows the characters left, or the excess in red and disables sending
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		int l = activity.contentEdit.getText().toString().length();
		if (l <= 163) {
			i = 163 - l;
			activity.wordCountView.setTextColor(activity.getResources().getColor(
					R.color.text_num_gray));
			if (!activity.sendButton.isEnabled())
				activity.sendButton.setEnabled(true);
		} else {
			i = l - 163;
			// -65536 is 0xFFFF0000, opaque red.
			activity.wordCountView.setTextColor(-65536);
			if (activity.sendButton.isEnabled())
				activity.sendButton.setEnabled(false);
		}
		activity.wordCountView.setText(String.valueOf(i));
	}

	private final  TencentShareActivity activity;
}
