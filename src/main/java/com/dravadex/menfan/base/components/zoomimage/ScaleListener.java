package com.dravadex.menfan.base.components.zoomimage;

import android.view.ScaleGestureDetector;

final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final ImageViewTouch view;

    ScaleListener(ImageViewTouch view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // get gesture of detector and use it to change zoom
        // Each step multiplies the stored currentScale, clamped to [0.5, maxScale]. currentScale
        // is then updated so that successive factors chain.
        float scale = this.view.currentScale * detector.getScaleFactor();
        scale = Math.min(view.getMaxScale(), Math.max(scale, 0.5F));

        view.zoomTo(scale, detector.getFocusX(), detector.getFocusY());
        view.currentScale = Math.min(view.getMaxScale(), Math.max(scale, 0.5F));
        // Any pinch restarts the double-tap cycle in the zoom-in direction.
        this.view.doubleTapDirection = 1;
        view.invalidate();
        return true;
    }
}
