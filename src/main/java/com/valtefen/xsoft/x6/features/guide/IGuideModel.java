package com.valtefen.xsoft.x6.features.guide;

import com.android.common.mvp.IBaseModel;

import java.util.List;

/**
 * Sends the guide steps the user has seen to the server.
 */
public interface IGuideModel extends IBaseModel {

    void commitData(List<String> steps);
}
