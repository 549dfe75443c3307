/*
 * Draws a vertical strip of strings, one per equal-height slot, and turns touches on the strip
 * into a selected index. setLetters and setSelected set the array and index that onDraw reads, and
 * onDraw paints the selected slot in the text color's selected state. dispatchTouchEvent maps the
 * touch y to a slot, clamps it, stores it, notifies the listener and updates an optional dialog
 * TextView, which is shown on down and hidden on up or cancel. The view makes itself invisible
 * when given a null or empty array.
 */
package com.android.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class FastIndexerView extends TextView {

    private static final String TAG = "FastIndexerView";
    private static final int MAX_LETTER_HEIGHT = 60;

    /**
     * Public, so it can be replaced without setLetters; that path skips the selection reset,
     * visibility change and invalidate.
     */
    public String[] letters = null;
    /**
     * State set passed to getColorForState to look up the selected-slot color.
     */
    private int[] stateSelected = {android.R.attr.state_selected};
    /**
     * Optional. It is shown on ACTION_DOWN, hidden on ACTION_UP or ACTION_CANCEL, and its text
     * follows the selected string.
     */
    private TextView mTextDialog;
    private OnTouchLetterChangedListener onTouchingLetterChangedListener;
    /**
     * -1 means nothing is selected; setLetters sets it to 0 for a non-empty array.
     */
    private int mSelectedPosition = -1;

    public FastIndexerView(Context context) {
        super(context);
    }

    public FastIndexerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastIndexerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FastIndexerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    /**
     * 每次setLetters都会刷新view；有字母时setVisibility(View.VISIBLE)，否则setVisibility(View.INVISIBLE)
     */
    public void setLetters(String[] letters) {
        this.letters = letters;
        if (letters == null || letters.length == 0) {
            mSelectedPosition = -1;
            setVisibility(View.INVISIBLE);
        } else {
            // The selection resets to the first entry on every non-empty call, even when the same
            // array is passed again.
            mSelectedPosition = 0;
            setVisibility(View.VISIBLE);
        }
        invalidate();
    }

    public String[] getLetters() {
        return letters;
    }

    /**
     * Ignores unchanged or out-of-range positions and a null array. Unlike a touch, it does not
     * call the listener.
     */
    public void setSelected(int position) {
        if (mSelectedPosition != position && position >= 0 && letters != null && position < letters.length) {
            this.mSelectedPosition = position;
            this.invalidate();
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * @return 取得当前选择的字母
     */
    public String getSelectedLetter() {
        // The array access relies on setLetters and setSelected keeping the index below
        // letters.length.
        if (mSelectedPosition < 0 || letters == null) {
            return "";
        } else {
            return letters[mSelectedPosition];
        }
    }

    /**
     * Selects the first equal entry and leaves the selection unchanged if none matches. A null
     * letterString throws a NullPointerException once the array has entries.
     */
    public void setSelected(String letterString) {
        if (letters == null) {
            return;
        }

        for (int i = 0; i < letters.length; ++i) {
            if (letterString.equals(letters[i])) {
                setSelected(i);
                break;
            }
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (letters == null || letters.length == 0) {
            return;
        }

        int len = letters.length;
        // Integer division leaves any remainder unused at the bottom: 500 px with 26 entries gives
        // 19 px slots and 6 spare px.
        int height = getHeight() - getPaddingBottom() - getPaddingTop();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int letterHeight = height / len;
        // baseline offset of each letter within its slot
        int letterOffset = letterHeight > 20 ? letterHeight / 2 : letterHeight;

        TextPaint mTextPaint = getPaint();

        ColorStateList mTextColor = getTextColors();

        Log.i(TAG, "textColor " + mTextColor);
        for (int i = 0; i < len; ++i) {
            if (i == mSelectedPosition) {
                // Falls back to the default color when the ColorStateList has no selected-state
                // entry.
                mTextPaint.setColor(mTextColor.getColorForState(stateSelected, mTextColor.getDefaultColor()));
            } else {
                mTextPaint.setColor(mTextColor.getDefaultColor());
            }

            float xPos = width / 2 - mTextPaint.measureText(letters[i] != null ? letters[i] : "") / 2;
            // Slot 19, offset 19, top padding 10, i = 2 gives 19*2 + 19 + 10 = 67.
            float yPos = letterHeight * i + letterOffset + getPaddingTop();
            canvas.drawText(letters[i], xPos, yPos, mTextPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        // Consumes every event even when empty, so touches do not pass through.
        if (letters == null || letters.length == 0) {
            return true;
        }

        final int action = event.getAction();
        final float y = event.getY() - getPaddingTop();
        final int oldSelected = mSelectedPosition;
        final int c = letters.length;
        // Equals y * c / innerHeight, truncated. With a 520 px strip, 26 entries and y = 100, this
        // is 5. Truncation toward zero maps y just above the top to 0 as well.
        final int selectedIndex = (int)((y / (getHeight() - getPaddingTop() - getPaddingBottom())) / (1.0f / c));

        Log.i(TAG, "y " + y + " sectionPosition " + selectedIndex);

        int position = 0;

        // A finger dragged above or below the strip is clamped to the first or last entry.
        if (selectedIndex < 0) {
            position = 0;
        } else {
            if (selectedIndex > c - 1) {
                position = c - 1;
            } else {
                position = selectedIndex;
            }
        }

        // DOWN and UP fall through to the selection update below. CANCEL and any other action
        // return first, so they never change the selection.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return true;
        }

        // 如果上一次选择的项和当前选择的不同
        if (oldSelected != position && position >= 0) {
            if (position < letters.length) {
                if (onTouchingLetterChangedListener != null) {
                    // Runs before mSelectedPosition is updated, so getSelectedPosition inside the
                    // callback still returns the previous index.
                    onTouchingLetterChangedListener.onChanged(position, letters[position]);
                }
                if (mTextDialog != null) {
                    mTextDialog.setText(letters[position]);
                }
                mSelectedPosition = position;
                invalidate();
            }
        }

        return true;
    }

    public void setOnTouchLetterChangedListener(OnTouchLetterChangedListener listener) {
        onTouchingLetterChangedListener = listener;
    }

    public interface OnTouchLetterChangedListener {
        void onChanged(int position, String letter);
    }
}
