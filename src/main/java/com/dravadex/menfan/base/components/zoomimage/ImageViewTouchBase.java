/*
 * ImageView that draws its bitmap through two matrices: baseMatrix rotates the bitmap and fits it
 * centered in the view, and suppMatrix holds the user's zoom and pan on top. getDisplayMatrix
 * joins them, and each change is pushed through setImageMatrix. setImageState with a
 * RotatableBitmap is the entry point; before the view has a width it parks a DelayedImageSetter
 * that onLayout runs. zoomTo, translateWithinBounds and the animators posted on the handler change
 * suppMatrix, then centerImage pulls the image back so it fills or is centered in the view. A
 * ViewPager, when set, is told whether it may intercept touches.
 */
package com.dravadex.menfan.base.components.zoomimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This class provides base functionality for classes that need image
 * translation, zooming, rotation support.
 * <p/>
 * 一个支持平移、放大、旋转的ImageView
 */
public class ImageViewTouchBase extends ImageView {
    /**
     * Current bitmap and rotation; bounds, centering and maxScale are read from it.
     */
    protected final RotatableBitmap bitmapState;
    /**
     * Cap on the fit scale, so a small bitmap is enlarged at most twice when fitted.
     */
    protected final float maxZoom;
    /**
     * Scratch array that getScale fills from suppMatrix.
     */
    protected final float[] matrixValues;
    protected final Matrix displayMatrix;
    protected Matrix baseMatrix;
    protected Matrix suppMatrix;
    protected Handler handler;
    /**
     * Set when an image arrives before the view has a width; run once on the next onLayout.
     */
    protected Runnable pendingRunnable;
    /**
     * Upper bound for zoomTo, recomputed in setImageState.
     */
    protected float maxScale;
    /**
     * Stays -1 until the first onLayout.
     */
    protected int layoutHeight;
    protected int layoutWidth;
    ViewPager viewPager;
    private ImageTouchListener listener;

    public ImageViewTouchBase(Context context) {
        super(context);

        this.baseMatrix = new Matrix();
        this.suppMatrix = new Matrix();
        this.handler = new Handler();
        this.pendingRunnable = null;
        this.displayMatrix = new Matrix();
        this.matrixValues = new float[9];
        this.maxZoom = 2.0f;
        this.layoutWidth = -1;
        this.layoutHeight = -1;
        this.bitmapState = new RotatableBitmap(null, 0);
        init();
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.baseMatrix = new Matrix();
        this.suppMatrix = new Matrix();
        this.handler = new Handler();
        this.pendingRunnable = null;
        this.displayMatrix = new Matrix();
        this.matrixValues = new float[9];
        this.maxZoom = 2.0f;
        this.layoutWidth = -1;
        this.layoutHeight = -1;
        this.bitmapState = new RotatableBitmap(null, 0);
        init();
    }

    private void translateBy(float x, float y) {

        // A zero horizontal step lets the ViewPager intercept again.
        if (null != this.viewPager && x == 0) {
            this.viewPager.requestDisallowInterceptTouchEvent(false);
        }

        suppMatrix.postTranslate(x, y);
        setImageState(ImageState.Move);
    }

    private void setBitmapWithRotation(Bitmap bitmap, int rotation) {
        super.setImageBitmap(bitmap);
        Drawable drawable = getDrawable();
        if (null != drawable) {
            drawable.setDither(true);
        }
        bitmapState.setBitmap(bitmap);
        bitmapState.setRotation(rotation);
    }

    /**
     * Pushes base then supp to the view; every matrix change must pass through here to appear on
     * screen.
     */
    private void setImageState(ImageState imageState) {
        setImageMatrix(getDisplayMatrix());
    }

    /**
     * Example: view 1080×1920, bitmap shown as 2160×1920 gives widthScale 0.5 and heightScale 1,
     * so scale 0.5 and offset (0, 480); a 540×960 bitmap gives 2 on both axes, capped at maxZoom
     * 2, offset (0, 0).
     */
    private void configureBaseMatrix(RotatableBitmap rotatable, Matrix matrix) {
        float curWidth = getWidth();
        float curHeight = getHeight();
        float bitmapWidth = rotatable.getDisplayWidth();
        float bitmapHeight = rotatable.getDisplayHeight();
        matrix.reset();
        float widthScale = curWidth / bitmapWidth;
        float heightScale = curHeight / bitmapHeight;
        float scale = Math.min(Math.min(widthScale, maxZoom), Math.min(
                heightScale, maxZoom));

        // Rotation goes first so the scale and centering act on the rotated box of size
        // displayWidth × displayHeight.
        matrix.postConcat(rotatable.getRotationMatrix());
        matrix.postScale(scale, scale);
        matrix.postTranslate((curWidth - scale * bitmapWidth) / 2,
                (curHeight - scale * bitmapHeight) / 2);
    }

    /**
     * Supp is applied after base, so zoom and pan act in view coordinates; the same Matrix
     * instance is overwritten on each call.
     */
    private Matrix getDisplayMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);

        return displayMatrix;
    }

    /**
     * Maps the raw bitmap bounds through the display matrix to get its on-screen rectangle; null
     * when there is no bitmap.
     */
    private RectF getBitmapRect() {

        RectF rect = null;
        if (bitmapState.getBitmap() == null) {
            return rect;
        }
        Matrix matrix = getDisplayMatrix();
        rect = new RectF(0, 0, bitmapState.getBitmap().getWidth(), bitmapState.getBitmap().getHeight());
        matrix.mapRect(rect);
        return rect;

    }

    private void centerImage() {
        if (bitmapState.getBitmap() == null) {
            return;
        }

        RectF centerOffset = getCenterOffset();
        if (centerOffset.left != 0 || centerOffset.top != 0) {
            translateBy(centerOffset.left, centerOffset.top);
        }
    }

    protected void init() {
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * Hook that subclasses override, called after each zoomTo with the new scale.
     */
    protected void onScaleChanged(float value) {

    }

    /**
     * Zooms to the given scale (capped at the max scale) around the given point,
     * then re-centers the image.
     */
    protected final void zoomTo(float scale, float centerX, float centerY) {
        // Only the upper bound is clamped here; callers keep the lower bound.
        if (scale > maxScale) {
            scale = maxScale;
        }

        float oldScale = getScale();
        // Scale is applied as a ratio: going from 2 to 3 posts a factor of 1.5 around the focus
        // point.
        float deltaScale = scale / oldScale;
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageState(ImageState.Zoom);
        onScaleChanged(getScale());
        centerImage();
    }

    protected final void animateZoom(float targetScale, float centerX, float centerY, float durationMs) {
        long currentTimeMillis = System.currentTimeMillis();
        // The step is per millisecond: from 1 to 3 over 200 ms gives 0.01, which ZoomAnimator
        // multiplies by elapsed time.
        float scaleStep = (targetScale - getScale()) / durationMs;
        float oldScale = getScale();
        handler.post(new ZoomAnimator(this, durationMs, currentTimeMillis, oldScale, scaleStep, centerX, centerY));
    }

    public final void setImageBitmapRotated(Bitmap bitmap, int rotation, boolean resetSupp) {
        setImageState(new RotatableBitmap(bitmap, rotation), resetSupp);
    }

    /**
     * 设置一个viewpager
     */
    public final void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * 图片设置
     *
     * @param bitmap
     * @param resetSupp
     */
    public void setImageState(RotatableBitmap bitmap, boolean resetSupp) {
        // if we don't know how big the image view is, set the bitmap when it is ready
        if (getWidth() <= 0) {
            // Until the view has a size the base matrix cannot be fitted, so the call is replayed
            // from onLayout.
            pendingRunnable = new DelayedImageSetter(this, bitmap, resetSupp);
            return;
        }
        if (bitmap.getBitmap() != null) {
            configureBaseMatrix(bitmap, this.baseMatrix);
            setBitmapWithRotation(bitmap.getBitmap(), bitmap.getRotation());
        } else {
            // With no bitmap the fit is dropped and the view cleared.
            baseMatrix.reset();
            setImageBitmap(null);
        }

        // With resetSupp false the user's zoom and pan carry over to the new image.
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageState(ImageState.Reset);

        // The larger ratio of the rotated bitmap size to the layout size, times 4; e.g. 2160×1920
        // in a 1080×1920 layout gives max(2, 1)·4 = 8, and no bitmap gives 1.
        maxScale = (bitmapState.getBitmap() == null) ? 1.0f : Math.max(
                (float) bitmapState.getDisplayWidth() / layoutWidth,
                (float) bitmapState.getDisplayHeight() / layoutHeight) * 4;

        if (listener != null) {
            bitmap.getBitmap();
        }
    }

    /**
     * 获取最大缩放比率
     */
    public final float getMaxScale() {
        return maxScale;
    }

    public final void scrollBy(float x, float y) {
        // Scrolls go through the bounds check rather than moving the matrix directly.
        translateWithinBounds(x, y);
    }

    final public float getScale() {
        // The zoom factor held by suppMatrix alone: 1 means the fitted size.
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Moves by a delta but zeroes it on an axis where the image already fits, and trims it so an
     * edge is not dragged inward past the view edge. Example: view height 1000, image top -200
     * bottom 1500, deltaY 300 → trimmed to 200 so the top lands at 0.
     */
    protected final void translateWithinBounds(float deltaX, float deltaY) {
        RectF bitmapRect = getBitmapRect();
        // Only left and top are used, as the x and y deltas.
        RectF translation = new RectF(deltaX, deltaY, 0, 0);
        float layoutWidth = getWidth();
        float layoutHeight = getHeight();
        if (bitmapRect.top >= 0 && bitmapRect.bottom <= layoutHeight) {
            translation.top = 0;
        }
        if (bitmapRect.left >= 0 && bitmapRect.right <= layoutWidth) {
            translation.left = 0;
        }
        if (bitmapRect.top + translation.top >= 0 && bitmapRect.bottom > layoutHeight) {
            translation.top = (int) -bitmapRect.top;
        }
        if (bitmapRect.bottom + translation.top <= layoutHeight && bitmapRect.top < 0) {
            translation.top = (int) (layoutHeight - bitmapRect.bottom);
        }
        if (bitmapRect.left + translation.left >= 0 && bitmapRect.right > layoutWidth) {
            translation.left = (int) -bitmapRect.left;
        }
        if (bitmapRect.right + translation.left <= layoutWidth && bitmapRect.left < 0) {
            translation.left = (int) (layoutWidth - bitmapRect.right);

        }

        translateBy(translation.left, translation.top);
        // Recentering afterwards fixes any axis where the image is smaller than the view.
        centerImage();
    }

    /**
     * Calculate the distance that the image is off center.
     * <p/>
     * 这个方法的作用：计算图片是多远的地方
     */
    protected final RectF getCenterOffset() {
        // Per axis: an image smaller than the view is centered; a larger one is shifted to close a
        // gap at its leading or trailing edge. Example: view width 1000, image width 600 at left
        // 100 → deltaX = 200 − 100 = 100.
        if (bitmapState.getBitmap() == null) {
            return new RectF(0, 0, 0, 0);
        }
        RectF bitmapRect = getBitmapRect();
        float height = bitmapRect.height();
        float width = bitmapRect.width();

        float deltaX = 0, deltaY = 0;

        int viewHeight = getHeight();
        if (height < viewHeight) {
            deltaY = (viewHeight - height) / 2 - bitmapRect.top;
        } else if (bitmapRect.top > 0) {
            deltaY = -bitmapRect.top;
        } else if (bitmapRect.bottom < viewHeight) {
            deltaY = getHeight() - bitmapRect.bottom;
        }

        int viewWidth = getWidth();
        if (width < viewWidth) {
            deltaX = (viewWidth - width) / 2 - bitmapRect.left;
        } else if (bitmapRect.left > 0) {
            deltaX = -bitmapRect.left;
        } else if (bitmapRect.right < viewWidth) {
            deltaX = viewWidth - bitmapRect.right;
        }
        return new RectF(deltaX, deltaY, 0, 0);
    }

    protected final void fling(float fVelocityX, float fVelocityY) {
        long currentTimeMillis = System.currentTimeMillis();
        // The two values are total distances for TranslateAnimator to cover, not velocities.
        handler.post(new TranslateAnimator(this, currentTimeMillis, fVelocityX, fVelocityY));
    }

    /**
     * 重置到原有大小
     */
    public final void resetZoom() {
        // Animates suppMatrix back to the fitted size around the view center over 100 ms.
        animateZoom(1.0F, getWidth() / 2.0F, getHeight() / 2.0F, 100f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Stored for the maxScale computation in setImageState.
        layoutWidth = right - left;
        layoutHeight = bottom - top;

        Runnable runnable = pendingRunnable;
        if (runnable != null) {
            // Cleared before running so the deferred set happens only once.
            pendingRunnable = null;
            runnable.run();
        }
        if (bitmapState.getBitmap() != null) {
            // Each layout refits the base to the new size; the user's zoom and pan stay in
            // suppMatrix.
            configureBaseMatrix(bitmapState, baseMatrix);
            setImageState(ImageState.Layout);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Sets rotation 0 without refitting the base matrix.
        setBitmapWithRotation(bm, 0);
    }

}
