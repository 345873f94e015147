/*
 * Runs on the UI thread for each timer tick and moves a non-empty pager one page forward, using
 * currentPage when cur + 1 would reach Integer.MAX_VALUE.
 */
package com.dravadex.menfan.base.components.lunbo;

final class PagerAdvanceTask implements Runnable {
	final PagerAutoScrollTask task;

	PagerAdvanceTask(PagerAutoScrollTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (task.pager.getChildCount() > 0) {
			int cur = task.pager.getCurrentItem();
			if (cur + 1 >= Integer.MAX_VALUE) {
				task.pager.setCurrentItem(task.pager.currentPage);
			} else {
				task.pager.setCurrentItem(cur + 1);
			}

		}
	}
}
