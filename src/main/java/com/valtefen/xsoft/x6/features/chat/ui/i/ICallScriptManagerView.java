/*
 * Callbacks for deleting and reordering call scripts, each given a success flag and message, plus
 * progress-dialog control.
 */
package com.valtefen.xsoft.x6.features.chat.ui.i;

import com.android.common.mvp.IBaseView;

public interface ICallScriptManagerView extends IBaseView {
    void handleDeleteSuccess(boolean success, String message);

    void handleSortSuccess(boolean success, String message);

    void showProgressDialog(boolean show);
}
