package com.valtefen.xsoft.x6.features.photo.model;

import android.net.Uri;

import com.valtefen.xsoft.x6.features.photo.entity.MediaVideo;
import com.android.common.mvp.IBaseModel;

/**
 * Media store queries for the picker. A bucket of "all" or null means every album.
 */
public interface IPhotoSelectorModel extends IBaseModel {

    void loadImageAlbumList();

    void loadAllImageList();

    void loadImageList(String bucketDisplayName);

    void loadAllVideoList();

    void loadVideoList(String bucketDisplayName);

    void loadVideoAlbumList();

    MediaVideo loadVideo(String path);

    void loadVideo(Uri uri);
}
