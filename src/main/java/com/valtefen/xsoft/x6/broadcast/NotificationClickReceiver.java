package com.valtefen.xsoft.x6.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the tap on a chat notification and opens the main screen with the message and contact,
 * which then opens the chat.
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    private static final String ACTION_CLICK_NOTIFICATION = "com.valtefen.xsoft.x6.intent.action.CLICK_NOTIFICATION";
    private static final String MAIN_ACTIVITY = "com.valtefen.xsoft.x6.features.main.MainActivity";

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent main = new Intent(ACTION_CLICK_NOTIFICATION);
        main.setClassName(context, MAIN_ACTIVITY);
        // the "message" (EMMessage) and "contact" (Contacts) extras
        main.putExtras(intent);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(main);
    }
}
