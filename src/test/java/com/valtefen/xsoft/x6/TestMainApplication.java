package com.valtefen.xsoft.x6;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric runs this in place of MainApplication (its rule for a class named "Test" + the
 * manifest's application), once for each test, so each test starts and ends as a process of the
 * app: the statics an earlier test left are reset before the app starts, and the test's requests
 * and servers end with it (AppTestSupport). Its ApplicationInfo has no native library folder,
 * which Fresco's SoLoader reads when it starts; in test mode SoLoader loads through
 * System.loadLibrary instead.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        AppTestSupport.newProcess();
        SoLoader.setInTestMode();
        super.onCreate();
    }

    /** Robolectric calls it after each test (and its @After methods). */
    @Override
    public void onTerminate() {
        AppTestSupport.endProcess();
        super.onTerminate();
    }
}
