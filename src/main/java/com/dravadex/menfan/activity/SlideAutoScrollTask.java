/*
 * Runs on the Timer's thread and hands each tick to the UI thread as a SlideAdvanceRunnable;
 * appContext must be an Activity or the cast throws.
 */
package com.dravadex.menfan.activity;

import android.app.Activity;

import java.util.TimerTask;

final class SlideAutoScrollTask extends TimerTask {
	final MainActivity activity;

	SlideAutoScrollTask(MainActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		((Activity) activity.appContext)
				.runOnUiThread(new SlideAdvanceRunnable(this));
	}
}
