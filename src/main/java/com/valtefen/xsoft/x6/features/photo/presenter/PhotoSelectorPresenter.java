/*
 * Connects the photo selector view to its media model. Each request method shows the view's
 * progress indicator and asks the model to start a load. The model is built with this presenter as
 * its listener, so results come back through the onLoad callbacks. Each callback hides the
 * progress indicator and passes the result to the view. The one exception is getVideo(String),
 * which returns the model's answer directly and does not touch the progress indicator. onDestroy
 * passes the teardown through to the model.
 */
package com.valtefen.xsoft.x6.features.photo.presenter;

import android.content.Context;
import android.net.Uri;

import com.valtefen.xsoft.x6.features.photo.IPhotoSelectorView;
import com.valtefen.xsoft.x6.features.photo.entity.Album;
import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;
import com.valtefen.xsoft.x6.features.photo.entity.MediaVideo;
import com.valtefen.xsoft.x6.features.photo.model.IPhotoSelectorModel;
import com.valtefen.xsoft.x6.features.photo.model.PhotoSelectorModel;

import java.util.ArrayList;

public class PhotoSelectorPresenter implements IPhotoSelectorPresenter, OnPhotoSelectorListener {

    private IPhotoSelectorView mView;
    private IPhotoSelectorModel mModel;

    public PhotoSelectorPresenter(Context context, IPhotoSelectorView view) {
        this.mView = view;
        // The model gets this presenter as its OnPhotoSelectorListener. That is the only path by
        // which load results reach onLoadAllPhotoList, onLoadAlbumList and onLoadVideo.
        this.mModel = new PhotoSelectorModel(context, this);
    }

    @Override
    public void getAllImageList() {
        mView.showProgress(true);
        mModel.loadAllImageList();
    }

    @Override
    public void getImageAlbumList() {
        mView.showProgress(true);
        mModel.loadImageAlbumList();
    }

    @Override
    public void getImageList(String albumId) {
        mView.showProgress(true);
        mModel.loadImageList(albumId);
    }

    @Override
    public void getVideoAlbumList() {
        mView.showProgress(true);
        mModel.loadVideoAlbumList();
    }

    @Override
    public void getAllVideoList() {
        mView.showProgress(true);
        mModel.loadAllVideoList();
    }

    @Override
    public void getVideoList(String albumId) {
        mView.showProgress(true);
        mModel.loadVideoList(albumId);
    }

    @Override
    public MediaVideo getVideo(String path) {
        // This overload is synchronous. It returns whatever loadVideo(path) gives back, so no
        // progress is shown and no callback follows, unlike the Uri overload below.
        return mModel.loadVideo(path);
    }

    @Override
    public void getVideo(Uri uri) {
        mView.showProgress(true);
        mModel.loadVideo(uri);
    }

    @Override
    public void onLoadAllPhotoList(ArrayList<? extends MediaItem> list) {
        // Progress is hidden before the view handles the list. A load that never calls back leaves
        // the indicator showing.
        mView.showProgress(false);
        mView.handlerLoadAllPhotoList(list);
    }

    @Override
    public void onLoadAlbumList(ArrayList<Album> list) {
        mView.showProgress(false);
        mView.handlerLoadAlbumList(list);
    }

    @Override
    public void onLoadVideo(MediaVideo video) {
        mView.showProgress(false);
        mView.handlerLoadVideo(video);
    }

    @Override
    public void onDestroy() {
        // Only the model is released here. The view reference stays held by this presenter.
        mModel.onDestroy();
    }
}
