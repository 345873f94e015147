/*
 * Timer task that posts a PagerAdvanceTask to the UI thread on each tick, through the pager's
 * context cast to Activity.
 */
package com.dravadex.menfan.base.components.lunbo;

import android.app.Activity;

import java.util.TimerTask;

final class PagerAutoScrollTask extends TimerTask {
	final MyViewPager pager;

	PagerAutoScrollTask(MyViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void run() {
		((Activity) pager.context).runOnUiThread(new PagerAdvanceTask(this));
	}
}
