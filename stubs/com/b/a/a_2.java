package com.b.a;

/**
 * Stand-in for the Sina microblog SDK's access token (obfuscated name a_2): the token text and
 * when it expires.
 */
public class a_2 {

	private final String token;
	private long expiresAt = Long.MAX_VALUE;

	public a_2(String token, String secret) {
		this.token = token;
	}

	/** expires_in, in seconds from now */
	public void a(String expiresIn) {
		expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
	}

	public String a() {
		return token;
	}

	boolean expired() {
		return System.currentTimeMillis() >= expiresAt;
	}
}
