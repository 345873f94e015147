package com.a.a.a;

/**
 * Stand-in for the NetEase microblog SDK's status (obfuscated name c): a() is the post's id, empty
 * when the post was refused.
 */
public class c {

	private final String id;

	public c(String id) {
		this.id = id;
	}

	public String a() {
		return id;
	}
}
