/*
 * Calls a list presenter makes on a feed screen: a page of dynamics, or a failure together with
 * the page it was for; a main or topic feed response, with the main one flagged when it came from
 * cache; and like results tied to an item's position.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.MainDynamicResponse;
import com.valtefen.xsoft.x6.entity.dynamic.TopicDynamicResponse;

import java.util.ArrayList;

/**
 * A dynamic list: the main feed, a user's dynamics or a topic's dynamics.
 */
public interface IMainDynamicView extends IBaseView {
    void handleLoadDynamics(ArrayList<Dynamic> dynamics);

    void handleLoadDynamicsFailed(String message, int currentPage);

    void handleLoadMainDynamic(MainDynamicResponse response, boolean fromCache);

    void handleLoadTopicDynamic(TopicDynamicResponse response);

    void handleSubmitLike(int position, int totalLike, int acclaimed);

    void handleSubmitLikeFailed(int position, String message);
}
