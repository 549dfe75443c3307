/*
 * Callbacks for adding a call script (the new CallScript or an error) and for updating one (a
 * success flag with a message).
 */
package com.valtefen.xsoft.x6.features.chat.ui.i;

import com.valtefen.xsoft.x6.entity.script.CallScript;
import com.android.common.mvp.IBaseView;

public interface ICallScriptAddView extends IBaseView {
    void handleAddSuccess(CallScript callscript);

    void handleAddFailed(String error);

    void handleUpdate(boolean isSucceed, String msg);
}
