/*
 * Hosts the image preview pager and its toolbar menu, and leaves subclasses to supply the image
 * list and the adapter that maps items to Uris. The view is inflated once and cached; initView
 * binds the ViewPager before the abstract initData runs. setAdapter then builds the adapter
 * through setupAdapter and jumps to the starting page taken from the arguments. The menu's more
 * item opens a dialog for the current page, and the dialog's send action starts a share-to-chat
 * screen with that image's Uri string. The lifecycle overrides only wrap the superclass calls in
 * tracing hooks.
 */
package com.valtefen.xsoft.x6.features.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.dynamic.ui.PreviewImageMoreDialog;
import com.valtefen.xsoft.x6.features.share.ui.activity.ShareToChatActivity;
import com.android.common.fragment.BaseFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

/**
 * 封装图片预览的Fragment
 */
@NBSInstrumented
public abstract class BasePicturesPreviewFragment<T> extends BaseFragment implements Toolbar.OnMenuItemClickListener{
    public NBSTraceUnit _nbs_trace;
    private View contentView;
    private ViewPager viewPager;
    private BasePicturesPreviewAdapter<T> mAdapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.common.BasePicturesPreviewFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // Because contentView is cached, a repeated onCreateView returns the same hierarchy and
        // does not rerun initView or initData, so the effects of initData happen once per fragment
        // instance.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_crm_pictures, container, false);
            initView();
            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.common.BasePicturesPreviewFragment");
        return contentView;
    }

    private void initView() {
        viewPager = (ViewPager) contentView.findViewById(R.id.v_images);
    }

    /**
     * Needs viewPager bound by onCreateView and non-null arguments. The optional position argument
     * defaults to 0 and is applied without animation, so for example position 3 opens straight on
     * the fourth image.
     */
    public void setAdapter(ArrayList<T> data) {
        int position = getArguments().getInt("position", 0);
        mAdapter = setupAdapter(data);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(position, false);
    }
        /**
         * 显示更多
         * @param data 图片数据
         */
    private void showMoreDialog(T data){
        // The dialog receives the adapter's Uri for the item as a string, and onSendImage passes
        // that same string to the share screen.
        PreviewImageMoreDialog dialog = new PreviewImageMoreDialog(getActivity(),mAdapter.getUri(data).toString());
        dialog .setOnPreviewClickListener(new PreviewImageMoreDialog.OnPreviewClickListener() {
            @Override
            public void onSendImage(String url) {
                startActivity(ShareToChatActivity.newSendImageIntent(getContext(), url));
            }
        });
        dialog.show();
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        NBSActionInstrumentation.onMenuItemClickEnter(item, this);
        // Every menu item is reported as handled by returning true, but only menu_more acts. It
        // reads the item under the pager's current page, so setAdapter must already have run.
        if (item.getItemId() == R.id.menu_more) {
            showMoreDialog(mAdapter.getItem(viewPager.getCurrentItem()));
        }
        NBSActionInstrumentation.onMenuItemClickExit();
        return true;
    }

    /**
     * 设置适配器
     * @param data  图片的数据，类型可以是url或uri
     * @return  图片显示的适配器
     */
    public abstract BasePicturesPreviewAdapter<T> setupAdapter(ArrayList<T> data);
    /**
     *  初始化数据
     */
     public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.common.BasePicturesPreviewFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.common.BasePicturesPreviewFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.common.BasePicturesPreviewFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.common.BasePicturesPreviewFragment");
    }
}
