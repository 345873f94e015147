/*
 * Reports an id to the statistics endpoint and ignores the response. Any exception from the call
 * is printed and never reaches the caller, so callers cannot tell whether the report arrived.
 */
package com.dravadex.menfan.base.api;

import com.dravadex.menfan.base.net.HttpCall;
import com.dravadex.menfan.base.net.UnEncryptionRequestParcelable;

import java.util.HashMap;

public final class StatisticsApi {

	public static void recordStatistics(String id) {
		UnEncryptionRequestParcelable parcelable = new UnEncryptionRequestParcelable(
				"http://as.service.example/manfan/software/statistics");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id", id);
		parcelable.setParams(params);
		HttpCall httpCall = new HttpCall(parcelable);
		try {
			httpCall.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
