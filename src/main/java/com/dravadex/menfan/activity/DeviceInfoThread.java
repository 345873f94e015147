/*
 * Gathers device and package details on a background thread and asks UpdateApi for an update URL.
 * Each value starts at a fallback ("unknow", "unkown" or 1) and is replaced only when its lookup
 * succeeds, so a failed lookup never stops the request. A non-null, non-empty result stays in
 * activity.pendingUrl and a WebViewLoadRunnable is posted to uiHandler; an ApiException is only
 * logged.
 */
package com.dravadex.menfan.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dravadex.menfan.base.api.UpdateApi;
import com.dravadex.menfan.base.error.ApiException;
import com.dravadex.menfan.utils.NetworkUtils;

final class DeviceInfoThread extends Thread {
	final MainActivity activity;

	DeviceInfoThread(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		TelephonyManager tm = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);

		String deviceId = "unknow";
		String macAddress = "unknow";

		// getDeviceId is called a second time to read the value; a null result keeps the fallback.
		if (tm.getDeviceId() != null) {
			deviceId = tm.getDeviceId();
		}

		if (NetworkUtils.getMacAddress(activity) != null) {
			macAddress = NetworkUtils.getMacAddress(activity);
		}

		int versionCode = 1;

		try {
			// Only versionCode is read, and it stays 1 if the lookup fails.
			versionCode = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		// If either lookup throws, both values stay at the fallback; if metaData exists but lacks
		// a key, getString gives null for that value.
		String qudao = "unkown";
		String children = "unkown";
		try {
			// Without GET_META_DATA metaData is null and the NullPointerException catch is taken.
			ApplicationInfo info = activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(),
							PackageManager.GET_META_DATA);
			qudao = info.metaData.getString("qudao");
			children = info.metaData.getString("childversion");
		} catch (PackageManager.NameNotFoundException e2) {
			e2.printStackTrace();
		} catch (NullPointerException e3) {
			e3.printStackTrace();
		}

		String model = Build.MODEL;
		try {
			activity.pendingUrl = UpdateApi.fetchUpdateUrl("menfan", children, qudao, String
					.valueOf(versionCode), model, macAddress, deviceId);

			// A null or empty URL posts nothing, so no web view or update dialog is created.
			if ((activity.pendingUrl != null)
					&& (!"".equals(activity.pendingUrl))) {
				activity.uiHandler.post(new WebViewLoadRunnable(this));
			}
		} catch (ApiException e) {
			e.printStackTrace();
		}
	}
}
