package com.valtefen.xsoft.x6.features.dynamic.ui.i;

import com.android.common.mvp.IBaseView;

/**
 * A screen offering the "more" actions of a dynamic.
 */
public interface IDynamicMoreView extends IBaseView {
    void showProgressDialog(boolean show);

    void handleDeleteDynamic(boolean success, String message);

    void handleNotLookTaDynamic(boolean success, String message);
}
