package com.tencent.weibo.a;

import com.tencent.weibo.OAuth;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Tencent microblog SDK's post API (obfuscated name c). The posting service is
 * not rebuilt: a post is kept in memory and answered as the service's JSON, errcode and ret first:
 * 0/0 sent, 67/4 a repeated text, 37/3 a missing, unknown or expired access token.
 */
public class c {

	/** openid → texts posted */
	private static final Map<String, Set<String>> POSTS = new ConcurrentHashMap<String, Set<String>>();

	public c(String oauthVersion) {
	}

	/** posts content with the picture at picpath, if any; returns the answer in format json */
	public String a(OAuth oauth, String format, String content, String clientip, String picpath) throws Exception {
		// format, clientip and picpath are ignored; the real API also uploads the picture.
		String openid = OAuth.openidOf(oauth.getAccessToken());
		if (openid == null) {
			return "{\"errcode\":37,\"msg\":\"access token expired\",\"ret\":3,\"data\":null}";
		}
		Set<String> posted = POSTS.computeIfAbsent(openid, o -> ConcurrentHashMap.newKeySet());
		if (!posted.add(content)) {
			return "{\"errcode\":67,\"msg\":\"repeated content\",\"ret\":4,\"data\":null}";
		}
		return "{\"errcode\":0,\"msg\":\"ok\",\"ret\":0,\"data\":{\"id\":\"" + openid.hashCode() + posted.size()
				+ "\",\"time\":" + System.currentTimeMillis() / 1000 + "}}";
	}

	/** closes the connection */
	public void a() {
	}
}
