/*
 * Fetches a comma-separated list of article ids for a category, saves the raw text to a
 * per-category log file and returns the split ids. It makes up to three attempts, logging in again
 * on error 102 and throwing ApiException on other error codes. It returns null if no attempt
 * succeeds.
 */
package com.dravadex.menfan.base.api;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ParcelMap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 得到一组文章Id的接口
 * 
 */
public final class ArticleIdApi {

	/**
	 * Synchronized on the class, so concurrent calls write one at a time. Each call replaces the
	 * file's content because the stream is opened without append.
	 */
	private synchronized static void writeLog(final String categoryId,
			final String articleIds) {
		
		String logFileName = categoryId + ".log";
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(articleIds);
			File file = new File(MenFanApplication.getArticleIdsDir(), logFileName);
			try (FileOutputStream fos = new FileOutputStream(file)) {
				fos.write(sb.toString().getBytes("utf-8"));
				fos.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String[] fetchArticleIds(final String categoryId) {
		UnEncryptionRequestParcelable parcelable = new UnEncryptionRequestParcelable(
				"http://pp.service.example/magfan/aphone/article_ids");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("categoryid", categoryId);
		parcelable.setParams(params);
		for (int i = 0; i < 3; i++) {
			HttpCall httpCall = new HttpCall(parcelable);
			try {
				httpCall.execute();
				String body = httpCall.getBody();
				ParcelMap map = httpCall.getResultMap();
				if (null != map) {
					if ("error".equals(map.getValue("result"))) {
						if ("102".equals(map.getValue("error-code"))) {
							LoginApi.login(MenFanApplication.getInstance()
									.getApplicationContext());
							continue;
						} else {
							throw new ApiException(map.getValue("error-code"));
						}
					} else if (body != null) {
						writeLog(categoryId, body);
						// For example "12,34,56" gives three ids; an empty body gives an array
						// holding one empty string, not an empty array.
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

}
