/*
 * A WebChromeClient that turns page JavaScript dialogs into native UI: an alert becomes a toast,
 * and confirm and prompt become AlertDialogs built on mContext. Each JS dialog callback returns
 * true and resolves its JsResult from whichever path the user takes: the positive button confirms,
 * while the negative button or a back press cancels. This unblocks the waiting script. Page titles
 * are passed on to the host activity. mContext must be able to host dialogs, and for titles it
 * must be a WebViewBrowserActivity.
 */
package com.valtefen.xsoft.x6.features.crm.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.ui.activity.WebViewBrowserActivity;
import com.android.common.util.ToastUtil;

/**
 * WebView扩展类 显示WebView页面JS交互信息
 */
public class SimpleWebChromeClient extends WebChromeClient {
    private static final String LOG_TAG = "SimpleWebChromeClient";

    private Context mContext;
    public SimpleWebChromeClient(Context context) {
        mContext = context;
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        Log.i(LOG_TAG, "onJsBeforeUnload " + url);
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsTimeout() {
        Log.i(LOG_TAG, "onJsTimeout");
        return super.onJsTimeout();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
        // The alert is shown as a toast and confirmed at once, so the script continues without
        // waiting for the user.
        ToastUtil.showToast(view.getContext(), message);
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        // Returning true below tells the WebView this client owns the dialog, and the result stays
        // pending until a button or back press resolves it.
        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle(R.string.alert)
                .setCancelable(true)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                })
                .create();
        // Outside touches do not dismiss, so the dialog only closes through a button or back, and
        // each of these resolves the result.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
            final JsPromptResult result) {
        // The script's message becomes the dialog title, and the input field comes from
        // layout_js_prompt.
        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle(message)
                .setView(R.layout.layout_js_prompt)
                .setCancelable(true)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The field is looked up on the dialog itself, and its text is handed back
                        // to the script as the prompt's return value.
                        EditText editText = (EditText) ((AlertDialog) dialog).findViewById(R.id.et_value);
                        result.confirm(editText.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The dialog content is only inflated once show() runs, so the field is looked up and
        // filled after that call.
        EditText editText = (EditText) dialog.findViewById(R.id.et_value);
        editText.setText(defaultValue);
        // Puts the cursor at the end of the default text; a null or empty default gives position
        // 0.
        int length = TextUtils.isEmpty(defaultValue) ? 0 : defaultValue.length();
        editText.setSelection(length);
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {

        super.onReceivedTitle(view, title);
        // A null title leaves the activity title unchanged.
        if (title == null) {
            return;
        }
        // This one fixed title is also ignored; any other title goes to the host, which is cast to
        // WebViewBrowserActivity, so another context type throws ClassCastException.
        if (title.equals("云智装")) {
            return;
        }
        ((WebViewBrowserActivity) mContext).setTitle(title);
    }
}
