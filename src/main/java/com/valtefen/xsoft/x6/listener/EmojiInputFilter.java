/*
 * Input filter that replaces each piece of inserted text with the result of
 * EmojiUtil.getSmiledText, so text is converted as it is typed or pasted.
 */
package com.valtefen.xsoft.x6.listener;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.valtefen.xsoft.x6.utils.EmojiUtil;

public class EmojiInputFilter implements InputFilter {
    private Context mContext;

    public EmojiInputFilter(Context context) {
        // The application context is kept so the filter does not hold a reference to the Activity
        // of the view it filters.
        mContext = context.getApplicationContext();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return EmojiUtil.getSmiledText(mContext, source.subSequence(start, end));
    }
}
