/*
 * Media requests from the picker: getVideo(String) returns its video at once, while the void
 * methods give the caller nothing back.
 */
package com.valtefen.xsoft.x6.features.photo.presenter;

import android.net.Uri;

import com.valtefen.xsoft.x6.features.photo.entity.MediaVideo;
import com.android.common.mvp.IBasePresenter;

public interface IPhotoSelectorPresenter extends IBasePresenter {

    void getAllImageList();

    void getImageAlbumList();

    void getImageList(String albumId);

    void getVideoAlbumList();

    void getAllVideoList();

    void getVideoList(String albumId);

    MediaVideo getVideo(String path);

    void getVideo(Uri uri);
}
