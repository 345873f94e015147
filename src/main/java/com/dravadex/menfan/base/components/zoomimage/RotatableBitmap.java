/*
 * Holds a bitmap with a rotation in degrees and caches the width and height of its rotated bounds,
 * which ImageViewTouchBase uses to fit the image and set its max zoom. setBitmap and setRotation
 * recompute those sizes, and getRotationMatrix turns the bitmap about its center and places it in
 * a displayWidth × displayHeight box.
 */
package com.dravadex.menfan.base.components.zoomimage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A Bitmap holder that can be rotated.
 */
public final class RotatableBitmap {
    private Bitmap bitmap;

    private int displayWidth;
    private int displayHeight;

    private int bitmapWidth;
    private int bitmapHeight;

    private int rotation;

    public RotatableBitmap(Bitmap bitmap, int rotation) {
        // The constructor reduces rotation mod 360; setRotation stores it as given and getRotation
        // reduces it on read.
        this.rotation = rotation % 360;
        setBitmap(bitmap);
    }

    /**
     * Rotates the bitmap rectangle about its center and keeps only the size of the mapped bounds,
     * so the final translate does not change the result; 400×200 at 90° gives 200×400.
     */
    private void computeDisplaySize() {
        Matrix tempMatrix = new Matrix();
        int halfWidth = bitmapWidth / 2;
        tempMatrix.preTranslate(-halfWidth, -bitmapHeight / 2);
        tempMatrix.postRotate(rotation);
        tempMatrix.postTranslate(halfWidth, halfWidth);
        RectF rectF = new RectF(0, 0, bitmapWidth, bitmapHeight);
        tempMatrix.mapRect(rectF);
        this.displayWidth = (int) rectF.width();
        this.displayHeight = (int) rectF.height();
    }

    public final int getRotation() {
        return this.rotation % 360;
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation;
        computeDisplaySize();
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;

        // A null bitmap keeps the previous sizes.
        if (this.bitmap != null) {
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
            computeDisplaySize();
        }
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final Matrix getRotationMatrix() {
        Matrix tempMatrix = new Matrix();
        // At rotation 0 the identity matrix is returned.
        if (this.rotation != 0) {
            tempMatrix.preTranslate(-(bitmapWidth / 2), -(bitmapHeight / 2));
            tempMatrix.postRotate(rotation);
            tempMatrix.postTranslate(displayWidth / 2, displayHeight / 2);
        }
        return tempMatrix;
    }

    public final int getDisplayHeight() {
        return displayHeight;
    }

    public final int getDisplayWidth() {
        return displayWidth;
    }
}
