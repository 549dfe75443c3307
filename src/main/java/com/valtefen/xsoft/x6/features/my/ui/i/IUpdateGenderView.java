/*
 * A gender update's outcome as one flag plus its message.
 */
package com.valtefen.xsoft.x6.features.my.ui.i;

import com.android.common.mvp.IBaseView;

public interface IUpdateGenderView extends IBaseView {

    void handleUpdateGender(boolean success, String message);
}
