/*
 * Draws the strings of mData as a vertical wheel centred on mSelected and lets a drag move the
 * selection. Each touch move adds to mOffset in pixels. Whenever the offset passes half an item
 * height, the selection steps one item and the offset is reduced by one height, so the text
 * follows the finger while mSelected names the item nearest the centre. selecting is called on
 * every move, and endSelect on release after the offset snaps back to zero.
 */
package com.valtefen.xsoft.x6.features.crm.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 滚轮选择控件：竖向拖动选择一项，松手后停在最近的一项并回调endSelect。
 */
public class WheelView extends View {
    /** 同时显示的项数（奇数，中间一项为选中项） */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * Replaced by reference, not copied, in setData and resetData.
     */
    private CopyOnWriteArrayList<String> mData = new CopyOnWriteArrayList<>();
    private OnSelectListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the centred item; resetData and setDefault keep it in range.
     */
    private int mSelected;
    /** 拖动中相对选中项的偏移（像素） */
    private float mOffset;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    public void setData(CopyOnWriteArrayList<String> data) {
        // Keeps mSelected and mOffset as they are, unlike resetData.
        mData = data;
        invalidate();
    }

    /** 替换数据并把选中项限制在新数据范围内 */
    public void resetData(CopyOnWriteArrayList<String> data) {
        mData = data;
        // Clamps to 0..size-1. For example, a selection of 7 with 3 new items becomes 2, and an
        // empty list gives max(0, -1) = 0.
        mSelected = Math.max(0, Math.min(mSelected, data.size() - 1));
        mOffset = 0;
        invalidate();
    }

    public void setDefault(int index) {
        // Out-of-range indexes are ignored, so a default set before the data arrives has no
        // effect.
        if (index >= 0 && index < mData.size()) {
            mSelected = index;
            mOffset = 0;
            invalidate();
        }
    }

    private float itemHeight() {
        // Before layout the height is 0, so twice the text size is used instead. After layout the
        // view height is split into VISIBLE_ITEMS rows, e.g. 500 px gives 100 px per item.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : mPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for two text heights per visible item, unless the parent's spec fixes or limits the
        // height. For example, 16sp at scaledDensity 3 is 48 px, and 48*2*5 = 480 px.
        int height = resolveSize((int) (mPaint.getTextSize() * 2 * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mData.size(); i++) {
            // Item i sits (i - mSelected) rows from the centre, shifted by the drag offset. With
            // mSelected 2 and a 100 px item height, item 0 is drawn 200 px above the centre.
            float y = centerY + (i - mSelected) * itemHeight + mOffset;
            // Items more than one row outside the view are skipped.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Only the item within half a row of the centre gets the dark colour.
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            mPaint.setColor(center ? Color.parseColor("#1a1a1a") : Color.parseColor("#999999"));
            // Subtracting half of descent plus ascent centres the glyphs vertically on y, since
            // ascent is negative.
            canvas.drawText(mData.get(i), getWidth() / 2f, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data the view takes no touches, which keeps mData.get from running on an empty
        // list.
        if (mData.isEmpty()) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // 偏移超过一项时换到相邻项，首尾不再越过
                while (mOffset > itemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mOffset -= itemHeight;
                }
                while (mOffset < -itemHeight / 2 && mSelected < mData.size() - 1) {
                    mSelected++;
                    mOffset += itemHeight;
                }
                if (mListener != null) {
                    mListener.selecting(mSelected, mData.get(mSelected));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The leftover offset is dropped, so the wheel snaps to mSelected on release.
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.endSelect(mSelected, mData.get(mSelected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * In both callbacks, id is the item's index in mData.
     */
    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
