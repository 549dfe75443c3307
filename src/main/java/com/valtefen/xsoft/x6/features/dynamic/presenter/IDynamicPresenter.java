/*
 * Each method has a counterpart in IDynamicModel with the same parameter types. The three get
 * methods correspond to its load methods, and all eight return void.
 */
package com.valtefen.xsoft.x6.features.dynamic.presenter;

import android.text.Editable;

import com.android.common.mvp.IBasePresenter;
import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicCompany;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicLike;
import com.valtefen.xsoft.x6.entity.video.VideoToH5dBean;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;

import java.util.ArrayList;

/**
 * The feeds (main, personal, topic), likes, and publishing or forwarding a dynamic.
 */
public interface IDynamicPresenter extends IBasePresenter {
    /**
     * The main feed is addressed by a timestamp and an id rather than a page number, unlike the
     * two feeds below it.
     */
    void getMainDynamics(long timestamp, long id, boolean loadCache);

    void getDynamicList(long uid, int page);

    void getDynamicByTopic(String topic, int page);

    void submitShareDynamic(Editable text, int type, BaseDynamic<?> dynamic);

    void submitLike(DynamicLike dynamicLike, int position);

    /**
     * The images list and the video ride in the same call as the text and the type.
     */
    void submitDynamic(Editable text, int type, ArrayList<MediaImage> images, VideoToH5dBean video);

    void submitShareKnowledge(Editable text, int type, Dynamic dynamic);

    void submitDynamicCompay(Editable text, int type, DynamicCompany dynamicCompany);
}
