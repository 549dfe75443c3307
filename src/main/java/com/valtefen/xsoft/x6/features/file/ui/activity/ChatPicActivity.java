/*
 * Shows local image files as a swipeable, zoomable full-screen gallery that opens at a chosen
 * index and keeps a "current/total" counter in the toolbar title. initView reads the file list and
 * start index from the launching intent, hands the list to ImagesAdapter, and attaches a page
 * listener that rewrites the title. ImagesAdapter inflates one zoomable view per page, loads the
 * file into it through FrescoUtil, and finishes the activity on a single confirmed tap. The
 * lifecycle and key overrides only wrap the superclass calls with tracing hooks.
 */
package com.valtefen.xsoft.x6.features.file.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.FileInfo;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.activity.BaseActivity;
import com.android.common.views.zoomable.ZoomableDraweeView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.util.ArrayList;

@NBSInstrumented
public class ChatPicActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    private TextView toolbarTitle;
    private ViewPager viewPager;
    private ImagesAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_images);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        // The launching intent must carry a "bundle" extra with an int "position" and a
        // serializable FileInfo list under "list"; without the bundle the getInt call throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int p = bundle.getInt("position");
        ArrayList<FileInfo> infos = (ArrayList<FileInfo>) bundle.getSerializable("list");
        viewPager = (ViewPager) findViewById(R.id.v_images);
        toolbarTitle = (TextView) findViewById(R.id.action_bar_title);
        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        mAdapter = new ImagesAdapter(this, infos);
        viewPager.setAdapter(mAdapter);
        // The jump is made without animation and before the listener is attached, so
        // onPageSelected does not run for the start page; the title for that page is set at the
        // end of this method instead.
        viewPager.setCurrentItem(p, false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // The title is one-based: on the fourth of ten images it reads "4/10". mData is
                // reachable here because the outer class may read the nested adapter's private
                // fields.
                toolbarTitle.setText((viewPager.getCurrentItem() + 1) + "/" + mAdapter.mData.size());
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Initial title from the start index: position 2 of 5 files gives "3/5".
        String title = (p + 1) + "/" + infos.size();
        toolbarTitle.setText(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Static nested class that keeps the activity to build its inflater and to close the viewer on
     * a tap.
     */
    private static class ImagesAdapter extends PagerAdapter {
        private ChatPicActivity mActivity;
        private ArrayList<FileInfo> mData;
        private LayoutInflater inflater;
        ImagesAdapter(ChatPicActivity activity, ArrayList<FileInfo> data) {
            mActivity = activity;
            mData = data;
            inflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and added to the container below; the view itself
            // is returned as the page key, which isViewFromObject matches by identity.
            ZoomableDraweeView contentView = (ZoomableDraweeView) inflater.inflate(R.layout.list_dynamic_preview_image_item, container, false);
            initView(contentView);
            FileInfo fileInfo = mData.get(position);
            // The path is turned into a file URI, so each entry must name a local file.
            FrescoUtil.loadZoomableImage(Uri.fromFile(new File(fileInfo.getFilePath())), contentView);
            container.addView(contentView);
            return contentView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Called when the pager drops a page outside its kept range; the key is the view that
            // instantiateItem added.
            container.removeView((View) object);
        }
        private void initView(ZoomableDraweeView contentView) {
            contentView.setTapListener(new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // onSingleTapConfirmed fires only once the double-tap window has passed, so a
                    // double tap does not close the viewer.
                    mActivity.finish();
                    return super.onSingleTapConfirmed(e);
                }
            });
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
