/*
 * Declares one callback that reports a phone verification outcome as a flag and a message.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.i;

import com.android.common.mvp.IBaseView;

public interface IPhoneVerifyView extends IBaseView{
    void handleVerifySuccess(boolean success,String msg);
}
