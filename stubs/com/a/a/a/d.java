package com.a.a.a;

/**
 * Stand-in for the NetEase microblog SDK's user (obfuscated name d): nickname, uid and avatar URL.
 */
public class d {

	private final String name;
	private final long uid;
	private final String avatar;

	public d(String name, long uid, String avatar) {
		this.name = name;
		this.uid = uid;
		this.avatar = avatar;
	}

	public String a() {
		return name;
	}

	public long b() {
		return uid;
	}

	public String c() {
		return avatar;
	}
}
