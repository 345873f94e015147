/*
 * Runnable that replays a deferred image set: run() hands the stored bitmap, rotation and reset
 * flag to setImageBitmapRotated on the target view.
 */
package com.dravadex.menfan.base.components.zoomimage;

final class DelayedImageSetter implements Runnable {
    final ImageViewTouchBase target;
    final RotatableBitmap state;
    final boolean reset;

    DelayedImageSetter(ImageViewTouchBase target, RotatableBitmap state, boolean reset) {
        this.target = target;
        this.state = state;
        this.reset = reset;
    }

    @Override
    public final void run() {
        target.setImageBitmapRotated(state.getBitmap(), state.getRotation(), reset);
    }
}
