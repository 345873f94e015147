/*
 * Calls MainActivity.initSlidePager with the loader's activity once SlideLoadThread has posted it
 * to the handler.
 */
package com.dravadex.menfan.activity;

final class SlideLoadDoneRunnable implements Runnable {
	final SlideLoadThread task;

	SlideLoadDoneRunnable(SlideLoadThread task) {
		this.task = task;
	}

	public final void run() {
		MainActivity.initSlidePager(task.activity);
	}
}
