/*
 * Receives a page of topics, or a failure message, from the topic presenter.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.i;

import com.android.common.mvp.IBaseView;
import com.valtefen.xsoft.x6.entity.dynamic.Topic;

import java.util.ArrayList;

/**
 * The topic list and topic search.
 */
public interface ITopicView extends IBaseView {
    void handleLoadTopic(ArrayList<Topic> topics);

    void handleLoadTopicFailed(String msg);
}
