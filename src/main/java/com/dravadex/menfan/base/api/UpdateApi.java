/*
 * Asks the service for an update link, sending all seven arguments as request parameters. It tries
 * up to three times, logging in again on error 102. It throws ApiException for other error codes
 * and returns null when all attempts fail.
 */
package com.dravadex.menfan.base.api;

import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ParcelMap;

import java.util.HashMap;

/**
 * 得到更新版本链接地址
 */
public final class UpdateApi {

	public static String fetchUpdateUrl(String product, String childversion,
			String qudao, String versioncode, String petname, String mac,
			String imei) {
		UnEncryptionRequestParcelable parcelable = new UnEncryptionRequestParcelable(
				"http://pp.service.example/magfan/man_access/index/android");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("product", product);
		params.put("childversion", childversion);
		params.put("qudao", qudao);
		params.put("versioncode", versioncode);
		params.put("petname", petname);
		params.put("mac", mac);
		params.put("imei", imei);
		parcelable.setParams(params);
		for (int i = 0; i < 3; i++) {
			HttpCall httpCall = new HttpCall(parcelable);
			try {
				httpCall.execute();
				ParcelMap map = httpCall.getResultMap();
				// A null result map skips to the next attempt without a new login.
				if (null != map) {
					if ("error".equals(map.getValue("result"))) {
						if ("102".equals(map.getValue("error-code"))) {
							LoginApi.login(MenFanApplication.getInstance()
									.getApplicationContext());
							continue;
						} else {
							throw new ApiException(map.getValue("error-code"));
						}
					} else {

						// Returns null when the response has no updateurl field, which callers
						// cannot tell apart from a failed request.
						return map.getValue("updateurl");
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
