/*
 * Callbacks for the call-script class request; ServiceCallScriptFragment treats a null response as
 * empty data.
 */
package com.valtefen.xsoft.x6.features.chat.ui.i;

import com.valtefen.xsoft.x6.entity.script.CallScriptClassResponse;
import com.android.common.mvp.IBaseView;

public interface ICallScriptClassView extends IBaseView {
    void handleCallScriptClass(CallScriptClassResponse data);
    void handleCallScriptClassFailed(String message);
}
