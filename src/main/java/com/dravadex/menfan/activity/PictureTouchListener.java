/*
 * Pauses auto play while a finger is down on the picture and restarts it on release.
 */
package com.dravadex.menfan.activity;

import android.view.MotionEvent;
import android.view.View;

/** 手指按下时停止自动播放，抬起时恢复自动播放 */
final class PictureTouchListener implements View.OnTouchListener {
	final BigPictureActivity activity;

	PictureTouchListener(BigPictureActivity pictureActivity) {
		activity = pictureActivity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			BigPictureActivity.cancelTimer(activity);
			break;
		case MotionEvent.ACTION_UP:
			activity.startAutoPlay();
			break;
		default:
			break;
		}

		// Returning false leaves the touch unconsumed, so the view's own gesture handling still
		// runs.
		return false;
	}

}
