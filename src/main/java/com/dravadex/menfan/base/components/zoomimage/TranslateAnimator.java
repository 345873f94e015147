/*
 * Runnable that pans by targetX, targetY over 300 ms with a cubic ease-out, reposting itself on
 * the view's handler. Each frame moves by the change since the last eased position through
 * translateWithinBounds. At the end it scrolls away any remaining off-center offset.
 */
package com.dravadex.menfan.base.components.zoomimage;

import android.graphics.RectF;

final class TranslateAnimator implements Runnable {
    final float duration;
    final long startTime;
    final ImageViewTouchBase base;
    final float targetX;
    final float targetY;
    float lastX;
    float lastY;

    TranslateAnimator(ImageViewTouchBase base, long startTime, float targetX, float targetY) {
        this.base = base;
        duration = 300;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        lastX = 0;
        lastY = 0;
    }

    @Override
    public final void run() {
        long currentTime = System.currentTimeMillis();
        // Capping t at duration makes the last frame land on the full target.
        float t = Math.min(duration, currentTime - startTime);
        float newX = EaseOutCubic.easeOut(t, targetX, duration);
        float newY = EaseOutCubic.easeOut(t, targetY, duration);
        base.translateWithinBounds(newX - lastX, newY - lastY);
        lastX = newX;
        lastY = newY;

        if (t < duration) {
            base.handler.post(this);
        } else {
            RectF centerOffset = base.getCenterOffset();
            if (centerOffset.left != 0 || centerOffset.top != 0) {
                base.scrollBy(centerOffset.left, centerOffset.top);
            }
        }
    }
}
