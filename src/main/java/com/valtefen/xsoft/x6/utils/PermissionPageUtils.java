/*
 * Sends the user to a screen for granting this app's permissions. The lowercased maker name picks
 * a vendor-specific intent for three known makers. When no maker matches, or that intent has no
 * handler or is refused, the standard application-details settings page for this package opens
 * instead.
 */
package com.valtefen.xsoft.x6.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the screen where the user grants this app's permissions: the vendor's permission manager
 * where one is known, else the app's system settings page.
 */
public class PermissionPageUtils {
    private final Activity mActivity;

    public PermissionPageUtils(Activity activity) {
        mActivity = activity;
    }

    public void jumpPermissionPage() {
        String packageName = mActivity.getPackageName();
        // Lowercasing lets the contains checks match however the maker string is capitalised, and
        // any maker name that merely contains one of the words also matches.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        Intent intent = null;
        if (manufacturer.contains("huawei")) {
            intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
        } else if (manufacturer.contains("xiaomi")) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", packageName);
        } else if (manufacturer.contains("meizu")) {
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", packageName);
        }
        // A null intent means no known maker matched, so the vendor attempt is skipped and the
        // code goes straight to the settings page.
        if (intent != null) {
            try {
                mActivity.startActivity(intent);
                // Returning here keeps the settings page from opening on top of the vendor screen
                // that just started.
                return;
            } catch (ActivityNotFoundException | SecurityException e) {
                // falls back to the system page
            }
        }
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null));
        // This last start has no try block, so an ActivityNotFoundException here reaches the
        // caller.
        mActivity.startActivity(settings);
    }
}
