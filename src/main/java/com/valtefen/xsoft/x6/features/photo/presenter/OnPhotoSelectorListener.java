package com.valtefen.xsoft.x6.features.photo.presenter;

import com.valtefen.xsoft.x6.features.photo.entity.Album;
import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;
import com.valtefen.xsoft.x6.features.photo.entity.MediaVideo;

import java.util.ArrayList;

/**
 * Results of the picker's media store queries, delivered on the main thread.
 */
public interface OnPhotoSelectorListener {

    void onLoadAllPhotoList(ArrayList<? extends MediaItem> list);

    void onLoadAlbumList(ArrayList<Album> list);

    void onLoadVideo(MediaVideo video);
}
