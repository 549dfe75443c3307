/*
 * Draws a Drawee image under the controller's transform matrix and routes touches. A tap detector
 * passes single taps, long presses and double taps to a replaceable tap listener. Every event also
 * goes to the controller for pinch and drag. The controller and the view hold references to each
 * other, and setZoomableController keeps that link one-to-one.
 */
package com.android.common.views.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.view.GenericDraweeView;

/**
 * A Drawee view whose image can be zoomed and moved by a {@link DoubleTapZoomableController}.
 * Single taps and long presses go to the tap listener; a double tap the listener does not take
 * zooms the image.
 */
public class ZoomableDraweeView extends GenericDraweeView {

    private DoubleTapZoomableController mZoomableController;
    /**
     * The default listener itself calls zoomOnDoubleTap, so without a custom listener a double tap
     * still zooms.
     */
    private GestureDetector.SimpleOnGestureListener mTapListener = new DoubleTapGestureListener(this);
    private final GestureDetector mTapDetector;

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown keeps the detector following the gesture; without it,
                // taps, long presses and double taps would not be reported.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return mTapListener.onSingleTapConfirmed(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mTapListener.onLongPress(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A listener returning false for a double tap, as SimpleOnGestureListener does by
                // default, leaves the zoom to this view; one returning true replaces the zoom.
                return mTapListener.onDoubleTap(e) || zoomOnDoubleTap(e);
            }
        });
    }

    public void setZoomableController(DoubleTapZoomableController zoomableController) {
        if (mZoomableController != null) {
            // The previous controller is detached so it no longer invalidates or measures bounds
            // against this view.
            mZoomableController.mView = null;
        }
        mZoomableController = zoomableController;
        zoomableController.mView = this;
        invalidate();
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener tapListener) {
        mTapListener = tapListener;
    }

    boolean zoomOnDoubleTap(MotionEvent e) {
        return mZoomableController != null && mZoomableController.onDoubleTap(e.getX(), e.getY());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save and restore pair limits the concatenated transform to this view's own drawing.
        int saveCount = canvas.save();
        if (mZoomableController != null) {
            canvas.concat(mZoomableController.getTransform());
        }
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1 && getParent() != null) {
            // a pinch belongs to the image, not to a pager around it
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = mTapDetector.onTouchEvent(event);
        // Both the tap detector and the controller see every event; if either one handles it, the
        // base view's touch handling is skipped.
        if (mZoomableController != null && mZoomableController.onTouchEvent(event)) {
            handled = true;
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Answering from the transformed image bounds lets a parent pager scroll only after the
        // zoomed image reaches its edge.
        return mZoomableController != null && mZoomableController.canScrollHorizontally(direction);
    }
}
