package com.android.common.views.zoomable;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Zoom state of a {@link ZoomableDraweeView}: pinch to scale between 1 and the maximum factor,
 * drag to move a zoomed image, double tap to zoom in at the tapped point or back out. The image
 * never leaves the view: a smaller side is centred, a larger one covers the view.
 */
public class DoubleTapZoomableController {

    private static final float DOUBLE_TAP_SCALE_FACTOR = 2f;

    private final Matrix mTransform = new Matrix();
    private final RectF mImageBounds = new RectF();
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mDragDetector;

    private float mMaxScaleFactor = DOUBLE_TAP_SCALE_FACTOR;
    private boolean mEnabled;

    /**
     * The view drawn with this transform; set by {@link ZoomableDraweeView#setZoomableController}.
     */
    ZoomableDraweeView mView;

    public static DoubleTapZoomableController newInstance(Context context) {
        return new DoubleTapZoomableController(context);
    }

    private DoubleTapZoomableController(Context context) {
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mDragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mScaleDetector.isInProgress()) {
                    mTransform.postTranslate(-distanceX, -distanceY);
                    limitTranslation();
                }
                return true;
            }
        });
    }

    public void setMaxScaleFactor(float maxScaleFactor) {
        mMaxScaleFactor = maxScaleFactor;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        if (!enabled) {
            mTransform.reset();
            invalidate();
        }
    }

    Matrix getTransform() {
        return mTransform;
    }

    float getScaleFactor() {
        mTransform.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        mDragDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Zooms in around the point when the image is at its fitted size, else back to it.
     */
    boolean onDoubleTap(float x, float y) {
        if (!mEnabled) {
            return false;
        }
        if (getScaleFactor() > 1f) {
            mTransform.reset();
            invalidate();
        } else {
            scaleBy(DOUBLE_TAP_SCALE_FACTOR, x, y);
        }
        return true;
    }

    /**
     * Whether a drag in the direction (negative: towards the left edge) can still move the image.
     */
    boolean canScrollHorizontally(int direction) {
        if (!mEnabled || mView == null) {
            return false;
        }
        RectF bounds = getTransformedImageBounds();
        return direction < 0 ? bounds.left < -0.5f : bounds.right > mView.getWidth() + 0.5f;
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        float scale = getScaleFactor();
        float target = Math.max(1f, Math.min(mMaxScaleFactor, scale * factor));
        mTransform.postScale(target / scale, target / scale, focusX, focusY);
        limitTranslation();
    }

    private void limitTranslation() {
        if (mView == null) {
            return;
        }
        RectF bounds = getTransformedImageBounds();
        float dx = offset(bounds.left, bounds.right, mView.getWidth());
        float dy = offset(bounds.top, bounds.bottom, mView.getHeight());
        mTransform.postTranslate(dx, dy);
        invalidate();
    }

    /**
     * The shift that centres a side smaller than the view, or closes a gap at either edge.
     */
    private static float offset(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    private RectF getTransformedImageBounds() {
        mView.getHierarchy().getActualImageBounds(mImageBounds);
        mTransform.mapRect(mImageBounds);
        return mImageBounds;
    }

    private void invalidate() {
        if (mView != null) {
            mView.invalidate();
        }
    }
}
