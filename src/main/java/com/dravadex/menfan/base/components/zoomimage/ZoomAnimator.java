/*
 * Runnable that changes the zoom linearly from startScale by scaleDelta per millisecond, calling
 * zoomTo about a fixed focus each frame and reposting itself until duration ms have passed.
 */
package com.dravadex.menfan.base.components.zoomimage;

final class ZoomAnimator implements Runnable {
    final ImageViewTouchBase base;
    final float duration;
    final long startTime;
    final float startScale;
    final float scaleDelta;
    final float focusX;
    final float focusY;

    ZoomAnimator(ImageViewTouchBase base, float duration, long startTime, float startScale, float scaleDelta, float focusX, float focusY) {
        this.base = base;
        this.duration = duration;
        this.startTime = startTime;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public final void run() {
        long currentTime = System.currentTimeMillis();

        // Capping t at duration makes the last frame hit the target, e.g. 1 + 0.01·200 = 3.
        float t = Math.min(this.duration, (float) (currentTime - startTime));
        float newScale = startScale + (scaleDelta * t);
        this.base.zoomTo(newScale, focusX, focusY);

        if (t < this.duration) {
            this.base.handler.post(this);
        }
    }
}
