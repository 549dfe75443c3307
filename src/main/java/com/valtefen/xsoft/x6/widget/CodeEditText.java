/*
 * Draws a four-cell code entry box over a single-line EditText, with each typed character centred
 * in its own cell. initData loads the left, centre and right cell backgrounds and takes the cell
 * size from the left drawable's intrinsic size. It also registers a one-shot pre-draw listener
 * that computes mLeft, the offset that centres the row of cells. onDraw then paints a white band,
 * the four backgrounds and up to four characters, using mLeft and the cell width. Text changes
 * trigger a redraw, and touches are consumed so the cursor stays at the end of the text.
 */
package com.valtefen.xsoft.x6.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.valtefen.xsoft.x6.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

@SuppressLint("AppCompatCustomView")
@SuppressWarnings("unused")
public class CodeEditText extends EditText
{

    /**
     * 默认长度
     */
    private static final int DEFAULT_LENGTH = 4;
    /**
     * WIDTH
     */
    private int mBitmapWidth;
    /**
     * HEIGHT
     */
    private int mBitmapHeight;
    /**
     * 背景画笔
     */
    private Paint mBgPaint = new Paint();
    /**
     * 字符画笔
     */
    private Paint mTextPaint = new Paint();
    /**
     * 0:left;1,2:center;3:right;
     */
    private Drawable[] drawables = new Drawable[DEFAULT_LENGTH];
    /**
     * 左边距
     */
    private int mLeft = 0;

    public CodeEditText(Context context)
    {
        super(context);
        initData();
    }

    public CodeEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initData();
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initData();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 初始化数据
     */
    @SuppressWarnings("deprecation")
    private void initData()
    {
        // Keeps the text on one row. onDraw only draws the first four characters, so any further
        // ones are never shown.
        setSingleLine(true);

        // The indices match the onDraw loop: cell 0 is the left piece, cells 1 and 2 share the
        // centre piece, and cell 3 is the right piece.
        drawables[0] = getResources().getDrawable(R.drawable.bg_register_input_code_left);
        drawables[1] = getResources().getDrawable(R.drawable.bg_register_input_code_center);
        drawables[2] = getResources().getDrawable(R.drawable.bg_register_input_code_center);
        drawables[3] = getResources().getDrawable(R.drawable.bg_register_input_code_right);

        DisplayMetrics metric = getResources().getDisplayMetrics();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.bg_register_input_code_left, options);
        // Every cell is sized from the left drawable alone, so all cells are treated as equal in
        // width and height.
        mBitmapWidth = drawables[0].getIntrinsicWidth();
        mBitmapHeight = drawables[0].getIntrinsicHeight();

        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setStyle(Paint.Style.FILL);// 充满
        // getTextSize() is already in pixels and is scaled again here as dip, so the drawn text
        // grows with density. For example, 16px at density 2 becomes 32px.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getTextSize(), metric));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);// 消除锯齿
        mBgPaint.setColor(Color.WHITE);

        // COMPLEX_UNIT_PX returns the value unchanged, so the view's height is exactly the
        // drawable's intrinsic height.
        setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, mBitmapHeight, metric));

        // 绘制前计算使背景居中的左边距
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            @Override
            public boolean onPreDraw()
            {
                // Example: with a 60px cell the row is 240px wide; a 300px view then gets mLeft =
                // 30, while a view 240px wide or narrower gets 0.
                int bgWidth = mBitmapWidth * DEFAULT_LENGTH;
                int wWidth = getMeasuredWidth();
                if (wWidth > bgWidth)
                {
                    mLeft = (wWidth - bgWidth) / 2;
                } else
                {
                    mLeft = 0;
                }
                // The listener removes itself, so mLeft is computed once and is not recomputed if
                // the width changes later. Returning false cancels this draw pass, so the first
                // frame that is actually drawn already uses the new offset.
                getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    /**
     * 强制使光标在最后,监听点击事件
     *
     * @param event event
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Every event is consumed and super never sees it, so the cursor cannot be placed by
        // touch. A tap takes the focus, shows the keyboard and moves the cursor to the end.
        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(this, 0);
            // Places the cursor after the last character, whatever point was tapped.
            setSelection(length());
        }
        return true;
    }

    /**
     * 画边框
     *
     * @param canvas canvas
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        // The white band is painted after super.onDraw, so it covers whatever the base class drew
        // in that area. Only the cells and the characters drawn below stay visible.
        super.onDraw(canvas);
        int canvasWidth = getWidth();
        int defaultBitmapWidth = mBitmapWidth;
        char[] characters = getText().toString().toCharArray();

        // 白色背景
        canvas.drawRect(0, 0, canvasWidth, mBitmapHeight, mBgPaint);

        // 字体居中偏移处理
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the glyphs vertically. With height 100, ascent -28 and descent 8, the baseline
        // is 50 - 8 + 18 = 60.
        float baseline = getHeight() / 2 - (fm.descent) + ((fm.descent - fm.ascent) / 2);

        // 宽度不足时缩小每格宽度，否则会重叠
        if (canvasWidth <= mBitmapWidth * DEFAULT_LENGTH)
        {
            // Example: a 200px canvas with 60px cells (240px in total) shrinks each cell to 50px.
            defaultBitmapWidth = canvasWidth / DEFAULT_LENGTH;
        }
        int left = mLeft;
        int border = 2;
        for (int i = 0; i < DEFAULT_LENGTH; i++)
        {
            Drawable drawable = drawables[i];
            // The left edge is inset by a 2px border, and the right edge is computed from mLeft,
            // so neighbouring cells leave a 2px gap. With w = 60 and mLeft = 30, cell 0 spans
            // 32..90 and cell 1 spans 92..150.
            drawable.setBounds(left + border, 0, defaultBitmapWidth * (i + 1) + mLeft, drawable.getIntrinsicHeight());
            left += defaultBitmapWidth;
            drawable.draw(canvas);

            // 绘制字符
            if (i < characters.length)
            {
                // x = mLeft + w/2 + w * i, the middle of cell i. With w = 60 and mLeft = 30 this
                // gives 60, 120, 180 and 240.
                int ot = (defaultBitmapWidth / 2) + (defaultBitmapWidth * i) + mLeft;
                char character = characters[i];
                canvas.drawText(String.valueOf(character), ot, baseline, mTextPaint);
            }
        }
        canvas.save();
    }

    /**
     * 改变时重绘
     *
     * @param text text
     * @param start start
     * @param lengthBefore lengthBefore
     * @param lengthAfter lengthAfter
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Schedules a redraw so the cells show each edit.
        postInvalidate();
    }
}
