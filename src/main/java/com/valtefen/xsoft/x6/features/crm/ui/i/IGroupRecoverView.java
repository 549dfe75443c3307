/*
 * Two callbacks report the outcome of recovering a group: success carries nothing and failure
 * carries a message.
 */
package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;

/**
 * Recovering a customer team group.
 */
public interface IGroupRecoverView extends IBaseView {
    void handlerRecoverGroupSuccess();

    void handlerRecoverGroupFailed(String msg);
}
