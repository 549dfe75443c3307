package com.valtefen.xsoft.x6.videoeditor.view;

import android.app.Activity;
import android.app.ProgressDialog;

import com.valtefen.xsoft.x6.R;

/**
 * One shared "loading" dialog for long jobs.
 */
public class NormalProgressDialog {
    private static ProgressDialog sDialog;

    /**
     * Shows a loading dialog over the activity, replacing one already shown.
     */
    public static void showLoading(Activity activity) {
        stopLoading();
        sDialog = new ProgressDialog(activity);
        sDialog.setMessage(activity.getString(R.string.loading));
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void stopLoading() {
        if (sDialog != null) {
            try {
                sDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the activity's window is gone already
            }
            sDialog = null;
        }
    }
}
