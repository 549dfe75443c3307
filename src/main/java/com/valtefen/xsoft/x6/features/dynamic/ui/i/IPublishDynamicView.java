/*
 * A single callback reports whether publishing or forwarding succeeded, with a message.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.i;

import com.android.common.mvp.IBaseView;

/**
 * The publish / forward screen.
 */
public interface IPublishDynamicView extends IBaseView {
    void handleSubmitDynamic(boolean success, String msg);
}
