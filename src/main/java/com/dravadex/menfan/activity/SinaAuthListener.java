/*
 * Handles the result of the authorization started from the share screen. On completion it saves
 * the access token in the activity's preferences. It then builds the token object with its expiry
 * and hands it to com.b.a.m.a(). Uid and screen name are saved after that. Cancel, error and
 * exception only show a toast.
 */
package com.dravadex.menfan.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.dravadex.menfan.R;

final class SinaAuthListener implements com.b.a.q {
	SinaAuthListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	public void onCancel() {
		Toast.makeText(activity.getApplicationContext(),
				"Auth cancel",
				Toast.LENGTH_LONG).show();
	}

	public void onComplete(Bundle bundle) {
		String accessToken = bundle.getString("access_token");
		activity.preferences.putString("token", accessToken);
		String expiresIn = bundle.getString("expires_in");
		com.b.a.a_2 token = new com.b.a.a_2(
				accessToken, "YOUR_SINA_APP_SECRET");
		token.a(expiresIn);
		com.b.a.m.a().a(token);
		// The uid and the screen name are saved only when getUid returns a non-empty string for
		// this access token.
		if (!"".equals(SinaShareActivity.getUid(activity.getApplicationContext(), accessToken)))
			activity.preferences.putString("uid",
					SinaShareActivity.getUid(activity.getApplicationContext(), accessToken));
		if (!"".equals(SinaShareActivity.getUid(activity.getApplicationContext(), accessToken)))
			activity.preferences.putString("screen_name",
					SinaShareActivity.getScreenName(
							SinaShareActivity.getUid(activity.getApplicationContext(), accessToken),
							accessToken,
							activity.getApplicationContext()));
		// The success toast is shown even when no uid was found.
		Toast.makeText(activity, R.string.shouquanchenggong, Toast.LENGTH_SHORT)
				.show();
	}

	public void onError(com.b.a.e e) {
		Toast.makeText(activity.getApplicationContext(),
				"Auth error : " + e.getMessage(),
				Toast.LENGTH_LONG).show();
	}

	public void onWeiboException(com.b.a.r e) {
		Toast.makeText(activity.getApplicationContext(),
				"Auth exception : " + e.getMessage(),
				Toast.LENGTH_LONG).show();
	}

	final SinaShareActivity activity;
}
