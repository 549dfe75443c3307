/*
 * Presenter for the topic list screen. It shows progress, asks TopicModel for a page of all topics
 * or matching topics, and hides progress when either the list or an error message comes back. Both
 * requests land in the same two callbacks, so the view cannot tell a search result from a plain
 * page.
 */
package com.valtefen.xsoft.x6.features.dynamic.presenter;

import com.valtefen.xsoft.x6.entity.dynamic.Topic;
import com.valtefen.xsoft.x6.features.dynamic.model.ITopicModel;
import com.valtefen.xsoft.x6.features.dynamic.model.TopicModel;
import com.valtefen.xsoft.x6.features.dynamic.ui.i.ITopicView;

import java.util.ArrayList;

public class TopicPresenter implements ITopicPresenter, ITopicPresenter.OnTopicListener {

    /**
     * The view reference is cleared in onDestroy.
     */
    private ITopicView mVew;
    private ITopicModel model;

    public TopicPresenter(ITopicView view) {
        mVew = view;
        model = new TopicModel(this);
    }

    @Override
    public void loadTopicList(int page) {
        mVew.showProgress(true);
        model.loadTopicList(page);
    }

    @Override
    public void searchTopic(String text, int page) {
        mVew.showProgress(true);
        model.searchTopic(text, page);
    }

    @Override
    public void onDestroy() {
        // Only a live model is destroyed. mVew is cleared whether or not the model existed.
        if (model != null) {
            model.onDestroy();
            model = null;
        }

        mVew = null;
    }

    @Override
    public void onLoadTopic(ArrayList<Topic> topics) {
        // Progress is hidden before the topics reach the view, on both success and failure.
        mVew.showProgress(false);
        mVew.handleLoadTopic(topics);
    }

    @Override
    public void onLoadTopicFailed(String msg) {
        mVew.showProgress(false);
        mVew.handleLoadTopicFailed(msg);
    }
}
