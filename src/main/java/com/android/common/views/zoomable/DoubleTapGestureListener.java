package com.android.common.views.zoomable;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Tap listener of a {@link ZoomableDraweeView} that zooms its image on a double tap; subclasses
 * add single-tap and long-press actions.
 */
public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final ZoomableDraweeView mDraweeView;

    public DoubleTapGestureListener(ZoomableDraweeView draweeView) {
        mDraweeView = draweeView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return mDraweeView.zoomOnDoubleTap(e);
    }
}
