/*
 * A ScrollView that reports every scroll change to its ScrollListener. Once init has found a
 * content child, it also watches finger lifts through ScrollTouchListener to detect the bottom and
 * the end of scrolling. Call setScrollListener before the view can scroll, and call init after the
 * content child exists.
 */
package com.dravadex.menfan.base.components.pubuliu;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class LazyScrollView extends ScrollView {
	ScrollListener scrollListener;

	public LazyScrollView(Context context) {
		super(context);
	}

	public LazyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Built when the object is created, but installed only by init.
	 */
	OnTouchListener touchListener = new ScrollTouchListener(this);
	/**
	 * ScrollView的子View，即容器
	 */
	View contentView;

	/**
	 * Set from resources each time ScrollHandler handles a message; it is 0 until then.
	 */
	int loadMoreHeight;
	/**
	 * 主要用于用户手指离开屏幕后，view还会继续滚动，该Handler用来发送high latency的消息时间
	 */
	Handler handler;

	public final void init() {

		this.contentView = this.getChildAt(0);

		if (contentView != null) {
			this.setOnTouchListener(touchListener);
			// The handler is created together with the touch listener, so handler is non-null
			// whenever contentView is.
			this.handler = new ScrollHandler(this);
		}
	}

	/**
	 * 设置滚动接口
	 */
	public final void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	/**
	 * These public overrides widen View's protected methods so other classes can read the scroll
	 * offset and range.
	 */
	@Override
	public int computeVerticalScrollOffset() {
		return super.computeVerticalScrollOffset();
	}

	@Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		this.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		// No null check is made here, so scrollListener must be set before the first scroll.
		super.onScrollChanged(x, y, oldx, oldy);
		// 滚动监听
		scrollListener.onScrolled(y, oldy);
	}
}
