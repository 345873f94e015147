package com.dravadex.menfan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Retries the zip download on a "getnextzip" broadcast, with at most five attempts in all.
 */
final class NextZipReceiver extends BroadcastReceiver {
	final MainActivity activity;

	NextZipReceiver(MainActivity activity) {
		this.activity = activity;
	}

	public final void onReceive(Context context, Intent intent) {
		// getExtras() must not be null here; a broadcast sent without extras throws before the
		// check runs.
		if (!"".equals(intent.getExtras().getString("getnextzip"))) {
			activity.zipIndex = activity.zipIndex + 1;
			// zipIndex is raised before the check, so only the values 1 to 4 start a new
			// download.
			if ((activity.zipIndex >= 0) && (activity.zipIndex < 5)) {
				// ZipDownloadThread only does its work while running is true, and it clears the
				// flag itself.
				activity.running = true;
				new ZipDownloadThread(activity, activity.zipIndex).start();
			}
		}
	}
}
