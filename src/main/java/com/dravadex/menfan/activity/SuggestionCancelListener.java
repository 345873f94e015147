/*
 * Clears isSending when the progress dialog is cancelled, so SuggestionSendThread drops its result
 * instead of reporting it.
 */
package com.dravadex.menfan.activity;

import android.content.DialogInterface;

final class SuggestionCancelListener implements DialogInterface.OnCancelListener {
	SuggestionCancelListener(SuggestionSubmitClickListener suggestionSubmitClickListener) {
		this.suggestionSubmitClickListener = suggestionSubmitClickListener;
	}

	public void onCancel(DialogInterface dialog) {
		suggestionSubmitClickListener.activity.isSending = false;
	}

	final SuggestionSubmitClickListener suggestionSubmitClickListener;
}
