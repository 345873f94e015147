/*
 * Sends one statistics record for the given value on its own thread. Any exception from
 * recordStatistics is logged and dropped, and the activity field is not read.
 */
package com.dravadex.menfan.activity;

import com.dravadex.menfan.base.api.StatisticsApi;

final class RecommendRequestThread extends Thread {
	final AppRecommendActivity activity;

	private String value;

	public RecommendRequestThread(AppRecommendActivity activity, String value) {
		this.activity = activity;
		this.value = value;
	}

	public final void run() {
		try {
			StatisticsApi.recordStatistics(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
