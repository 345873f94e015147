/*
 * Routes gestures from ImageViewTouch's GestureDetector: a double tap animates to the next step of
 * the zoom cycle, a fling starts an eased pan, and a scroll pans directly. Scroll and fling ignore
 * multi-pointer events and any pinch in progress. At the fitted scale, scrolls are left to the
 * ViewPager so pages can be swiped.
 */
package com.dravadex.menfan.base.components.zoomimage;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch view;

    TouchGestureListener(ImageViewTouch view) {
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        // set zoom of ImageViewTouch according to event on double-click
        float zoomScale = view.getMaxScale();
        float currentScale = view.getScale();
        // nextScale picks the next step from the current zoom, then the result is clamped to [0.5,
        // maxScale].
        zoomScale = view.nextScale(currentScale, zoomScale);
        zoomScale = Math.min(view.getMaxScale(), Math.max(zoomScale, 0.5F));
        // Set before animating so a following pinch starts from the target scale.
        view.currentScale = zoomScale;
        view.animateZoom(zoomScale, event.getX(), event.getY(), 200.0F);
        view.invalidate();
        return super.onDoubleTap(event);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // GestureDetector can pass a null first event; such flings are ignored, as scrolls are.
        if (e1 == null || e2 == null) {
            return false;
        }
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }
        if (view.scaleDetector.isInProgress()) {
            return false;
        }
        float diffX = e2.getX() - e1.getX();
        float diffY = e2.getY() - e1.getY();
        // Only flings faster than 800 px/s on either axis move the image, by half the drag vector.
        if (Math.abs(velocityX) > 800F || Math.abs(velocityY) > 800F) {
            view.fling(diffX / 2.0F, diffY / 2.0F);
            view.invalidate();
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
            return false;
        }
        if (view.scaleDetector.isInProgress()) {
            return false;
        }
        // At exactly the fitted scale nothing is panned and the pager may take the gesture.
        if (view.getScale() == 1.0F && this.view.viewPager != null) {
            this.view.viewPager.requestDisallowInterceptTouchEvent(false);
            return false;
        }
        if (this.view.viewPager != null) {
            // When zoomed in, the pager is kept from stealing the drag.
            this.view.viewPager.requestDisallowInterceptTouchEvent(true);
        }
        // Distances are negated because GestureDetector reports previous minus current position.
        view.scrollBy(-distanceX, -distanceY);
        view.invalidate();
        return super.onScroll(e1, e2, distanceX, distanceY);
    }
}
