/*
 * Callbacks for loading positions: one takes the loaded list, the other a message when loading
 * fails.
 */
package com.valtefen.xsoft.x6.features.crm.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.UserPosition;

import java.util.ArrayList;

/**
 * The team position picker.
 */
public interface IChoiceUserPositionView extends IBaseView {
    void handlerPosition(ArrayList<UserPosition> positions);

    void handlerPositionFailed(String msg);
}
