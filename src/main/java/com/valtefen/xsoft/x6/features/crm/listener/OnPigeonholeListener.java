package com.valtefen.xsoft.x6.features.crm.listener;

/**
 * Result of archiving a customer.
 */
public interface OnPigeonholeListener {
    void onUpdateStatusSuccess();

    void onUpdateStatusFailed(String msg);
}
