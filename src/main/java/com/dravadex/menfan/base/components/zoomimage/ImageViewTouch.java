package com.dravadex.menfan.base.components.zoomimage;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

/**
 * <p/>
 * Extension to the ImageViewTouchBase class to add zoom and touch gesture
 * support.
 * <p/>
 * 控件是可以缩放的 根据当前的触摸状态进行一些判断
 */
public class ImageViewTouch extends ImageViewTouchBase {

    // 双击的方向，初始化方向为1 1为+ -1为-
    protected int doubleTapDirection;
    // gesture detector
    protected GestureDetector gestureDetector;
    // gesture listener
    protected TouchGestureListener gestureListener;
    // 当前的缩放大小
    protected float currentScale;
    // scale deteltor
    protected ScaleGestureDetector scaleDetector;
    // scale listener 可以缩放监听的imageview
    protected ScaleListener scaleListener;
    // 最小偏离多大才算手势改变
    protected int touchSlop;
    // 缩放表达式系数
    protected float zoomStep;
    private boolean touchEnabled = true;
    private long lastDownTime = 0;
    Handler tapHandler;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageViewTouch(Context context) {
        super(context);
        init();
    }

    /**
     * Runs twice per view: once from the base constructor through virtual dispatch, and again from
     * this class's constructor. Each run replaces the detectors and resets currentScale and
     * doubleTapDirection, so the body must stay repeatable.
     */
    @Override
    protected final void init() {
        super.init();
        touchSlop = ViewConfiguration.getTouchSlop();
        this.gestureListener = new TouchGestureListener(this);
        this.scaleListener = new ScaleListener(this);
        this.scaleDetector = new ScaleGestureDetector(getContext(),
                this.scaleListener);
        this.gestureDetector = new GestureDetector(getContext(),
                this.gestureListener, null, true);
        this.currentScale = 1f;
        this.doubleTapDirection = 1;
    }

    @Override
    protected final void onScaleChanged(float scale) {
        super.onScaleChanged(scale);

        // During a pinch, ScaleListener sets currentScale itself after each step. Only zooms
        // outside a pinch, such as animations, update it here.
        if (!this.scaleDetector.isInProgress()) {
            this.currentScale = scale;
        }
    }

    public final void setHandler(Handler h) {
        tapHandler = h;
    }

    /**
     * Double-tap cycle. While current + 2 * zoomStep <= max, it steps up one zoomStep from
     * current. Otherwise it flips direction and returns max, and the tap after a flip returns
     * 1.0. With maxScale 6 and zoomStep 2, taps go 1 → 3 → 6 → 1.
     */
    protected final float nextScale(float current, float max) {

        if (this.doubleTapDirection == 1) {
            if ((current + this.zoomStep * 2.0f) <= max) {
                max = current + this.zoomStep;
            } else {
                this.doubleTapDirection = -1;
            }
        } else {
            this.doubleTapDirection = 1;
            max = 1.0f; // Zoom out back to 1x scale.
        }
        return max;
    }

    @Override
    public final void setImageState(RotatableBitmap bitmap, boolean resetSupp) {
        super.setImageState(bitmap, resetSupp);
        // Must follow super, which computes maxScale. When the base defers the bitmap until
        // layout, maxScale is still the old value here; the replayed call comes back through this
        // override and recomputes zoomStep.
        this.zoomStep = (super.getMaxScale() / 3.0f);
    }

    public final void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.touchEnabled) {
            return false;
        }
        // The scale detector sees every event. The gesture detector is skipped during a pinch, so
        // a two-finger move is not also taken as a scroll or fling.
        this.scaleDetector.onTouchEvent(event);

        if (!this.scaleDetector.isInProgress()) {
            this.gestureDetector.onTouchEvent(event);
        }

        // The mask drops the pointer index bits.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                lastDownTime = System.currentTimeMillis();

                break;

            case MotionEvent.ACTION_UP:
                // A down-to-up time under 150 ms counts as a tap and sends what=1. tapHandler must
                // be set through setHandler first, or a quick tap throws NullPointerException.
                if (System.currentTimeMillis() - lastDownTime < 150) {
                    Message message = new Message();
                    message.what = 1;
                    tapHandler.sendMessage(message);
                }
                // Releasing while zoomed below 1x animates back to 1x.
                if (getScale() < 1f) {
                    resetZoom();
                }
                break;
            default:
                break;
        }
        return true;
    }

}
