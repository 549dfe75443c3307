/*
 * Paged topic source: loadTopicList and searchTopic each take a page number, and OnTopicListener
 * carries either a topic list or a failure message back.
 */
package com.valtefen.xsoft.x6.features.dynamic.presenter;

import com.android.common.mvp.IBasePresenter;
import com.valtefen.xsoft.x6.entity.dynamic.Topic;

import java.util.ArrayList;

/**
 * Lists and searches topics.
 */
public interface ITopicPresenter extends IBasePresenter {
    void loadTopicList(int page);

    void searchTopic(String text, int page);

    interface OnTopicListener {
        void onLoadTopic(ArrayList<Topic> topics);

        void onLoadTopicFailed(String msg);
    }
}
