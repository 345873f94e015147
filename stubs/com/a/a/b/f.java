package com.a.a.b;

/**
 * Stand-in for the NetEase microblog SDK's OAuth 2 access token (obfuscated name f).
 */
public class f {

	private final String token;

	public f(String token) {
		this.token = token;
	}

	public String a() {
		return token;
	}
}
