package com.a.a;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the NetEase microblog SDK's client (obfuscated name c_2). The NetEase sign-in and
 * posting service is not rebuilt: this client answers from its input, in memory. A code becomes a
 * token, a token it issued names a user, and a post by that user gets an id and is kept in SENT; a
 * repeated text gets an empty id, and an unknown token raises d_2.
 */
public class c_2 {

	/** token → uid, for the tokens this service issued */
	private static final Map<String, Long> TOKENS = new ConcurrentHashMap<String, Long>();
	/** the posts accepted, oldest first: each text, with its picture's file name in brackets if it had one */
	public static final List<String> SENT = new CopyOnWriteArrayList<String>();
	/** uid → texts posted */
	private static final Map<Long, Set<String>> POSTS = new ConcurrentHashMap<Long, Set<String>>();

	private String token;
	private String redirectUrl;

	public c_2(b_2 version) {
	}

	/** the OAuth 2 redirect URL */
	public void a(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	/**
	 * The sign-in page. The service's page is not rebuilt: the stand-in's page is the redirect the
	 * service makes once the user has agreed, with a new authorization code.
	 */
	public String authorizeUrl() {
		return redirectUrl + "?code=" + UUID.randomUUID();
	}

	/** the OAuth 2 access token */
	public void b(String accessToken) {
		this.token = accessToken;
	}

	/** exchanges an authorization code for a token */
	public com.a.a.b.f c(String code) throws d_2 {
		if (code == null || code.length() == 0) {
			throw new d_2("invalid_grant");
		}
		String issued = "wy-" + Integer.toHexString(code.hashCode());
		TOKENS.put(issued, (long) Math.abs(code.hashCode()) + 1);
		return new com.a.a.b.f(issued);
	}

	/** verifies the credentials: the user of the token */
	public com.a.a.a.d b() throws d_2 {
		long uid = uid();
		return new com.a.a.a.d("网易用户" + uid, uid, "http://as.service.example/img/orange.jpg");
	}

	/** posts a text with a picture */
	public com.a.a.a.c a(String status, File image) throws d_2 {
		if (!image.isFile()) {
			throw new d_2("picture not found");
		}
		return post(status, " [" + image.getName() + "]");
	}

	/** posts a text */
	public com.a.a.a.c d(String status) throws d_2 {
		return post(status, "");
	}

	private com.a.a.a.c post(String status, String picture) throws d_2 {
		long uid = uid();
		Set<String> posted = POSTS.computeIfAbsent(uid, u -> ConcurrentHashMap.newKeySet());
		if (!posted.add(status)) {
			return new com.a.a.a.c("");
		}
		SENT.add(status + picture);
		return new com.a.a.a.c(uid + "-" + posted.size());
	}

	private long uid() throws d_2 {
		Long uid = token == null ? null : TOKENS.get(token);
		if (uid == null) {
			throw new d_2("invalid_token");
		}
		return uid;
	}
}
