package com.dravadex.menfan.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.dravadex.menfan.R;

/**
 * Ends sharing: 1 means sent and 2 means a duplicate post; both close the screen. 3 means the
 * send failed.
 */
final class ShareResultHandler extends Handler {
	final NeteaseShareActivity activity;

	ShareResultHandler(NeteaseShareActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// progressDialog must already be set by ShareClickListener, or this throws.
			activity.progressDialog.dismiss();
			Toast.makeText(activity, R.string.fasongchenggong, Toast.LENGTH_SHORT)
					.show();
			activity.finish();
			break;
		case 2:
			activity.progressDialog.dismiss();
			Toast.makeText(activity, R.string.bunengchongfufabu, Toast.LENGTH_SHORT)
					.show();
			activity.finish();
			break;
		case 3:
			// A failed send keeps the screen, so the text can be sent again.
			activity.progressDialog.dismiss();
			Toast.makeText(activity, R.string.fasongshibai, Toast.LENGTH_SHORT).show();
		}
	}
}
