/*
 * Sends the feedback text and contact from a background thread. It passes the outcome to a
 * SuggestionResultHandler on the main looper. Only a result equal to "success" sends code 0. Any
 * other result, null included, and an ApiException send code 1. Nothing is reported when a cancel
 * has cleared isSending meanwhile.
 */
package com.dravadex.menfan.activity;

import android.os.Looper;
import android.os.Message;

import com.dravadex.menfan.base.api.FeedbackSubmitter;
import com.dravadex.menfan.base.error.ApiException;

final class SuggestionSendThread extends Thread {
	SuggestionSendThread(SuggestionSubmitClickListener suggestionSubmitClickListener) {
		this.suggestionSubmitClickListener = suggestionSubmitClickListener;
	}

	public void run() {
		try {
			// Both boxes are read here on the worker thread; the click listener has already
			// refused empty ones.
			String result = FeedbackSubmitter.submitFeedback(
					suggestionSubmitClickListener.activity.contentEdit.getText()
							.toString(), suggestionSubmitClickListener.activity.contactEdit
							.getText().toString(),
							suggestionSubmitClickListener.activity);
			// report only if the user did not cancel meanwhile
			if (suggestionSubmitClickListener.activity.isSending) {
				if ("success".equals(result)) {
					// A new handler is built for each message; bound to the main looper, it can be
					// created on this thread.
					SuggestionResultHandler suggestionHandler = new SuggestionResultHandler(suggestionSubmitClickListener.activity,
							Looper.getMainLooper());
					Message msg = new Message();
					msg.what = 0;
					suggestionHandler.sendMessage(msg);
				} else {
					SuggestionResultHandler suggestionHandler = new SuggestionResultHandler(suggestionSubmitClickListener.activity,
							Looper.getMainLooper());
					Message msg = new Message();
					msg.what = 1;
					suggestionHandler.sendMessage(msg);
				}
			}
		} catch (ApiException e) {
			// An ApiException is a failed send, unless the user cancelled meanwhile.
			e.printStackTrace();
			if (suggestionSubmitClickListener.activity.isSending) {
				new SuggestionResultHandler(suggestionSubmitClickListener.activity,
						Looper.getMainLooper()).sendEmptyMessage(1);
			}
		}
	}

	final SuggestionSubmitClickListener suggestionSubmitClickListener;

}
