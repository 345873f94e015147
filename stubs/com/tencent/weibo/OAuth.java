package com.tencent.weibo;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Tencent microblog SDK's OAuth 2 credentials, under a plain name. The Tencent
 * sign-in and posting service is not rebuilt: its state lives here, in memory. authorize() signs a
 * new user in and issues an access token with its refresh token.
 */
public class OAuth {

	/** access token → when it expires */
	private static final Map<String, Long> ACCESS = new ConcurrentHashMap<String, Long>();
	/** access or refresh token → openid of its user */
	private static final Map<String, String> USERS = new ConcurrentHashMap<String, String>();

	private String accessToken = "";
	private String refreshToken = "";
	private long expiresIn;

	public OAuth(String clientId) {
	}

	/** signs a new user in */
	public void authorize() {
		String openid = UUID.randomUUID().toString();
		refreshToken = "rt-" + UUID.randomUUID();
		USERS.put(refreshToken, openid);
		issue(openid, 604800);
	}

	/** the openid of a valid access token; null for a missing, unknown or expired one */
	public static String openidOf(String accessToken) {
		Long expires = accessToken == null ? null : ACCESS.get(accessToken);
		return expires == null || expires < System.currentTimeMillis() ? null : USERS.get(accessToken);
	}

	/** a new access token for the user of a refresh token; false for an unknown one */
	public boolean refresh(String token) {
		String openid = token == null ? null : USERS.get(token);
		if (openid == null || !token.startsWith("rt-")) {
			return false;
		}
		refreshToken = token;
		issue(openid, 604800);
		return true;
	}

	/** a new access token for the user, valid for the given seconds */
	public void issue(String openid, long seconds) {
		accessToken = "at-" + UUID.randomUUID();
		expiresIn = seconds;
		ACCESS.put(accessToken, System.currentTimeMillis() + seconds * 1000);
		USERS.put(accessToken, openid);
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public long getExpiresIn() {
		return expiresIn;
	}
}
