package com.valtefen.xsoft.x6.utils;

import android.text.TextUtils;

/**
 * String helpers shared by list rows and forms.
 */
public class StringUtils {

    /**
     * True for null, "" and text of blanks only.
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * "" becomes null, so a TextView falls back to its hint.
     */
    public static String emptyToNull(String text) {
        return TextUtils.isEmpty(text) ? null : text;
    }

    /**
     * A customer without an address shows "暂无地址".
     */
    public static String getCustomerAddress(String address) {
        return TextUtils.isEmpty(address) ? "暂无地址" : address;
    }

    /**
     * Length of the text, 0 for null.
     */
    public static int getLength(String text) {
        return text == null ? 0 : text.length();
    }
}
