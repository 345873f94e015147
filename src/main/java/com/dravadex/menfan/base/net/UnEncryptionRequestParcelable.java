package com.dravadex.menfan.base.net;

import com.dravadex.menfan.config.AppConfig;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 不加密的请求：地址、参数、请求头和请求体
 */
public class UnEncryptionRequestParcelable {

	private final String url;
	private HashMap<String, String> params;
	private HashMap<String, String> headers;
	private byte[] body;

	public UnEncryptionRequestParcelable(String url) {
		this.url = url;
	}

	public void setParams(HashMap<String, String> params) {
		this.params = params;
	}

	public void setHeaders(HashMap<String, String> headers) {
		this.headers = headers;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}

	/**
	 * 参数值按调用方给的放进查询串：需要编码的文字由调用方编码（如反馈），这里只转义 URL 里不能出现的字符
	 */
	private static String queryValue(String value) {
		StringBuilder out = new StringBuilder();
		for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
			if (b <= ' ' || b == 127 || "\"<>#{}|\\^`".indexOf(b) >= 0) {
				out.append(String.format("%%%02X", b & 0xff));
			} else {
				out.append((char) b);
			}
		}
		return out.toString();
	}

	/** 发送请求：有请求体时 POST，否则 GET；参数放在查询串里，带上登录的会话 */
	HttpURLConnection send() throws IOException {
		StringBuilder address = new StringBuilder(url);
		if (params != null) {
			// Appends with '&' when url already has a query.
			char separator = url.indexOf('?') < 0 ? '?' : '&';
			// HashMap order is not fixed, so parameter order in the query varies.
			for (Map.Entry<String, String> param : params.entrySet()) {
				// Keys are form-encoded, so a space becomes "+". Values go through queryValue
				// instead.
				address.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=');
				// A null value still sends "key=".
				if (param.getValue() != null) {
					address.append(queryValue(param.getValue()));
				}
				separator = '&';
			}
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(address.toString()).openConnection();
		if (headers != null) {
			for (Map.Entry<String, String> header : headers.entrySet()) {
				connection.setRequestProperty(header.getKey(), header.getValue());
			}
		}
		// Set after the caller's headers, so it replaces any Cookie header given there.
		if (AppConfig.sessionId != null && AppConfig.sessionId.length() > 0) {
			connection.setRequestProperty("Cookie", "PHPSESSID=" + AppConfig.sessionId);
		}
		// Headers must be set before getOutputStream, which opens the connection. Only a non-null
		// body makes this a POST.
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
		}
		// The caller reads the response and must disconnect. HttpCall and HttpTask both do.
		return connection;
	}
}
