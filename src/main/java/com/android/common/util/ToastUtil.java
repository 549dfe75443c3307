/*
 * Shows centered, restyled toasts from text or string resources, and every overload ends in
 * showToast(context, content, level). Only one toast is kept, in the static mToast field: each
 * call cancels the previous toast before making the next, so quick messages replace one another
 * instead of queuing. The class also reads screen size from the display metrics.
 */
package com.android.common.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.R;

/**
 * 统一提示工具
 * */
public class ToastUtil {

    /**
     * Holds the most recently shown toast so that the next call can cancel it.
     */
    private static Toast mToast;

    public static void showToast(@NonNull Context context, String content) {
        showShortToast(context, content);
    }

    public static void showShortToast(@NonNull Context context, String content) {
        showToast(context, content, Toast.LENGTH_SHORT);
    }
    public static void showLongToast(@NonNull Context context, String content) {
        showToast(context, content, Toast.LENGTH_LONG);
    }

    public static void showToast(@NonNull Context context, @StringRes int id) {
        showShortToast(context, id);
    }

    public static void showShortToast(@NonNull Context context, @StringRes int id) {
        // The resource is resolved first, so an empty string resource shows nothing.
        showToast(context, context.getString(id), Toast.LENGTH_SHORT);
    }
    public static void showLongToast(@NonNull Context context, @StringRes int id) {
        showToast(context, context.getString(id), Toast.LENGTH_LONG);
    }

    /**
     * Returns null without showing anything when content is null or empty, and otherwise returns
     * the shown toast; level is a Toast duration such as LENGTH_SHORT.
     */
    public static Toast showToast(@NonNull Context context, String content, int level) {
        if(TextUtils.isEmpty(content)){
            return null;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, content, level);

        View toastView = mToast.getView();
        // Restyles the default toast view: the drawable replaces the system background, and the
        // message TextView, found by android.R.id.message, gets the color resource.
        toastView.setBackgroundResource(R.drawable.bg_toast);

        TextView v = (TextView) toastView.findViewById(android.R.id.message);

        v.setTextColor(context.getResources().getColor(R.color.withe));

        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
        return mToast;
    }

    /**
     * Converts dp to pixels with the screen density and truncates the float result; for example,
     * 10 dp at density 2.0 gives 20 px.
     */
    private static int dipToPixels(@NonNull Context context, int dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipValue, metrics);
    }

    /**
     * Returns widthPixels directly, so the value is in physical pixels with no density conversion.
     */
    public static int getScreenWidthDip(@NonNull Context context) {
        DisplayMetrics metrics = getDM(context);
        return metrics.widthPixels;
    }

    public static int getScreenHeightDip(@NonNull Context context) {
        DisplayMetrics metrics = getDM(context);
        return metrics.heightPixels;
    }

    private static DisplayMetrics getDM(@NonNull Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
