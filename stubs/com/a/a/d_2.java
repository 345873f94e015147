package com.a.a;

/**
 * Stand-in for the NetEase microblog SDK's error (obfuscated name d_2).
 */
public class d_2 extends Exception {

	public d_2(String message) {
		super(message);
	}
}
