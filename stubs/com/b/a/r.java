package com.b.a;

/**
 * Stand-in for the Sina microblog SDK's API error (obfuscated name r); the message is the API's
 * error code, such as expired_token or invalid_access_token.
 */
public class r extends Exception {

	public r(String message) {
		super(message);
	}
}
