package com.b.a;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Sina microblog SDK's client (obfuscated name m). The Sina sign-in and posting
 * service is not rebuilt: this client answers from its input, in memory. Signing in issues a token
 * for a new user; a post with a token it issued gets an id. An unknown token raises
 * invalid_access_token, the installed token past its expiry expired_token, and a repeated text
 * repeated_weibo_text.
 */
public class m {

	private static final m INSTANCE = new m();
	/** token → uid, for the tokens this service issued */
	private static final Map<String, String> TOKENS = new ConcurrentHashMap<String, String>();
	/** uid → texts posted */
	private static final Map<String, Set<String>> POSTS = new ConcurrentHashMap<String, Set<String>>();

	private a_2 token = new a_2("", "");

	public static m a() {
		return INSTANCE;
	}

	/** the app key and secret */
	public static void a(String appKey, String appSecret) {
	}

	/** the OAuth 2 redirect URL */
	public void a(String redirectUrl) {
	}

	/** signs a user in and hands the listener the new token */
	public void a(Context context, q listener) {
		String issued = UUID.randomUUID().toString();
		TOKENS.put(issued, String.valueOf(Math.abs((long) issued.hashCode()) + 1));
		Bundle values = new Bundle();
		values.putString("access_token", issued);
		values.putString("expires_in", "86400");
		listener.onComplete(values);
	}

	public void a(a_2 accessToken) {
		this.token = accessToken;
	}

	public a_2 b() {
		return token;
	}

	/** posts a text, with a picture when picPath is not null; returns the post's id */
	public String post(String accessToken, String status, String picPath) throws r {
		String uid = uid(accessToken);
		if (picPath != null && !new File(picPath).isFile()) {
			throw new r("file_not_found");
		}
		Set<String> posted = POSTS.computeIfAbsent(uid, u -> ConcurrentHashMap.newKeySet());
		if (!posted.add(status)) {
			throw new r("repeated_weibo_text");
		}
		return uid + "-" + posted.size();
	}

	/** the uid of a token */
	public String uid(String accessToken) throws r {
		String uid = TOKENS.get(accessToken);
		if (uid == null) {
			throw new r("invalid_access_token");
		}
		if (accessToken.equals(token.a()) && token.expired()) {
			throw new r("expired_token");
		}
		return uid;
	}

	/** the screen name of a user */
	public String screenName(String uid, String accessToken) throws r {
		uid(accessToken);
		return "新浪用户" + uid;
	}
}
