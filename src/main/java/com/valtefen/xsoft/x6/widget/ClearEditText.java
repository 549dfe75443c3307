/*
 * Text field with a clear button: inflates a layout holding an EditText and an ImageView, shows
 * the button only while there is text (and, on focus change, only while focused), and empties the
 * field on click. Callers read and set text and add watchers through this wrapper instead of
 * reaching the inner EditText.
 */
package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.listener.EditTextChangedListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ClearEditText extends FrameLayout {

    private EditText etContent;
    private ImageView btnClear;

    public ClearEditText(Context context) {
        super(context);
        // No attributes here, so no hint is applied.
        initView();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the hint is read, because it assigns etContent.
        initView();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText);

        // Reads android:hint through the custom styleable; a missing hint leaves it null.
        String hint = array.getString(R.styleable.ClearEditText_android_hint);
        etContent.setHint(hint);

        array.recycle();
    }

    private void initView() {
        // attachToRoot is true, so the inflated children become children of this FrameLayout and
        // findViewById below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_edit_text_clear, this, true);

        etContent = (EditText) findViewById(R.id.et_content);
        btnClear = (ImageView) findViewById(R.id.btn_clear);

        btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                etContent.setText(null);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        etContent.addTextChangedListener(new EditTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the button whenever text changes, even without focus; the focus listener
                // narrows this.
                boolean notEmpty = s.length() > 0;
                btnClear.setVisibility(notEmpty ? VISIBLE : GONE);
            }
        });

        etContent.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v.getId() == R.id.et_content) {
                    // Losing focus hides the button even when text remains.
                    btnClear.setVisibility(hasFocus && etContent.length() > 0 ? VISIBLE : GONE);
                }
            }
        });
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        etContent.addTextChangedListener(textWatcher);
    }

    public void setText(CharSequence text) {
        etContent.setText(text);
    }

    /**
     * Returns a String copy, not the live Editable.
     */
    public String getText() { return etContent.getText().toString(); }
}
