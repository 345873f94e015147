package com.dravadex.menfan.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 由图片地址得到本地文件名（地址的 MD5），保存的文章、下载的图片和大图浏览共用
 */
public final class FileNameUtils {

	public static String fromUrl(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
			// The positive BigInteger and "%032x" keep leading zeros, so names are always 32 hex
			// digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			// Fallback names can be negative, for example "-12345".
			return String.valueOf(url.hashCode());
		}
	}
}
