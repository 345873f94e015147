/*
 * Logs the device in using its MAC address, IMEI and the channel read from the manifest metadata,
 * and keeps the session id the response returns. The other APIs here call it when a request fails
 * with error 102.
 */
package com.dravadex.menfan.base.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;
import com.dravadex.menfan.config.AppConfig;
import com.dravadex.menfan.utils.NetworkUtils;
import com.dravadex.menfan.utils.ParcelMap;

import java.util.HashMap;

/**
 * 登录接口
 */
public final class LoginApi {

	/**
	 * 登录
	 */
	public static String login(Context context) {
		UnEncryptionRequestParcelable parcelable = new UnEncryptionRequestParcelable(
				"http://pp.service.example/magfan/man_user/login/aphone");
		String mac = NetworkUtils.getMacAddress(context);
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		String imei = tm.getDeviceId();
		// The channel stays at this default only if the package lookup fails or the metadata
		// bundle is null. A bundle without the "qudao" key sets channel to null instead.
		String channel = "unkown";
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			channel = appInfo.metaData.getString("qudao");
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		} catch (NullPointerException e2) {
			e2.printStackTrace();
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mac", mac);
		params.put("imei", imei);
		params.put("channel", channel);
		parcelable.setParams(params);
		for (int i = 0; i < 3; i++) {
			HttpCall httpCall = new HttpCall(parcelable);
			try {
				httpCall.execute();
				ParcelMap map = httpCall.getResultMap();
				// A null result map causes a NullPointerException that is printed, so the attempt
				// is retried. An error result is thrown at once without retrying.
				if ("error".equals(map.getValue("result"))) {
					throw new ApiException(map.getValue("error-code"));
				} else {
					// Overwrites the static AppConfig.sessionId, setting it to null if the
					// response lacks phpsessid.
					AppConfig.sessionId = map.getValue("phpsessid");
					return map.getValue("result");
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
