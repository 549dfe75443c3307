/*
 * Pages a list of images through a ViewPager for full-screen preview, and subclasses decide only
 * how each item becomes a Uri. Each page is a zoomable drawee view that is inflated per position,
 * loaded through FrescoUtil from getUri, and added to the container. The view itself is the page
 * key, so isViewFromObject compares by identity and destroyItem removes that same view. A single
 * tap on any page finishes the activity hosting the fragment.
 */
package com.valtefen.xsoft.x6.features.common;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.views.zoomable.ZoomableDraweeView;

import java.util.ArrayList;

/**
 * 封装图片预览的适配器Adapter
 *
 */
public abstract class BasePicturesPreviewAdapter<T> extends PagerAdapter {
    private LayoutInflater inflater;
    private ArrayList<T> mData;
    private BasePicturesPreviewFragment mFragment;
    /**
     * The inflater comes from the fragment's context, so the fragment must be attached when the
     * adapter is built.
     */
    public BasePicturesPreviewAdapter(final BasePicturesPreviewFragment fragment,ArrayList<T> data) {
        mFragment = fragment;
        mData = data;
        inflater = LayoutInflater.from(fragment.getContext());
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, but getItem has no such guard and throws for a null
        // list or for a position outside the list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomableDraweeView imageView = (ZoomableDraweeView) inflater.inflate(R.layout.list_dynamic_preview_image_item, container, false);
        initView(imageView, position);
        FrescoUtil.loadZoomableImage(getUri(mData.get(position)), imageView);
        container.addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void initView(ZoomableDraweeView imageView, final int position) {
        imageView.setTapListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                mFragment.getActivity().finish();
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);

            }
        });
    }

    /**
     * 获取显示图片的Url或Uri
     * @param data 图片数据
     * @return 图片的Uri
     */
    public abstract Uri getUri(T data);
}
