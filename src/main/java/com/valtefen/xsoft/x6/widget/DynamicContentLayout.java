/*
 * Shows a dynamic's formatted content, with a button that switches between "view full text" and
 * "collapse". onMeasure first measures the content with no line limit to count its lines. It shows
 * the button only when there are more than six lines, and caps the content at six lines while
 * collapsed. The expanded state is either local or shared through the adapter's expanded position,
 * which allows one expanded item per adapter. Text passed in is reformatted by dealCharSequence,
 * which puts a parenthesised status in colour on its own line.
 */
package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.DynamicListAdapter;
import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 内容信息
 */

public class DynamicContentLayout extends LinearLayout
{

    private static final int DEFAULT_LINES = 6;
    private TextView tvContent;
    private TextView btnSeeFullStory;
    private boolean isExpended = false;
    private DynamicListAdapter mAdapter;
    private int mPosition;
    private boolean isAttached = false;

    public DynamicContentLayout(Context context)
    {
        this(context, null);
    }

    public DynamicContentLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public DynamicContentLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // ensureView must find tv_content and btn_detail here, because onMeasure dereferences both
        // for every measure pass.
        ensureView();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        isAttached = true;
    }

    /**
     * Stacks visible children vertically: the height is the sum of heights plus vertical margins,
     * and the width is the widest child plus margins, each plus this layout's padding.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int count = getChildCount();

        int maxHeight = 0;
        int maxWidth = 0;

        // Child views are laid out along the vertical axis
        int childState = 0;

        for (int i = 0; i < count; i++)
        {
            final View child = getChildAt(i);
            if (child == null)
            {
                continue;
            }

            if (child.getVisibility() != GONE)
            {
                // The cast relies on LinearLayout's generated params, which extend
                // MarginLayoutParams.
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

                int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
                int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);

                if (child == tvContent)
                {
                    // Clears any earlier six-line cap, so getLineCount() counts the full text and
                    // the button can reappear after content changes.
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                    btnSeeFullStory.setVisibility(tvContent.getLineCount() > DEFAULT_LINES ? VISIBLE : GONE);
                    // 未展开时限制为默认行数
                    if (!isExpended && tvContent.getLineCount() > DEFAULT_LINES)
                    {
                        // A fixed child height gives an EXACTLY spec of that size regardless of
                        // padding. For example, a line height of 40 gives 240px.
                        childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin,
                                tvContent.getLineHeight() * DEFAULT_LINES);
                        tvContent.setMaxLines(DEFAULT_LINES);
                        tvContent.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                    }
                } else
                {
                    child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                }
                // For non-negative margins this equals height plus both margins; a negative total
                // margin leaves the bare height.
                maxHeight += Math.max(child.getMeasuredHeight(),
                        child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                childState = combineMeasuredStates(childState, child.getMeasuredState());
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
        }

        maxHeight += getPaddingTop() + getPaddingBottom();
        maxWidth += getPaddingLeft() + getPaddingRight();

        // Check against our minimum height and width
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

        // The width carries the children's combined measured states, but the height is resolved
        // with state 0.
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                resolveSizeAndState(maxHeight, heightMeasureSpec, 0));

        Log.i("DynamicContentLayout", "getMeasuredHeight " + tvContent.getMeasuredHeight() + " isExpended " + isExpended);
    }

    public void setAdapter(DynamicListAdapter mAdapter, BaseDynamic<?> dynamic, int position)
    {
        // A null dynamic leaves the previous text, position and state untouched.
        if (dynamic == null)
        {
            return;
        }

        this.mAdapter = mAdapter;
        mPosition = position;

        CharSequence content = DynamicContentInputFilter.getFormatDynamicContent(getContext(), dynamic);
        tvContent.setText(dealCharSequence(content));
        // Visibility depends on the raw content, not on the formatted text.
        setVisibility(TextUtils.isEmpty(dynamic.getContent()) ? GONE : VISIBLE);

        // 是否已经处于展开状态
        if (this.mAdapter.getExpandedPosition() == this.mPosition)
        {
            // The adapter's shared position decides the state, so a recycled view picks up the
            // right label for its new position.
            isExpended = true;
            btnSeeFullStory.setText(R.string.collapse);
        } else
        {
            isExpended = false;
            btnSeeFullStory.setText(R.string.view_full_text);
        }
    }

    //处理工作流的字符
    private CharSequence dealCharSequence(CharSequence text)
    {
        if (text == null)
        {
            return text;
        }
        // A String has no spans and is returned as is. Any other CharSequence must be Spannable,
        // or the cast below throws.
        if (text instanceof String)
        {
            return text;
        } else
        {
            Spannable spanned = (Spannable) text;
            String textString = text.toString();

            //如果包含项目跟踪或者客户跟踪文字，将状态文字改色且另起一行
            if (textString.contains("项目跟踪") || textString.contains("客户跟踪"))
            {
                //正则表达式，提取括号内的文字
                Matcher matcher = Pattern.compile("(?<=\\()[^\\)]+(?=\\))").matcher(spanned.toString());
                // The lookarounds match the first run of non-')' characters between '(' and ')',
                // anywhere in the text. Example: "A(B)C" gives start 2 and end 3, so the result is
                // "A" + "[B]\n" + "C".
                if (matcher.find())
                {
                    //状态文字起始位置
                    int startIndex = matcher.start();
                    //状态文字终止位置
                    int endIndex = matcher.end();
                    //提取状态文字前的文字
                    Spannable spanneds = (Spannable) spanned.subSequence(0, startIndex - 1);
                    //提取状态文字后的文字
                    Spannable spanneda = (Spannable) spanned.subSequence(endIndex + 1, textString.length());
                    //得到状态文字
                    String state = textString.substring(startIndex, endIndex);

                    String append = "[" + state + "]\n";
                    Spannable spannableState = new SpannableString(append);
                    // The colour covers the brackets and the state but not the trailing newline.
                    spannableState.setSpan(new ForegroundColorSpan(getStateColor(state)), 0, append.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    SpannableStringBuilder spannable = new SpannableStringBuilder();
                    spannable.append(spanneds == null ? new SpannableString("") : spanneds);
                    spannable.append(spannableState);
                    spannable.append(spanneda == null ? new SpannableString("") : spanneda);

                    return spannable;
                }
            }
            return text;
        }
    }

    //根据状态返回相应的颜色
    private int getStateColor(String state)
    {
        // Two named states get their own fixed colours, and every other state falls through to a
        // third.
        if (state.equals("未开工"))
        {
            return Color.parseColor("#999999");
        } else if (state.equals("已完工"))
        {
            return Color.parseColor("#5ea4eb");
        } else
        {
            return Color.parseColor("#ff9d4c");
        }
    }

    /**
     * Rebinds the text but keeps the current adapter, position and isExpended, so the button label
     * follows the existing state. Unlike setAdapter, it does not check for null.
     */
    public void setDynamic(BaseDynamic<?> dynamic)
    {
        CharSequence content = DynamicContentInputFilter.getFormatDynamicContent(getContext(), dynamic);
        tvContent.setText(dealCharSequence(content));
        setVisibility(TextUtils.isEmpty(dynamic.getContent()) ? GONE : VISIBLE);

        if (isExpended)
        {
            btnSeeFullStory.setText(R.string.collapse);
        } else
        {
            btnSeeFullStory.setText(R.string.view_full_text);
        }
    }

    private void ensureView()
    {
        // Returns as soon as either view is already known.
        if (tvContent != null || btnSeeFullStory != null)
        {
            return;
        }

        tvContent = (TextView) findViewById(R.id.tv_content);
        btnSeeFullStory = (TextView) findViewById(R.id.btn_detail);
        if (btnSeeFullStory != null)
        {
            btnSeeFullStory.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    toggleDetail();
                }
            });
        }
    }

    /**
     * Without an adapter, this only flips the local flag. With one, tapping a collapsed item makes
     * it the expanded position, which replaces any other, and tapping the expanded item stores -1.
     * Example: with 3 expanded, a tap on 5 stores 5, and a second tap on 5 stores -1.
     */
    public void toggleDetail()
    {
        if (mAdapter == null)
        {
            if (!isExpended)
            {
                isExpended = true;
                btnSeeFullStory.setText(R.string.collapse);
            } else
            {
                isExpended = false;
                btnSeeFullStory.setText(R.string.view_full_text);
            }
        } else
        {
            int position = mAdapter.getExpandedPosition();
            if (position == -1 || position != mPosition)
            {
                position = mPosition;

                isExpended = true;
                btnSeeFullStory.setText(R.string.collapse);
            } else
            {

                position = -1;

                isExpended = false;
                btnSeeFullStory.setText(R.string.view_full_text);
            }

            mAdapter.setExpandedPosition(position);
        }
    }
}
