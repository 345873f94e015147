/*
 * Requests the current user's collection ids and returns the response body split on commas, after
 * writing that body to store.log in the article-ids directory. Up to three attempts share one
 * request. Error code 102 logs in and tries again, other error codes are thrown as ApiException,
 * and other exceptions are printed and retried.
 */
package com.dravadex.menfan.base.api;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ParcelMap;

import java.io.File;
import java.io.FileOutputStream;

public final class CollectionIdFetcher {
	/**
	 * Fetches the ids of the current user's collections, trying up to three times.
	 * 
	 * @return the collection ids, or {@code null} if no attempt succeeded.
	 */
	public static String[] fetchCollectionIds() throws ApiException {
		UnEncryptionRequestParcelable request = new UnEncryptionRequestParcelable("http://pp.dravadex.com/magfan/man_collection/collection_ids");
			
		for (int i = 0; i < 3; ++i) {
			HttpCall call = new HttpCall(request);
			try {
				call.execute();
				String body = call.getBody();
				ParcelMap map = call.getResultMap();
				if (map != null) {
					if ("error".equals(map.getValue("result"))) {
						String errorCode = map.getValue("error-code");
						if ("102".equals(errorCode)) {
							LoginApi.login(MenFanApplication.getInstance().getApplicationContext());
						} else {
							throw new ApiException(map.getValue("error-code"));
						}
					} else if (body != null) {
						writeLog(body);
						// An empty body still yields a one-element array holding an empty string,
						// since "".split(",") returns [""].
						return body.split(",");
					}
				}
			} catch (ApiException e) {
				throw e;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	private static synchronized void writeLog(String result) {
		StringBuffer sb = new StringBuffer();
		sb.append(result);
		try {
			File logFile = new File(MenFanApplication.getArticleIdsDir(), "store.log");
			// The stream is opened without append, so each call replaces the file with only the
			// latest body.
			try (FileOutputStream fos = new FileOutputStream(logFile)) {
				fos.write(sb.toString().getBytes("utf-8"));
				fos.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
