package com.valtefen.xsoft.x6.update;

/**
 * Result of an update check.
 */
interface AppUpdaterListener {

    /**
     * A newer version to offer.
     */
    void onLoadNewVersion(AppUpdate appUpdate);

    void onLoadNewVersionFailed(String message);
}
