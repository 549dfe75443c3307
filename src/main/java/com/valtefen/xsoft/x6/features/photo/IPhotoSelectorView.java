package com.valtefen.xsoft.x6.features.photo;

import com.valtefen.xsoft.x6.features.photo.entity.Album;
import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;
import com.valtefen.xsoft.x6.features.photo.entity.MediaVideo;
import com.android.common.mvp.IBaseView;

import java.util.ArrayList;

/**
 * The picker screen: it shows the media of one album, the album list and a recorded video.
 */
public interface IPhotoSelectorView extends IBaseView {

    void handlerLoadAllPhotoList(ArrayList<? extends MediaItem> data);

    void handlerLoadAlbumList(ArrayList<Album> data);

    void handlerLoadVideo(MediaVideo video);
}
