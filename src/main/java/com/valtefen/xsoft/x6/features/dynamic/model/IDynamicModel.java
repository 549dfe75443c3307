/*
 * Each method returns void, so results are delivered outside these signatures. The eight methods
 * match IDynamicPresenter's one for one with the same parameter types, under load names where the
 * presenter uses get.
 */
package com.valtefen.xsoft.x6.features.dynamic.model;

import android.text.Editable;

import com.android.common.mvp.IBaseModel;
import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicCompany;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicLike;
import com.valtefen.xsoft.x6.entity.video.VideoToH5dBean;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;

import java.util.ArrayList;

/**
 * Loads the feeds and sends new, forwarded and liked dynamics.
 */
public interface IDynamicModel extends IBaseModel {
    /**
     * The personal and topic feeds page by number, while the main feed is addressed by a timestamp
     * and an id.
     */
    void loadDynamicList(long uid, int page);

    void loadMainDynamics(long timestamp, long id, boolean loadCache);

    void loadDynamicByTopic(String topic, int page);

    /**
     * Forwarding accepts any BaseDynamic, while knowledge and company shares take the concrete
     * Dynamic and DynamicCompany types.
     */
    void submitShareDynamic(Editable content, int type, BaseDynamic<?> dynamic);

    void submitShareKnowledge(Editable content, int type, Dynamic dynamic);

    void submitDynamicCompay(Editable content, int type, DynamicCompany dynamicCompay);

    /**
     * Text arrives as an Editable, the text type of Android input widgets, and pictures and a
     * video are passed as separate arguments.
     */
    void submitDynamic(Editable content, int type, ArrayList<MediaImage> images, VideoToH5dBean video);

    /**
     * The list position is passed along with the like.
     */
    void submitLike(DynamicLike like, int position);
}
