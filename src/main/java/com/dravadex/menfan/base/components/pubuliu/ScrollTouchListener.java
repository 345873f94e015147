/*
 * On each finger lift, sends message 1 to the scroll view's handler 200 ms later and starts a
 * ScrollStopChecker thread. It returns false so the ScrollView still handles every event itself.
 */
package com.dravadex.menfan.base.components.pubuliu;

import android.view.MotionEvent;
import android.view.View;

final class ScrollTouchListener implements View.OnTouchListener {
	final LazyScrollView scrollView;

	ScrollTouchListener(LazyScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			if (scrollView.contentView != null
					&& scrollView.scrollListener != null) {
				scrollView.handler.sendMessageDelayed(
						scrollView.handler.obtainMessage(1), 200);
			}
			// A fresh checker thread starts on every lift, whether or not a listener is set.
			new Thread(new ScrollStopChecker(scrollView)).start();
			break;
		default:
			break;
		}
		return false;
	}
}
