package com.dravadex.menfan.base.api;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ParcelMap;

import java.util.HashMap;

/**
 * <pre>
 * FUNC : Fetch the collection result on server for the given id, trying up to three times.
 * Error code 102 makes the user log in before the next attempt.
 * </pre>
 * 
 */
public final class CollectionFetcher {
	/**
	 * Unlike the other fetchers, ApiException is caught and logged here, so a non-102 error only
	 * uses up an attempt. Null comes back after three failures.
	 */
	public static String fetchCollection(String articleId) {
		UnEncryptionRequestParcelable request = new UnEncryptionRequestParcelable("http://pp.dravadex.com/magfan/man_collection");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("aid", articleId);
		request.setParams(params);
		
		for (int i = 0; i < 3; ++i) {
			HttpCall call = new HttpCall(request);
			try {
				call.execute();
				ParcelMap map = call.getResultMap();
				if (map != null) {
					if ("error".equals(map.getValue("result"))) {
						String errorCode = map.getValue("error-code");
						if ("102".equals(errorCode)) {
							LoginApi.login(MenFanApplication.getInstance().getApplicationContext());
						} else {
							throw new ApiException(map.getValue("error-code"));
						}
					} else {
						// This returns whatever the result field holds, which may be null if the
						// field is absent.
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
