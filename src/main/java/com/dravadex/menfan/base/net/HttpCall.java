package com.dravadex.menfan.base.net;

import com.dravadex.menfan.utils.ParcelMap;
import com.dravadex.menfan.utils.file.FileReadUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * 执行一次请求：返回体是数据，结果（result、error-code 等）来自响应头
 */
public class HttpCall {

	private final UnEncryptionRequestParcelable request;
	private String body;
	private ParcelMap resultMap;

	public HttpCall(UnEncryptionRequestParcelable request) {
		this.request = request;
	}

	public void execute() throws IOException {
		HttpURLConnection connection = request.send();
		try {
			int status = connection.getResponseCode();
			// For status 400 and above the body is not read, and body and resultMap stay null.
			if (status >= 400) {
				throw new IOException("HTTP " + status);
			}
			body = new String(FileReadUtil.readStream(connection.getInputStream()), StandardCharsets.UTF_8);
			ParcelMap map = new ParcelMap();
			for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
				// HttpURLConnection reports the status line under a null key. Only the first value
				// of a repeated header is kept.
				if (header.getKey() != null) {
					// 头的值按 UTF-8 字节传送
					String value = header.getValue().get(0);
					// Keys are lowercased so lookups ignore the server's casing. HttpURLConnection
					// reads header bytes as ISO-8859-1. Re-encoding restores the bytes, so "Ã©"
					// becomes "é" again.
					map.putValue(header.getKey().toLowerCase(), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
				}
			}
			resultMap = map;
		} finally {
			// Runs on failure too.
			connection.disconnect();
		}
	}

	public String getBody() {
		return body;
	}

	/**
	 * Null until execute completes.
	 */
	public ParcelMap getResultMap() {
		return resultMap;
	}
}
