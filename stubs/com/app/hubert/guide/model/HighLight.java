// Stand-in for the overlay guide library's (com.app.hubert.guide) highlight: a view or a rectangle
// in window coordinates, left clear in the dimmed overlay.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {

    public enum Shape {CIRCLE, RECTANGLE}

    private final View view;
    private final RectF rect;
    private final Shape shape;
    private final int round;

    HighLight(View view, RectF rect, Shape shape, int round) {
        this.view = view;
        this.rect = rect;
        this.shape = shape;
        this.round = round;
    }

    /** The area in window coordinates, or null when the view is not laid out. */
    public RectF getRectInWindow() {
        if (view == null) {
            return rect;
        }
        if (view.getWidth() == 0 && view.getHeight() == 0) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }
}
