/*
 * Places the first child at scroll position 0 with the other children to its right, and reveals
 * them by scrolling the whole layout horizontally between 0 and their total width. Touches are
 * taken over once they become a horizontal drag past the touch slop. The drag follows the finger;
 * on release the pane snaps open or closed by fling velocity or by how far it is open, animated by
 * the Scroller through computeScroll. mOpen holds the settled state: layout uses it to place the
 * scroll, and the touch code uses it to decide whether a tap only closes the pane.
 */
package com.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose first child is the row itself and whose other children are buttons lying to
 * its right. Dragging the row to the left slides the buttons in (the pane opens); dragging back,
 * a tap on the open row or {@link #closePane()} slides them out again.
 */
public class SlideItemLayout extends ViewGroup {

    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * On release, a fling faster than this, in pixels per second, decides the direction instead of
     * the position.
     */
    private final int mMinFlingVelocity;

    private OnPanelSlideListener mOnPanelSlideListener;
    private VelocityTracker mVelocityTracker;
    /**
     * Holds the target state: it changes when a slide animation starts, not when it ends.
     */
    private boolean mOpen;
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /**
     * The scroll offset at the down event, so a drag moves the pane from where it stood rather
     * than from zero.
     */
    private int mDownScrollX;

    public SlideItemLayout(Context context) {
        this(context, null);
    }

    public SlideItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setOnPanelSlideListener(OnPanelSlideListener listener) {
        mOnPanelSlideListener = listener;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void openPane() {
        smoothScrollTo(getMenuWidth());
        setOpen(true);
    }

    public void closePane() {
        smoothScrollTo(0);
        setOpen(false);
    }

    private void setOpen(boolean open) {
        // Repeated calls with the same state do nothing, so the listener hears each opening or
        // closing once.
        if (mOpen == open) {
            return;
        }
        mOpen = open;
        if (mOnPanelSlideListener != null) {
            if (open) {
                mOnPanelSlideListener.onPanelOpened(this);
            } else {
                mOnPanelSlideListener.onPanelClosed(this);
            }
        }
    }

    private int getMenuWidth() {
        int width = 0;
        // Only the buttons count, because the row is child 0. Gone buttons add nothing, just as
        // onLayout skips them.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    private void smoothScrollTo(int x) {
        // Stopping any running animation first makes the new one start from the current scroll
        // position.
        mScroller.forceFinished(true);
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        // The invalidate leads to computeScroll, which advances the scroller each frame until it
        // finishes.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The row is measured first to fix the layout's size, then measured again at exactly that
        // size; every button gets the same height.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A button with a positive fixed width keeps it; match_parent and wrap_content buttons
            // may be at most as wide as the row.
            int menuWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            child.measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children sit side by side from 0, so the buttons start at the row's right edge and
            // stay off-screen until scrolled in.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Layout snaps to the settled position only when no animation is running, so it does not
        // cut a slide short.
        if (mScroller.isFinished()) {
            scrollTo(mOpen ? getMenuWidth() : 0, 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // a recycled row comes back closed
        mScroller.forceFinished(true);
        scrollTo(0, 0);
        mOpen = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                mDragging = false;
                // a touch on the open row's visible part only closes it
                return mOpen && ev.getX() < getWidth() - getMenuWidth();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A move counts as a drag only when it passes the touch slop and is more
                // horizontal than vertical; a mostly vertical move is left to the parent list.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDragging();
                    return true;
                }
                break;
        }
        return false;
    }

    private void startDragging() {
        mDragging = true;
        mScroller.forceFinished(true);
        if (getParent() != null) {
            // This keeps a scrolling parent list from taking the rest of the gesture once the row
            // is being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Drags move the pane; other touches keep the row's own click and long click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                // While the pane is open, the row's own press handling is skipped, so a tap closes
                // the pane instead of clicking the row.
                if (!mOpen) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    startDragging();
                    // If the drag starts here rather than in interception, the row gets a cancel
                    // so its pending press and long click end.
                    cancelRowTouch(ev);
                }
                if (mDragging) {
                    // Example: scrollX 0 at the down event and a finger 60 px to the left give dx
                    // = -60 and x = 60; the clamp keeps x between 0 and the buttons' width.
                    int x = (int) (mDownScrollX - dx);
                    scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
                } else if (!mOpen) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // A unit of 1000 gives pixels per second, the same unit as the fling threshold
                    // from ViewConfiguration.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    // A fast leftward fling (negative velocity) opens the pane and a fast
                    // rightward one closes it; otherwise the pane opens when more than half the
                    // buttons show, so 130 px scrolled with 240 px of buttons opens it.
                    boolean open = Math.abs(velocity) > mMinFlingVelocity
                            ? velocity < 0
                            : getScrollX() > getMenuWidth() / 2;
                    if (open) {
                        openPane();
                    } else {
                        closePane();
                    }
                } else if (mOpen) {
                    closePane();
                } else {
                    super.onTouchEvent(ev);
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // A cancelled drag returns to the last settled state instead of staying half
                    // open.
                    if (mOpen) {
                        openPane();
                    } else {
                        closePane();
                    }
                }
                super.onTouchEvent(ev);
                endTouch();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Ends the row's pressed state and pending long click once the touch becomes a drag.
     */
    private void cancelRowTouch(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        // Passing the cancel to this view's own handler, not through dispatch, resets only the
        // row's click state and leaves its children untouched.
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void endTouch() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    public interface OnPanelSlideListener {
        void onPanelOpened(SlideItemLayout slideItemLayout);

        void onPanelClosed(SlideItemLayout slideItemLayout);
    }
}
