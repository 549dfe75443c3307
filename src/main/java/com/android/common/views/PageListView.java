/*
 * A ListView that asks a listener for the next page when the user drags up while the last row sits
 * exactly at the bottom edge. A GestureDetector, fed from both onInterceptTouchEvent and
 * onTouchEvent, stores the drag direction in mPullType. onLoadingMore runs from onScroll and
 * computeScroll; when the last position is visible, the last child touches the inner bottom and
 * loading is allowed, it shows the footer spinner, sets isLoading and calls the listener. The
 * caller must call setLoading(false) after each page to allow the next one. Only isLoadingEnable
 * survives instance-state save and restore.
 */
package com.android.common.views;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.common.R;

public class PageListView extends ListView {

    private static final String KEY_IS_LOADING_ENABLE = "isLoadingEnable";
    private OnLoadingMoreListener mLoadingListener;
    private GestureDetector mGestureDetector;
    private ViewGroup footerView;
    private boolean isLoading = false;
    private boolean isLoadingEnable = true;

    /**
     * Only distinct values for mPullType.
     */
    private int PULL_NONE = 1;
    private int PULL_UP = 2;
    private int PULL_DOWN = 3;

    private int mPullType = PULL_NONE;


    public PageListView(Context context) {
        this(context, null);
    }

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mGestureDetector = new GestureDetector(getContext(), new LoadingOnGestureListener());
        footerView = createFooterView();
        // A non-selectable footer row with no data. getCount includes it, which onLoadingMore
        // relies on.
        addFooterView(footerView, null, false);
        setLoading(false);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        // Only the enable flag is saved. isLoading is not saved, so a restored list starts out not
        // loading.
        savedState.isLoadingEnable = isLoadingEnable;

        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState; the superclass state must be
        // passed on unwrapped.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        isLoadingEnable = savedState.isLoadingEnable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private ViewGroup createFooterView() {
        LinearLayout layout = new LinearLayout(getContext());
        // List rows need AbsListView.LayoutParams. setLoading toggles this wrapper and its first
        // child.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View progress = LayoutInflater.from(getContext()).inflate(R.layout.list_loading_footer, this, false);
        layout.setLayoutParams(params);
        layout.addView(progress);
        return layout;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;

        if (isLoading) {

            footerView.setVisibility(VISIBLE);
            footerView.setPadding(0, 0, 0, 0);
        } else {

            footerView.setVisibility(GONE);
            // A negative bottom padding equal to the current height collapses the row. During init
            // the height is still 0.
            footerView.setPadding(0, 0, 0, footerView.getHeight() * -1);
        }

        setFooterDividersEnabled(isLoading);
        // Keeps the inflated spinner's visibility in step with the wrapper.
        footerView.getChildAt(0).setVisibility(footerView.getVisibility());
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setOnLoadingListener(OnLoadingMoreListener listener) {
        mLoadingListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Also feeding the detector here lets it see the down event when a child row consumes the
        // touch.
        mGestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * pull is start y minus current y. Moving the finger from 500 to 300 gives 200, so PULL_UP,
     * meaning the content scrolls toward the end.
     */
    private void scrollY(int pull) {
        if (pull > 0) {
            mPullType = PULL_UP;
        } else if (pull < 0) {
            mPullType = PULL_DOWN;
        } else if (pull == 0) {
            mPullType = PULL_NONE;
        }
    }

    private void onLoadingMore() {
        if (mPullType == PULL_UP) {
            final int lastPosition = getCount();
            final int visibleCount = getChildCount();
            final View childAt = getChildAt(visibleCount - 1);
            // lastPosition includes the footer, so this checks that the final row is on screen.
            if (visibleCount > 0 && lastPosition == (getLastVisiblePosition() + 1)) {
                // Exact equality: the last child must end right at the inner bottom edge.
                if (childAt != null && childAt.getBottom() == getHeight() - getPaddingBottom()) {
                    if (mLoadingListener != null && !isLoading && isLoadingEnable) {
                        setLoading(true);
                        // Scrolls so the now-visible footer spinner is shown.
                        setSelection(lastPosition - 1);
                        mLoadingListener.onLoadingMore();
                        // Resetting the direction, together with isLoading, stops computeScroll
                        // from repeating the request.
                        mPullType = PULL_NONE;
                    }
                }
            }
        }
    }

    public void setLoadingEnabled(boolean enable) {
        if (isLoadingEnable != enable) {
            isLoadingEnable = enable;
        }
    }

    @Override
    public void computeScroll() {
        onLoadingMore();
    }

    public interface OnLoadingMoreListener {
        void onLoadingMore();
    }

    public class LoadingOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down is what makes the detector report the later scroll and fling
            // events.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1 != null && e2 != null) {
                scrollY((int) (e1.getY(0) - e2.getY(0)));
                onLoadingMore();
                return super.onScroll(e1, e2, distanceX, distanceY);
            } else {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 != null && e2 != null) {
                // Only the direction is stored here. computeScroll performs the load check as the
                // fling runs.
                scrollY((int) (e1.getY(0) - e2.getY(0)));
            }
            return true;
        }

    }

    /**
     * Carries the superclass state plus the enable flag through a Parcel.
     */
    static class SavedState extends BaseSavedState {
        boolean isLoadingEnable;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Stored as one byte, 1 for true. The Parcel constructor reads it back right after the
            // superclass state, so the write and read order must match.
            out.writeByte(isLoadingEnable ? (byte)1 : 0);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild instances from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int length) {
                return new SavedState[length];
            }
        };

        protected SavedState(Parcel source) {
            super(source);
            isLoadingEnable = source.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }
}
