/*
 * Loads media-store data for the photo picker. Each async method queries through GalleryUtils on
 * the RxJava io scheduler, then hands the result once to OnPhotoSelectorListener on the Android
 * main thread, and each subscription goes to putCall under a key named after its method. Albums of
 * either kind arrive through onLoadAlbumList, image and video lists both arrive through
 * onLoadAllPhotoList, and the Uri video lookup arrives through onLoadVideo. The path overload of
 * loadVideo runs synchronously and returns its result instead.
 */
package com.valtefen.xsoft.x6.features.photo.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtefen.xsoft.x6.features.photo.entity.Album;
import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;
import com.valtefen.xsoft.x6.features.photo.entity.MediaVideo;
import com.valtefen.xsoft.x6.features.photo.presenter.OnPhotoSelectorListener;
import com.valtefen.xsoft.x6.utils.GalleryUtils;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PhotoSelectorModel extends BaseModel implements IPhotoSelectorModel {
    /**
     * Taken from the Context in the constructor and set to null in onDestroy; every query goes
     * through it.
     */
    private ContentResolver mResolver;// 搜寻SD卡用的
    private OnPhotoSelectorListener mListener;

    public PhotoSelectorModel(Context context, OnPhotoSelectorListener listener) {
        mResolver = context.getContentResolver();
        this.mListener = listener;
    }
  /*
  ########## 加载图片相关 ##########
   */

    @Override
    public void loadImageAlbumList() {
        //执行任务
        putCall("loadImageAlbumList", Observable.create(new Observable.OnSubscribe<ArrayList<Album>>() {
            @Override
            public void call(Subscriber<? super ArrayList<Album>> subscriber) {
                // Runs on an io thread, so the media-store query stays off the main thread.
                ArrayList<Album> albumList = GalleryUtils.queryImageAlbum(mResolver);
                // Emits a single value and never calls onCompleted or onError.
                subscriber.onNext(albumList);
            }
        }).subscribeOn(Schedulers.io())//Scheduler作用域
                .observeOn(AndroidSchedulers.mainThread())//回调线程
                .subscribe(new Action1<ArrayList<Album>>() {
                    // Delivered on the main thread, so the listener may touch views directly.
                    @Override
                    public void call(ArrayList<Album> albums) {
                        //回调给Presenter
                        mListener.onLoadAlbumList(albums);

                    }
                }));
    }

    @Override
    public void loadAllImageList() {
        // Passing null has the same effect as passing "all": null is not equal to "all", so it
        // reaches the query unchanged, and "all" is itself mapped to null.
        loadImageList(null);
    }

    @Override
    public void loadImageList(final String bucketDisplayName) {
        putCall("loadImageList", Observable.create(new Observable.OnSubscribe<ArrayList<? extends MediaItem>>() {
            // The literal "all" is replaced with null before the query; any other name, for
            // example "Camera", is passed through as the album filter.
            @Override
            public void call(Subscriber<? super ArrayList<? extends MediaItem>> subscriber) {
                //执行任务
                ArrayList<? extends MediaItem> mediaList = GalleryUtils.queryByAlbum(mResolver,
                        "all".equals(bucketDisplayName) ? null : bucketDisplayName);
                subscriber.onNext(mediaList);
            }
        }).subscribeOn(Schedulers.io())//Scheduler作用域
                .observeOn(AndroidSchedulers.mainThread())//回调线程
                .subscribe(new Action1<ArrayList<? extends MediaItem>>() {
                    // Results go to onLoadAllPhotoList even when they are filtered to one album.
                    @Override
                    public void call(ArrayList<? extends MediaItem> mediaItems) {
                        //回调给Presenter
                        mListener.onLoadAllPhotoList(mediaItems);

                    }
                }));
    }


  /*
  ########## 加载视频相关 ##########
   */

    @Override
    public void loadAllVideoList() {
        putCall("loadAllVideoList", Observable.create(new Observable.OnSubscribe<ArrayList<? extends MediaItem>>() {
            // queryVideo gets null as its album argument here, the same value loadVideoList passes
            // for "all".
            @Override
            public void call(Subscriber<? super ArrayList<? extends MediaItem>> subscriber) {
                //执行任务
                ArrayList<MediaVideo> mediaList = GalleryUtils.queryVideo(mResolver, null);
                subscriber.onNext(mediaList);
            }
        }).subscribeOn(Schedulers.io())//Scheduler作用域
                .observeOn(AndroidSchedulers.mainThread())//回调线程
                .subscribe(new Action1<ArrayList<? extends MediaItem>>() {
                    // Videos use the same onLoadAllPhotoList callback as images, so the listener
                    // cannot tell the two kinds apart by callback.
                    @Override
                    public void call(ArrayList<? extends MediaItem> mediaItems) {
                        //回调给Presenter
                        mListener.onLoadAllPhotoList(mediaItems);

                    }
                }));
    }

    @Override
    public void loadVideoList(final String bucketDisplayName) {
        putCall("loadVideoList", Observable.create(new Observable.OnSubscribe<ArrayList<? extends MediaItem>>() {
            // Applies the same "all"-to-null mapping as loadImageList, this time to queryVideo.
            @Override
            public void call(Subscriber<? super ArrayList<? extends MediaItem>> subscriber) {
                //执行任务
                ArrayList<MediaVideo> mediaList = GalleryUtils.queryVideo(mResolver,
                        "all".equals(bucketDisplayName) ? null : bucketDisplayName);
                subscriber.onNext(mediaList);
            }
        }).subscribeOn(Schedulers.io())//Scheduler作用域
                .observeOn(AndroidSchedulers.mainThread())//回调线程
                .subscribe(new Action1<ArrayList<? extends MediaItem>>() {
                    @Override
                    public void call(ArrayList<? extends MediaItem> mediaItems) {
                        //回调给Presenter
                        mListener.onLoadAllPhotoList(mediaItems);
                    }
                }));
    }

    @Override
    public void loadVideoAlbumList() {
        putCall("loadVideoAlbumList", Observable.create(new Observable.OnSubscribe<ArrayList<Album>>() {
            // Runs on an io thread; the album list then reaches onLoadAlbumList, the same callback
            // that image albums use.
            @Override
            public void call(Subscriber<? super ArrayList<Album>> subscriber) {
                ArrayList<Album> albumList = GalleryUtils.queryVideoAlbum(mResolver);
                subscriber.onNext(albumList);
            }
        }).subscribeOn(Schedulers.io())//Scheduler作用域
                .observeOn(AndroidSchedulers.mainThread())//回调线程
                .subscribe(new Action1<ArrayList<Album>>() {
                    @Override
                    public void call(ArrayList<Album> albums) {
                        //回调给Presenter
                        mListener.onLoadAlbumList(albums);
                    }
                }));
    }

    /**
     * Runs on the caller's thread and blocks until the query returns. The selection matches rows
     * whose DATA column equals path exactly, and GalleryUtils.getVideo receives a cursor holding
     * the four projected columns.
     */
    @Override
    public MediaVideo loadVideo(String path) {
        //按文件路径查询视频表中的对应行
        Cursor cursor = mResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATA}, MediaStore.Video.Media.DATA + "=?", new String[]{path}, null);
        return GalleryUtils.getVideo(mResolver, cursor);
    }

    @Override
    public void loadVideo(final Uri uri) {
        // Unlike the path overload, this runs asynchronously and reports through onLoadVideo
        // instead of returning a value.
        putCall("loadVideo", Observable.create(new Observable.OnSubscribe<MediaVideo>() {
            @Override
            public void call(Subscriber<? super MediaVideo> subscriber) {
                // No selection is given, so every row the Uri addresses is returned;
                // ContentResolver.query may return null, and that value is passed to getVideo as
                // is.
                Cursor cursor = mResolver.query(uri, new String[]{
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE,
                        MediaStore.Video.Media.DATA}, null, null, null);
                subscriber.onNext(GalleryUtils.getVideo(mResolver, cursor));
            }
        }).subscribeOn(Schedulers.io())//Scheduler作用域
                .observeOn(AndroidSchedulers.mainThread())//回调线程
                .subscribe(new Action1<MediaVideo>() {
                    @Override
                    public void call(MediaVideo mediaVideo) {
                        //回调给Presenter
                        mListener.onLoadVideo(mediaVideo);
                    }
                }));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup, so the model keeps no link to the Context's resolver.
        mResolver = null;
    }
}
