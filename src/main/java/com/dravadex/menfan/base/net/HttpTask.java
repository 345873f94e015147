package com.dravadex.menfan.base.net;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * 以 GET 执行 request，响应交给 handleResponse，响应体流及其长度交给 handleStream
 */
public abstract class HttpTask {

	/**
	 * Must be set by the subclass before execute().
	 */
	protected UnEncryptionRequestParcelable request;

	protected HttpTask(boolean encrypted) {
	}

	public void execute() throws Exception {
		HttpURLConnection connection = request.send();
		try {
			// Rebuilt as an Apache response so handleResponse can use that API. Only the first
			// value of each header is kept.
			HttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, connection.getResponseCode(), connection.getResponseMessage());
			for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
				if (header.getKey() != null) {
					response.addHeader(header.getKey(), header.getValue().get(0));
				}
			}
			// Called for every status. For 400 and above, getInputStream then throws after
			// handleResponse has already run.
			handleResponse(response);
			InputStream input = connection.getInputStream();
			try {
				// getContentLength is -1 when the server does not send a length.
				handleStream(input, connection.getContentLength());
			} finally {
				input.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	protected abstract void handleResponse(HttpResponse response);

	protected void handleStream(InputStream input, long length) throws Exception {
	}
}
