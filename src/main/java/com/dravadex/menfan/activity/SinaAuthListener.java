package com.dravadex.menfan.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.dravadex.menfan.R;

final class SinaAuthListener implements com.b.a.q {
	SinaAuthListener(SinaShareActivity sinasharectivity) {
		activity = sinasharectivity;
	}

	public void onCancel() {
		Toast.makeText(activity.getApplicationContext(),
				"Auth cancel",
				Toast.LENGTH_LONG).show();
	}

	/**
	 * Stores the new token, installs it in the shared client, then saves uid and screen name.
	 */
	public void onComplete(Bundle bundle) {
		String s = bundle.getString("access_token");
		activity.preferences.putString("token", s);
		String s1 = bundle.getString("expires_in");
		com.b.a.a_2 token = new com.b.a.a_2(
				s, "YOUR_SINA_APP_SECRET");
		// expires_in is applied to the token before it is installed on the shared client.
		token.a(s1);
		com.b.a.m.a().a(token);
		// An empty uid means the lookup gave nothing, so neither uid nor screen name is stored.
		if (!"".equals(SinaShareActivity.getUid(activity.getApplicationContext(), s)))
			activity.preferences.putString("uid",
					SinaShareActivity.getUid(activity.getApplicationContext(), s));
		if (!"".equals(SinaShareActivity.getUid(activity.getApplicationContext(), s)))
			activity.preferences.putString("screen_name",
					SinaShareActivity.getScreenName(
							SinaShareActivity.getUid(activity.getApplicationContext(), s),
							s,
							activity.getApplicationContext()));
		Toast.makeText(activity, R.string.shouquanchenggong, 0)
				.show();
	}

	/**
	 * Authorization errors are only shown to the user; no state changes.
	 */
	public void onError(com.b.a.e weiboexception) {
		Toast.makeText(activity.getApplicationContext(),
				(new StringBuilder()).append("Auth error : ")
						.append(weiboexception.getMessage()).toString(),
				Toast.LENGTH_LONG).show();
	}

	public void onWeiboException(com.b.a.r weiboexception) {
		Toast.makeText(activity.getApplicationContext(),
				(new StringBuilder()).append("Auth exception : ")
						.append(weiboexception.getMessage()).toString(),
				Toast.LENGTH_LONG).show();
	}

	final SinaShareActivity activity;
}
