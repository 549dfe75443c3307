/*
 * Turns a pull-down at the top of a RecyclerView into a refresh gesture by changing the height of
 * the adapter's refreshing header view. onInterceptTouchEvent and onTouchEvent track the active
 * pointer; once the finger passes the touch slop, moveSpinner grows the header and picks a pull
 * frame image. On release, finishSpinner either starts refreshing, animating to the trigger
 * height, or animates back to zero. mRefreshListener runs when those animations end, calling
 * onRefresh or reset. Every height change goes through setHeaderViewHeight, which records it in
 * mCurrentOffsetTop as the start point for the next animation.
 */
package com.android.common.listener;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.android.common.R;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.Locale;

/**
 * PullToRefresh
 */
public class PullRefreshTouch extends RecyclerView.SimpleOnItemTouchListener {
    /**
     * Tag for the pointer errors logged when a MOVE or UP event has no matching active pointer.
     */
    private static final String LOG_TAG = "PullRefreshTouch";
    // the container
    private RecyclerView mRecyclerView;
    // refresh view
    private View mHeaderView;
    // refresh call back
    private OnRefreshingListener mListener;

    /**
     * Used for the touch slop, pixel density and drawable lookups by resource name.
     */
    private Context mContext;
    // y of the initial touch down
    private float mInitialDownY;
    // y from which the drag is measured
    private float mInitialMotionY;
    // Refreshing animation view
    private ImageView ivAnimation;
    // start offset of the running animation
    private int mFrom;
    // distance needed to trigger a refresh
    private int mTotalDragDistance;
    // Current displacement
    private int mCurrentOffsetTop;
    // whether drag
    private boolean mIsBeingDragged = false;
    // Pointer
    private int mActivePointerId = -1;
    // Refresh animation
    private AnimationDrawable mRefreshingAnimation;
    // DecelerateInterpolator
    private DecelerateInterpolator mDecelerateInterpolator;
    /**
     * Scales finger travel to header growth: a 300 px drag past mInitialMotionY makes the header
     * 90 px taller.
     */
    private static final float DRAG_RATE = .3f;
    /**
     * Marks that no pointer is being tracked; it matches the initial value of mActivePointerId.
     */
    private static final int INVALID_POINTER = -1;
    private static final float DECELERATE_INTERPOLATION_FACTOR = 2f;
    // whether refresh
    private boolean mRefreshing = false;
    private static final long ANIMATE_TO_TRIGGER_DURATION = 200;
    private static final long ANIMATE_TO_START_DURATION = 200;
    /**
     * Number of pull frame images; moveSpinner maps the drag fraction onto frames 1 to 10.
     */
    private static final int COUNT = 10;
    // header offset at the touch down
    private int mSpinnerFinalOffset;
    /**
     * Downward travel in pixels needed before a touch counts as a pull.
     */
    private int mTouchSlop;
    // whether return start
    private boolean mReturningToStart;
    /**
     * Shared by both offset animations: if refreshing is on when the animation ends, the listener
     * is notified; otherwise the offset bookkeeping is reset.
     */
    private Animation.AnimationListener mRefreshListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (mRefreshing) { // refreshing
                if (mListener != null) mListener.onRefresh();
            } else {
                reset();
            }
        }
    };
    /**
     * Created lazily and reused, so binding a RecyclerView again installs the same callback.
     */
    private RecyclerView.ChildDrawingOrderCallback mChildDrawingOrderCallback;

    public PullRefreshTouch(Context context) {
        this.mContext = context;
        mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        // 64 dp converted to pixels, for example 192 px at density 3; this is both the release
        // threshold and the header height held while refreshing.
        mTotalDragDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        mDecelerateInterpolator = new DecelerateInterpolator(DECELERATE_INTERPOLATION_FACTOR);
        // The drawable must be an AnimationDrawable, or the cast fails here at construction.
        mRefreshingAnimation = (AnimationDrawable) ContextCompat.getDrawable(mContext, R.drawable.refreshing);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent ev) {
        int action = ev.getAction();
        // Binds the header on the first event; everything below assumes mHeaderView and
        // mRecyclerView are set.
        ensureTarget(rv);
        // a new touch ends the returning state
        if (mReturningToStart && action == MotionEvent.ACTION_DOWN) {
            mReturningToStart = false;
        }
        // mReturningToStart is set during the return animation and cleared only by the next
        // ACTION_DOWN, so the rest of the current gesture is intercepted and then ignored in
        // onTouchEvent.
        if (mReturningToStart) {
            return true;
        }

        // Pulls are handled only while the header is the first child and fully visible.
        if (mHeaderView == null || canChildScrollUp()) {
            return false;
        } else {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mIsBeingDragged = false;
                    mActivePointerId = ev.getPointerId(0);
                    int initialPointerIndex = ev.findPointerIndex(mActivePointerId);
                    // Records the header height at touch down, so a new drag adds to it; during a
                    // refresh the drag starts from the trigger height instead of zero.
                    mSpinnerFinalOffset = mCurrentOffsetTop;
                    if (initialPointerIndex < 0) {
                        return false;
                    }
                    mInitialDownY = ev.getY(initialPointerIndex);
                    break;
                case MotionEvent.ACTION_MOVE:
                    final int indexOfPointer = ev.findPointerIndex(mActivePointerId);
                    if (indexOfPointer >= 0) {
                        float y = ev.getY(indexOfPointer);
                        // Does not consume MOVE events itself; it only flags the drag once the
                        // slop is passed.
                        startDragging(y);
                    } else {
                        Log.e(LOG_TAG, "Got ACTION_MOVE event but have an invalid active pointer id.");
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mIsBeingDragged = false;
                    mActivePointerId = INVALID_POINTER;
                default:
                    break;
            }
            // Returning true once dragging starts routes the rest of the gesture to onTouchEvent.
            return mIsBeingDragged;
        }
    }

    /**
     * touch event
     *
     * @param rv the container
     * @param ev the motion event
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent ev) {
        int action = ev.getAction();
        ensureTarget(rv);

        if (mReturningToStart && action == MotionEvent.ACTION_DOWN) {
            mReturningToStart = false;
        }

        if (mReturningToStart) {
            return;
        }

        if (mHeaderView == null || canChildScrollUp()) {
            return;
        } else {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mIsBeingDragged = false;
                    // get first finger id
                    mActivePointerId = ev.getPointerId(0);
                    int initialPointerIndex = ev.findPointerIndex(mActivePointerId);

                    if (initialPointerIndex < 0) {
                        return;
                    }
                    // first finger y
                    mInitialDownY = ev.getY(initialPointerIndex);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // index of the active pointer
                    final int indexOfPointer = ev.findPointerIndex(mActivePointerId);
                    if (indexOfPointer >= 0) {
                        float y = ev.getY(indexOfPointer);
                        // start move
                        startDragging(y);
                        if (mIsBeingDragged) {
                            // Upward movement past the drag origin clamps to zero rather than
                            // shrinking the header below its starting height.
                            final float overscrollTop = (y - mInitialMotionY) * DRAG_RATE;
                            if (overscrollTop < 0) {
                                moveSpinner(0);
                            } else {
                                moveSpinner(overscrollTop);
                            }
                        }
                        // The switch returns on each of its branches, so there is no fall-through
                        // into the UP handling.
                        return;
                    } else {
                        Log.e(LOG_TAG, "Got ACTION_MOVE event but have an invalid active pointer id.");
                        return;
                    }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // index of the active pointer
                    int pointerIndex = ev.findPointerIndex(mActivePointerId);
                    if (pointerIndex < 0) {
                        Log.e(LOG_TAG, "Got ACTION_UP event but don't have an active pointer id.");
                        return;
                    }
                    if (mIsBeingDragged) {
                        // The release position is scaled the same way as in MOVE, so finishSpinner
                        // compares the same height the user last saw.
                        final float overscrollTop = (ev.getY(pointerIndex) - mInitialMotionY) * DRAG_RATE;
                        mIsBeingDragged = false;
                        if (overscrollTop < 0) {
                            finishSpinner(0);
                        } else {
                            finishSpinner(overscrollTop);
                        }
                    }
                    // Clearing the pointer makes any later MOVE for this gesture log an error and
                    // be ignored.
                    mActivePointerId = INVALID_POINTER;
                }
                return;
            }
        }
    }

    private void ensureTarget(RecyclerView target) {
        if (mHeaderView == null) {
            mRecyclerView = target;
            // The adapter must be a BaseRecyclerViewAdapter, and its refreshing view must contain
            // an ImageView with id iv_animation.
            mHeaderView = ((BaseRecyclerViewAdapter) target.getAdapter()).getRefreshingView();
            ivAnimation = (ImageView) mHeaderView.findViewById(R.id.iv_animation);
            // Turns off the list's own overscroll effect so that it does not compete with the
            // header pull.
            target.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Reversed drawing order puts the header, child 0, on top of the child it is
            // translated over in moveSpinner.
            addChildDrawingOrderCallback(target);
            // A refresh asked for before the header was bound starts now.
            if (mRefreshing) {
                // mRefreshing is cleared first because setRefreshing does nothing when the state
                // is unchanged.
                mRefreshing = false;
                setRefreshing(true);
            }
        }
    }

    private void startDragging(float y) {
        final float yDiff = y - mInitialDownY;
        if (yDiff > mTouchSlop && !mIsBeingDragged) {
            // Measures the drag from the slop boundary rather than the down point, so the header
            // starts at zero height instead of jumping by the slop distance.
            mInitialMotionY = mInitialDownY + mTouchSlop;
            mIsBeingDragged = true;
        }
    }

    private void moveSpinner(float overscrollTop) {
        final int moveOffset = (int) (overscrollTop + mSpinnerFinalOffset);

        if (mRefreshing) {
            // While refreshing, the header never shrinks below the trigger height; only a drag
            // beyond it grows the header further.
            if (moveOffset <= mTotalDragDistance) {
                mCurrentOffsetTop = mTotalDragDistance;
                setHeaderViewHeight(mCurrentOffsetTop);
                return;
            }
        }

        if (!mRefreshing) {
            // Set Translate
            int count = moveOffset * COUNT / mTotalDragDistance;
            View firstView = mRecyclerView.getChildAt(1);
            if (firstView != null) {
                // The translation moves the header so that its bottom sits 15 px below the top of
                // the second child.
                int translationY = firstView.getTop() - mHeaderView.getTop() - mHeaderView.getMeasuredHeight();
                ViewCompat.setTranslationY(mHeaderView, translationY + 15);
            }

            // The frame is clamped to 1..10 and zero-padded, so a count of 5 becomes
            // ic_refresh_pull_05.
            String resName = String.format(Locale.ROOT, "ic_refresh_pull_%02d", count > 10 ? 10 : count <= 0 ? 1 : count);
            int resId = mContext.getResources().getIdentifier(resName, "drawable", mContext.getPackageName());
            ivAnimation.setImageDrawable(ContextCompat.getDrawable(mContext, resId));
        }

        setHeaderViewHeight(moveOffset);
    }

    /**
     * finish spinner refresh
     *
     * @param overScrollTop over scroll top
     */
    private void finishSpinner(float overScrollTop) {
        // Adds the height at touch down, so a refresh is triggered by the total header height, not
        // just this drag.
        int offset = (int) (overScrollTop + mSpinnerFinalOffset);
        if (offset >= mTotalDragDistance) {
            // Past the threshold setRefreshing animates the header to the trigger height and, if
            // it was not yet refreshing, notifies the listener when the animation ends.
            setRefreshing(true);
        } else {
            // animate to start position
            animateOffsetToStartPosition(offset, mRefreshListener);
        }
    }

    /**
     * set refreshing state
     *
     * @param refreshing refreshing
     */
    public void setRefreshing(boolean refreshing) {
        // The header is bound on the first touch; until then only the state is kept, and
        // ensureTarget shows it.
        if (mHeaderView == null) {
            mRefreshing = refreshing;
            return;
        }
        // Switching state changes the image and animates with mRefreshListener; repeating the
        // current state only settles the header again.
        if (mRefreshing != refreshing) {
            mRefreshing = refreshing;
            if (mRefreshing) {
                // refresh animation
                ivAnimation.setImageDrawable(mRefreshingAnimation);
                if (!mRefreshingAnimation.isRunning()) {
                    mRefreshingAnimation.start();
                }
                // animate to refreshing position
                animateOffsetToCorrectPosition(mCurrentOffsetTop, mRefreshListener);
            } else {
                if (mRefreshingAnimation.isRunning()) {
                    mRefreshingAnimation.stop();
                }
                ivAnimation.setImageDrawable(null);
                // animate to start position
                animateOffsetToStartPosition(mCurrentOffsetTop, mRefreshListener);
            }
        } else {
            if (mRefreshing) {
                // animate to refreshing position
                animateOffsetToCorrectPosition(mCurrentOffsetTop, null);
            }
        }
    }

    private void setHeaderViewHeight(int height) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) mHeaderView.getLayoutParams();
        lp.height = height;
        mHeaderView.requestLayout();
        // mCurrentOffsetTop always holds the last height applied, and the animations start from
        // it.
        mCurrentOffsetTop = height;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    private void addChildDrawingOrderCallback(RecyclerView target) {
        if (mChildDrawingOrderCallback == null) {
            mChildDrawingOrderCallback = new RecyclerView.ChildDrawingOrderCallback() {
                @Override
                public int onGetChildDrawingOrder(int childCount, int i) {
                    // Draws children in reverse index order, so the header at index 0 is drawn
                    // last, over the others.
                    return childCount - i - 1;
                }
            };
        }
        target.setChildDrawingOrderCallback(mChildDrawingOrderCallback);
    }

    private void removeChildDrawingOrderCallback(RecyclerView target) {
        if (mChildDrawingOrderCallback != null) {
            target.setChildDrawingOrderCallback(null);
        }
    }

    /**
     * Whether the list is scrolled away from the header view
     */
    public boolean canChildScrollUp() {
        View view = mRecyclerView.getChildAt(0);
        // Also true when child 0 is not the header, since then the list is scrolled past it.
        return mHeaderView != view || mHeaderView.getTop() < 0;
    }

    private final Animation mAnimateToStartPosition = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            moveToStart(interpolatedTime);
        }
    };

    /**
     * return to start
     *
     * @param interpolatedTime interpolatedTime
     */
    private void moveToStart(float interpolatedTime) {
        mReturningToStart = true;
        // Linear from mFrom to zero over the interpolated time: from 192 at time 0.5 the height is
        // 96.
        int targetTop = mFrom + (int) ((0 - mFrom) * interpolatedTime);
        setHeaderViewHeight(targetTop);
    }

    private final Animation mAnimateToCorrectPosition = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Moves from mFrom to the trigger height; starting at 250 it shrinks to 192, starting
            // at 100 it grows to 192.
            int targetTop = mFrom + (int) ((mTotalDragDistance - mFrom) * interpolatedTime);
            setHeaderViewHeight(targetTop);
        }
    };

    /**
     * animate to correct position
     *
     * @param from 动画开始位置
     * @param listener the listener
     */
    private void animateOffsetToCorrectPosition(int from, Animation.AnimationListener listener) {
        // mFrom is shared by both animations; clearAnimation below stops the other one before this
        // start value is used.
        mFrom = from;
        mAnimateToCorrectPosition.reset();
        mAnimateToCorrectPosition.setDuration(ANIMATE_TO_TRIGGER_DURATION);
        mAnimateToCorrectPosition.setInterpolator(mDecelerateInterpolator);
        mAnimateToCorrectPosition.setAnimationListener(listener);
        mHeaderView.clearAnimation();
        mHeaderView.startAnimation(mAnimateToCorrectPosition);
    }

    /**
     * animate to start position
     *
     * @param from     起始点
     * @param listener 监听
     */
    private void animateOffsetToStartPosition(int from, Animation.AnimationListener listener) {
        mFrom = from;
        mAnimateToStartPosition.reset();
        mAnimateToStartPosition.setDuration(ANIMATE_TO_START_DURATION);
        mAnimateToStartPosition.setInterpolator(mDecelerateInterpolator);
        mAnimateToStartPosition.setAnimationListener(listener);
        mHeaderView.clearAnimation();

        // The start is posted to the RecyclerView's message queue, so the animation begins after
        // the current event has been handled.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mHeaderView.startAnimation(mAnimateToStartPosition);
            }
        });
    }

    public void setOnRefreshingListener(OnRefreshingListener listener) {
        mListener = listener;
    }

    /**
     * The when refreshing callback
     */
    public interface OnRefreshingListener {
        void onRefresh();
    }

    /**
     * reset
     */
    private void reset() {
        mHeaderView.clearAnimation();
        // Only the recorded offset is zeroed; the header height itself was already brought to zero
        // by the return animation.
        mCurrentOffsetTop = 0;
    }
}
