/*
 * A username edit's outcome: success carries nothing, failure a message.
 */
package com.valtefen.xsoft.x6.features.my.ui.i;

import com.android.common.mvp.IBaseView;

public interface IEditUsernameView extends IBaseView {

    void handleEditUsername();

    void handleEditUsernameFailed(String message);
}
