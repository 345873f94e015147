/*
 * Runs on the UI thread after a failed post. It closes the progress dialog and shows the error
 * message in a toast. For an expired or invalid token it also starts authorization again with a
 * new SinaAuthListener.
 */
package com.dravadex.menfan.activity;

import android.widget.Toast;

import com.dravadex.menfan.R;

final class SinaShareFailureTask implements Runnable {
	SinaShareFailureTask(SinaShareActivity activity, com.b.a.r error) {
		this.activity = activity;
		this.error = error;
	}

	public void run() {
		activity.progressDialog.dismiss();
		// With a null error message, %s prints "null" after the prefix.
		Toast.makeText(
				activity,
				String.format(activity.getString(R.string.send_failed) + ":%s",
						error.getMessage()), Toast.LENGTH_LONG).show();
		// token no longer valid: authorize again
		if (("expired_token".equals(error.getMessage()))
				|| ("invalid_access_token".equals(error.getMessage()))) {
			com.b.a.m weibo = com.b.a.m.a();
			com.b.a.m.a("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET");
			weibo.a("http://www.sina.com");
			weibo.a(activity, new SinaAuthListener(activity));
		}
	}

	final  SinaShareActivity activity;
	final com.b.a.r error;
}
