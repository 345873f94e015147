package com.tencent.weibo.f;

import com.tencent.weibo.OAuth;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * Stand-in for the Tencent microblog SDK's request helper (obfuscated name c), here the token
 * refresh: the refresh_token parameter gets a new access token, which goes into the OAuth object
 * and comes back form-encoded, each value followed by '&'.
 */
public class c {

	/**
	 * Ignores url; the SDK sends its request there.
	 */
	public String b(String url, List<NameValuePair> params, OAuth oauth) throws Exception {
		String refreshToken = null;
		for (NameValuePair param : params) {
			if ("refresh_token".equals(param.getName())) {
				refreshToken = param.getValue();
			}
		}
		if (!oauth.refresh(refreshToken)) {
			throw new Exception("invalid refresh_token");
		}
		return "access_token=" + oauth.getAccessToken() + "&expires_in=" + oauth.getExpiresIn() + "&refresh_token="
				+ oauth.getRefreshToken() + "&";
	}
}
