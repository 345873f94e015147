/*
 * A ViewPager that advances one page every 3 seconds and turns short taps into clicks on the
 * current page's view. startAutoPlay schedules a PagerAutoScrollTask on a Timer, and that task
 * hands a PagerAdvanceTask to the UI thread. Pressing a finger stops the timer. Lifting it
 * restarts the timer, and if the finger stayed within 5 px it clicks the child tagged with the
 * current item. The context must be an Activity, because the timer task casts it to one.
 */
package com.dravadex.menfan.base.components.lunbo;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

public class MyViewPager extends ViewPager {
	/**
	 * The timer is null while auto play is stopped. A cancelled Timer cannot take new tasks, so
	 * stopAutoPlay drops it and startAutoPlay builds a new one.
	 */
	Timer timer;
	/**
	 * Holds the last item passed to setCurrentItem; PagerAdvanceTask falls back to it.
	 */
	int currentPage;
	Context context;
	private boolean autoPlay = true;
	/**
	 * Set once a move passes the 5 px slop, checked on ACTION_UP to suppress the click, and
	 * cleared after every lift.
	 */
	boolean touchMoved = false;
	float downX = 0,downY = 0;
	public MyViewPager(Context context) {
		super(context);
		this.context = context;
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * 自动播放
	 */
	public final void startAutoPlay() {
		if (timer == null) {
			this.timer = new Timer();
			this.autoPlay = true;
		}
		// The first advance comes after 3000 ms and then one every 3000 ms, on the Timer's own
		// thread.
		timer.schedule(new PagerAutoScrollTask(this), 3000, 3000);
	}

	public final void stopAutoPlay() {
		if (timer != null)
			timer.cancel();

		timer = null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true sends every event to this pager's onTouchEvent, so children never receive
		// touches directly and clicks are simulated there.
		super.requestDisallowInterceptTouchEvent(true);
		return true;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		// ViewPager still gets the event first, so dragging and paging work as usual.
		super.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downX = event.getX();
			downY = event.getY();
			stopAutoPlay();
		}
			break;
		case MotionEvent.ACTION_UP:
			if (autoPlay) {
				startAutoPlay();
			}
			// Each child must carry its page position as an Integer tag; only the child whose tag
			// equals getCurrentItem() is clicked.
			for (int i = 0; i < this.getChildCount(); i++) {
				if(touchMoved)break;
				View v = this.getChildAt(i);
				int position = (Integer) v.getTag();
				if (position == this.getCurrentItem() && v != null) {
					v.performClick();
					break;
				}
			}
			touchMoved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// For example, a press at (100, 50) that moves to (104, 58) has dy 8 > 5, so it counts
			// as a move and no click follows.
			if(Math.abs(event.getX()-downX) > 5 || Math.abs(event.getY()-downY) >5 ){
				touchMoved = true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
		// currentPage is kept in step with every explicit change; postInvalidate may be called
		// from any thread.
		currentPage = item;
		this.postInvalidate();
	}
}
