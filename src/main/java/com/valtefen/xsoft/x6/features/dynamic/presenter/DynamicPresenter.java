/*
 * Presenter shared by the post feed screens and the post publishing screen. Each constructor sets
 * only one of the two view fields. Feed requests such as the main feed, a user's list, a topic's
 * list and likes therefore need the IMainDynamicView constructor. Publish requests such as new
 * posts, shares and company posts need the IPublishDynamicView constructor. Every request shows
 * progress on its view and goes to one DynamicModel. The model reports through the
 * OnDynamicListener callbacks, which hide progress and forward the result. The exception is the
 * cached main-feed response, which leaves progress shown. onDestroy releases the model and both
 * views.
 */
package com.valtefen.xsoft.x6.features.dynamic.presenter;

import android.text.Editable;

import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicCompany;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicLike;
import com.valtefen.xsoft.x6.entity.dynamic.MainDynamicResponse;
import com.valtefen.xsoft.x6.entity.dynamic.TopicDynamicResponse;
import com.valtefen.xsoft.x6.entity.video.VideoToH5dBean;
import com.valtefen.xsoft.x6.features.dynamic.model.DynamicModel;
import com.valtefen.xsoft.x6.features.dynamic.model.IDynamicModel;
import com.valtefen.xsoft.x6.features.dynamic.ui.i.IMainDynamicView;
import com.valtefen.xsoft.x6.features.dynamic.ui.i.IPublishDynamicView;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;

import java.util.ArrayList;

public class DynamicPresenter implements IDynamicPresenter, OnDynamicListener {

    private IMainDynamicView mainDynamicView;
    private IPublishDynamicView publishDynamicView;
    private IDynamicModel model;

    /**
     * Feed-screen constructor. publishDynamicView stays null.
     */
    public DynamicPresenter(IMainDynamicView view) {
        mainDynamicView = view;
        model = new DynamicModel(this);
    }

    /**
     * Publish-screen constructor. mainDynamicView stays null.
     */
    public DynamicPresenter(IPublishDynamicView view) {
        publishDynamicView = view;
        model = new DynamicModel(this);
    }

    @Override
    public void getMainDynamics(long timestamp, long id, boolean loadCache) {
        // Progress is shown with loadCache set or not.
        mainDynamicView.showProgress(true);
        model.loadMainDynamics(timestamp, id, loadCache);
    }

    @Override
    public void getDynamicList(long uid, int page) {
        mainDynamicView.showProgress(true);
        model.loadDynamicList(uid, page);
    }

    @Override
    public void getDynamicByTopic(String topic, int page) {
        // Results for this request come back through onLoadTopicDynamics.
        mainDynamicView.showProgress(true);
        model.loadDynamicByTopic(topic, page);
    }

    @Override
    public void submitShareDynamic(Editable text, int type, BaseDynamic<?> dynamic) {
        publishDynamicView.showProgress(true);
        model.submitShareDynamic(text, type, dynamic);
    }

    @Override
    public void submitLike(DynamicLike dynamicLike, int position) {
        // The list position is carried through the model and returned in onSubmitLike or
        // onSubmitLikeFailed, so the view updates the right row. No progress is shown.
        model.submitLike(dynamicLike, position);
    }

    @Override
    public void submitDynamic(Editable text, int type, ArrayList<MediaImage> filePathLocalUris, VideoToH5dBean videoToH5dBean) {
        publishDynamicView.showProgress(true);
        model.submitDynamic(text, type, filePathLocalUris, videoToH5dBean);
    }

    @Override
    public void submitShareKnowledge(Editable text, int type, Dynamic dynamic) {
        publishDynamicView.showProgress(true);
        model.submitShareKnowledge(text, type, dynamic);
    }

    @Override
    public void submitDynamicCompay(Editable text, int type, DynamicCompany dynamicCompany) {
        publishDynamicView.showProgress(true);
        model.submitDynamicCompay(text, type, dynamicCompany);

    }

    @Override
    public void onLoadDynamics(ArrayList<Dynamic> dynamics) {
        mainDynamicView.showProgress(false);
        // Progress is hidden before the list reaches the view, on both success and failure.
        mainDynamicView.handleLoadDynamics(dynamics);
    }

    @Override
    public void onLoadDynamicsFailed(String msg, int err) {
        mainDynamicView.showProgress(false);
        mainDynamicView.handleLoadDynamicsFailed(msg, err);
    }

    @Override
    public void onLoadMainDynamics(MainDynamicResponse response, boolean fromCache) {
        // Only a network response hides progress here. A fromCache response goes to the view
        // without showProgress(false).
        if (!fromCache) {
            mainDynamicView.showProgress(false);
        }
        // fromCache is passed on so the view can tell cached content from fresh content.
        mainDynamicView.handleLoadMainDynamic(response, fromCache);
    }

    @Override
    public void onSubmitDynamic(boolean flag, String msg) {
        publishDynamicView.showProgress(false);
        // Success and failure share this one callback, with flag telling them apart. Progress is
        // always cleared first.
        publishDynamicView.handleSubmitDynamic(flag, msg);
    }

    @Override
    public void onSubmitLike(int position, int acclaimNum, int type) {
        mainDynamicView.handleSubmitLike(position, acclaimNum, type);
    }

    @Override
    public void onSubmitLikeFailed(int position, String msg) {
        mainDynamicView.handleSubmitLikeFailed(position, msg);
    }

    @Override
    public void onLoadTopicDynamics(TopicDynamicResponse response) {
        mainDynamicView.showProgress(false);
        mainDynamicView.handleLoadTopicDynamic(response);
    }

    @Override
    public void onDestroy() {
        // The null check makes a second onDestroy harmless. The views are cleared afterwards in
        // every case.
        if (model != null) {
            model.onDestroy();
        }

        mainDynamicView = null;
        publishDynamicView = null;
        model = null;
    }
}
