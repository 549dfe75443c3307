/*
 * Two callbacks report a status update: success carries no data and failure carries a message.
 */
package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;

/**
 * Archiving a customer.
 */
public interface IPigeonholeView extends IBaseView {
    void handlerUpdateStatusSuccess();

    void handlerUpdateStatusFailed(String msg);
}
