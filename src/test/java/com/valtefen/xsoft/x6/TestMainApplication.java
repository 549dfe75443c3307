package com.valtefen.xsoft.x6;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric runs this in place of MainApplication (its rule for a class named "Test" + the
 * manifest's application). Its ApplicationInfo has no native library folder, which Fresco's
 * SoLoader reads when it starts; in test mode SoLoader loads through System.loadLibrary instead.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
