/*
 * Sends the user's suggestion and contact text, with the device model and the app's version code,
 * to the feedback endpoint and returns the server's result value. Up to three attempts share one
 * request. Any error result is thrown as ApiException without a retry or login step. Other
 * exceptions are printed and retried, and the method gives null after three failures.
 */
package com.dravadex.menfan.base.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.utils.ParcelMap;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * <pre>
 * FUNC : Submit advice to server.
 * </pre>
 * 
 */
public final class FeedbackSubmitter {
	public static String submitFeedback(String suggestion, String contact, Context context) throws ApiException {
		// Stays 1 if the package lookup fails, so the request still goes out with a version code.
		int versionCode = 1;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		String model = Build.MODEL;
		
		UnEncryptionRequestParcelable request = new UnEncryptionRequestParcelable("http://as.dravadex.com/manfan/feedback/android");
		HashMap<String, String> params = new HashMap<String, String>();
		// The single-argument URLEncoder.encode uses the platform default charset. A null
		// suggestion or contact throws here, before any request is sent.
		params.put("suggestion", URLEncoder.encode(suggestion));
		params.put("sugemail", URLEncoder.encode(contact));
		params.put("petname", model);
		// Concatenating with an empty string turns the int into its decimal text, so 1 becomes
		// "1".
		params.put("versioncode", "" + versionCode);
		request.setParams(params);

		for (int i = 0; i < 3; ++i) {
			HttpCall call = new HttpCall(request);
			try {
				call.execute();
				ParcelMap map = call.getResultMap();
				if (map != null) {
					if ("error".equals(map.getValue("result"))) {
						throw new ApiException(map.getValue("error-code"));
					} else {
						return map.getValue("result");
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
