package com.valtefen.xsoft.x6.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;

/**
 * Shows the unread message count on the launcher icon.
 */
public class BadgeUtil {

    /**
     * Sends the unread chat count to launchers that take the badge broadcast.
     */
    public static void updateAppBadge(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        ComponentName component = launch.getComponent();
        int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
