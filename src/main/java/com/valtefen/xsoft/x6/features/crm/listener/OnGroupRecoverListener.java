package com.valtefen.xsoft.x6.features.crm.listener;

/**
 * Result of recovering a team group.
 */
public interface OnGroupRecoverListener {
    void onRecoverGroupSuccess();

    void onRecoverGroupFailed(String msg);
}
