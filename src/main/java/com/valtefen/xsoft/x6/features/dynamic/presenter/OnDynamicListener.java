/*
 * Callbacks of the list-side model: a plain dynamic list or its failure with a code, the main feed
 * (flagged when it came from cache), a topic's feed and the outcome of publishing. Like results
 * carry the item's list position along with the new count and type.
 */
package com.valtefen.xsoft.x6.features.dynamic.presenter;

import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.MainDynamicResponse;
import com.valtefen.xsoft.x6.entity.dynamic.TopicDynamicResponse;

import java.util.ArrayList;

/**
 * Results of DynamicModel.
 */
public interface OnDynamicListener {
    void onLoadDynamics(ArrayList<Dynamic> dynamics);

    void onLoadDynamicsFailed(String msg, int code);

    void onLoadMainDynamics(MainDynamicResponse response, boolean fromCache);

    void onLoadTopicDynamics(TopicDynamicResponse response);

    void onSubmitDynamic(boolean success, String msg);

    void onSubmitLike(int position, int acclaimNum, int type);

    void onSubmitLikeFailed(int position, String msg);
}
