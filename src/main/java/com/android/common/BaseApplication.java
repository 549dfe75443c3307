package com.android.common;

import android.app.Application;

/**
 * Keeps the process's Application so that code without a Context can reach one.
 */
public class BaseApplication extends Application {

    private static BaseApplication sContext;

    /**
     * The running Application, set when it is created.
     */
    public static BaseApplication getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }
}
