/*
 * Removes an article from the user's collection and returns the result field of the response.
 * Error 102 prompts a fresh login and another attempt, for at most three attempts, after which
 * null is returned.
 */
package com.dravadex.menfan.base.api;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ParcelMap;

import java.util.HashMap;

/**
 * 取消收藏
 */
public final class CollectionCancelApi {

	/**
	 * 取消收藏
	 */
	public static String cancelCollection(String articleId) {
		UnEncryptionRequestParcelable parcelable = new UnEncryptionRequestParcelable(
				"http://pp.service.example/magfan/man_collection/cancel");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("aid", articleId);
		parcelable.setParams(params);
		for (int i = 0; i < 3; i++) {
			HttpCall httpCall = new HttpCall(parcelable);
			try {
				httpCall.execute();
				ParcelMap map = httpCall.getResultMap();
				if (null != map) {
					if ("error".equals(map.getValue("result"))) {
						if ("102".equals(map.getValue("error-code"))) {
							LoginApi.login(MenFanApplication.getInstance()
									.getApplicationContext());
							continue;
						} else {
							// This exception is caught and printed below rather than passed on, so
							// any error code also just leads to the next attempt.
							throw new ApiException(map.getValue("error-code"));
						}
					} else {
						return map.getValue("result");
					}
				}
			} catch (ApiException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
