package com.dravadex.menfan.activity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class TencentPublishTask implements Runnable {
	TencentPublishTask(TencentShareClickListener tencentShareClickListener) {
		this.tencentShareClickListener = tencentShareClickListener;
	}

	public void run() {
		tencentShareClickListener.activity.weiboApi = new com.tencent.weibo.a.c("2.a");
		try {
			// On an exception there is no response, and the failure is shown.
			tencentShareClickListener.activity.response = tencentShareClickListener.activity.weiboApi.a(
					tencentShareClickListener.activity.oAuth, "json", tencentShareClickListener.activity.content,
					"127.0.0.1", tencentShareClickListener.activity.picPath);
		} catch (Exception exception) {
			exception.printStackTrace();
			tencentShareClickListener.activity.response = null;
		}
		tencentShareClickListener.activity.weiboApi.a();
		if (tencentShareClickListener.activity.response != null) {
			// Reads the integer between "errcode": and the next comma; 10 is the length of
			// "errcode":. A missing key or non-number throws.
			int errcode = Integer.parseInt(tencentShareClickListener.activity.response.substring(
					10 + tencentShareClickListener.activity.response.indexOf("\"errcode\":"),
					tencentShareClickListener.activity.response.indexOf(",",
							tencentShareClickListener.activity.response.indexOf("\"errcode\":"))));
			// Same cut for "ret":, whose key is 6 characters long.
			int ret = Integer.parseInt(tencentShareClickListener.activity.response.substring(
					6 + tencentShareClickListener.activity.response.indexOf("\"ret\":"),
					tencentShareClickListener.activity.response.indexOf(",",
							tencentShareClickListener.activity.response.indexOf("\"ret\":"))));
			// 0/0 is success, 67/4 is a repeated post, 37/3 refreshes the token and posts once more;
			// other codes, and a refresh or second post that fails, show the failure.
			if (errcode == 0 && ret == 0) {

				tencentShareClickListener.activity.handler.post(new TencentPublishSuccessTask(this));
			} else if (errcode == 67 && ret == 4) {

				tencentShareClickListener.activity.handler.post(new TencentPublishRepeatTask(this));

			} else if (errcode == 37 && ret == 3) {

				// refresh the access token and store the new one
				String url = String.format(
						"https://open.t.qq.com/cgi-bin/oauth2/access_token?client_id=%s&grant_type=refresh_token&refresh_token=%s",
						"YOUR_TENCENT_APP_KEY", tencentShareClickListener.activity.preferences.getString("refresh_token", ""));

				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("client_id", "YOUR_TENCENT_APP_KEY"));
				params.add(new BasicNameValuePair("grant_type", "refresh_token"));
				params.add(new BasicNameValuePair("refresh_token",
						tencentShareClickListener.activity.preferences.getString("refresh_token", "")));

				try {

					com.tencent.weibo.f.c oAuthClient = new com.tencent.weibo.f.c();
					// The "&" added at the end closes the reply's last value as the others are.
					String result = oAuthClient.b(url, params, tencentShareClickListener.activity.oAuth) + "&";
					// Cuts values out of the form-encoded reply; 13 and 14 are the lengths of
					// "access_token=" and "refresh_token=".
					tencentShareClickListener.activity.preferences.putString("access_token",
							result.substring(result.indexOf("access_token=") + 13, result.indexOf("&", result.indexOf("access_token="))));

					// expires_in is seconds, so it is turned into milliseconds and added to now;
					// 3600 gives now plus 3,600,000 ms.
					tencentShareClickListener.activity.preferences.putLong("at_expired_date", new Date().getTime() + Long.parseLong(result.substring(
							result.indexOf("expires_in=") + 11, result.indexOf("&", result.indexOf("expires_in="))))
							* 1000);

					tencentShareClickListener.activity.preferences.putString("refresh_token",
							result.substring(result.indexOf("refresh_token=") + 14, result.indexOf("&", result.indexOf("refresh_token="))));

					// the post goes out once more, with the new token
					if (!retried) {
						retried = true;
						tencentShareClickListener.activity.oAuth.setAccessToken(
								tencentShareClickListener.activity.preferences.getString("access_token", ""));
						run();
						return;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				tencentShareClickListener.activity.handler.post(new TencentPublishFailureTask(this));
			} else {
				tencentShareClickListener.activity.handler.post(new TencentPublishFailureTask(this));
			}
		} else {
			tencentShareClickListener.activity.handler.post(new TencentPublishFailureTask(this));
		}
	}

	private boolean retried;

	final TencentShareClickListener tencentShareClickListener;
}
