/*
 * Moves the slide pager one page forward when it has child views. When the next page would reach
 * the Integer.MAX_VALUE page count, it jumps to activity.currentPage instead.
 */
package com.dravadex.menfan.activity;

final class SlideAdvanceRunnable implements Runnable {
	final SlideAutoScrollTask task;

	SlideAdvanceRunnable(SlideAutoScrollTask task) {
		this.task = task;
	}

	public final void run() {
		if (task.activity.viewPager.getChildCount() > 0) {
			int currentItem = task.activity.viewPager.getCurrentItem();
			if (currentItem + 1 >= Integer.MAX_VALUE) {
				task.activity.viewPager.setCurrentItem(task.activity.currentPage);
			} else {
				task.activity.viewPager.setCurrentItem(currentItem + 1);
			}
		}
	}
}
