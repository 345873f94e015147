package com.b.a;

/**
 * Stand-in for the Sina microblog SDK's sign-in dialog error (obfuscated name e).
 */
public class e extends Exception {

	public e(String message) {
		super(message);
	}
}
