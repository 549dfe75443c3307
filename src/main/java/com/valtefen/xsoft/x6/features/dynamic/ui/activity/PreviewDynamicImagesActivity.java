/*
 * Full-screen pager that previews images passed as a JSON array string, starting at a given index.
 * Each array element is either a plain image string or a JSON object read as DynamicImage. The
 * adapter, the menu handler and the long-press handler all resolve an element to an image string
 * that way before use. Paging updates a one-based "current / total" counter in a separate title
 * text view. A single tap closes the screen, and a long press or the more menu opens
 * PreviewImageMoreDialog, whose send action forwards the image to ShareToChatActivity.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicImage;
import com.valtefen.xsoft.x6.features.dynamic.ui.PreviewImageMoreDialog;
import com.valtefen.xsoft.x6.features.share.ui.activity.ShareToChatActivity;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.activity.BaseActivity;
import com.android.common.views.zoomable.DoubleTapGestureListener;
import com.android.common.views.zoomable.ZoomableDraweeView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 预览动态图片
 */
@NBSInstrumented
public class PreviewDynamicImagesActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * data must be a JSON array whose elements are image strings or image objects; position is the
     * zero-based page shown first.
     */
    public static Intent newIntent(Context context, String data, int position) {
        Intent intent = new Intent(context, PreviewDynamicImagesActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("position", position);
        return intent;
    }

    private ViewPager viewPager;
    private TextView textView;
    private ImagesAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_images);
        setTitle(null);
        // The title is cleared and the toolbar made transparent so the image shows behind it. The
        // page counter goes to the text view looked up in initView instead.
        getToolbar().setBackgroundResource(R.color.transparent);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.v_images);
        textView = (TextView) findViewById(R.id.action_bar_title);

        String data = getIntent().getStringExtra("data");
        Gson gson = new Gson();
        // Gson parses string elements as String and object elements as generic maps, so the list
        // can mix both kinds. The later DynamicImage conversions depend on this.
        List<?> tmpData = Arrays.asList(!(gson instanceof Gson) ? gson.fromJson(data, Object[].class)
                : NBSGsonInstrumentation.fromJson(gson, data, Object[].class));
        // Copied into an ArrayList because Arrays.asList returns a fixed-size view backed by the
        // parsed array.
        ArrayList<Object> dataList = new ArrayList<>();
        dataList.addAll(tmpData);

        int position = getIntent().getIntExtra("position", 0);
        mAdapter = new ImagesAdapter(this, dataList);
        viewPager.setAdapter(mAdapter);
        // Passing false jumps straight to the start page without a scroll animation. For example,
        // position 2 in a three-image list opens on the last image.
        viewPager.setCurrentItem(position, false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter is one-based and refreshed whenever the pager scrolls. For example,
                // index 0 of 3 images shows "1 / 3".
                textView.setText(String.format("%d / %d", position + 1, mAdapter.getCount()));
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Opens the more dialog for one resolved image string. Choosing send starts
     * ShareToChatActivity with that image, built from the application context.
     */
    private void showMoreDialog(String previewImage) {
        PreviewImageMoreDialog previewImageMoreDialog = new PreviewImageMoreDialog(this, previewImage);
        previewImageMoreDialog.setOnPreviewClickListener(new PreviewImageMoreDialog.OnPreviewClickListener() {
            @Override
            public void onSendImage(String previewImage) {
                startActivity(ShareToChatActivity.newSendImageIntent(getApplicationContext(), previewImage));
            }
        });
        previewImageMoreDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview_image_more, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);

        if (item.getItemId() == R.id.menu_more) {
            // Looks up the element on the current page. A String is used as is, while a map is
            // serialized back to JSON and parsed as DynamicImage to read its img value.
            Object object = mAdapter.getItem(viewPager.getCurrentItem());
            if (object instanceof String) {
                showMoreDialog(object.toString());
            } else {
                Gson readGson = new Gson();
                Gson writeGson = new Gson();
                showMoreDialog((!(readGson instanceof Gson) ? readGson.fromJson(!(writeGson instanceof Gson) ? writeGson.toJson(object) : NBSGsonInstrumentation.toJson(writeGson, object), DynamicImage.class) : NBSGsonInstrumentation.fromJson(readGson, !(writeGson instanceof Gson) ? writeGson.toJson(object) : NBSGsonInstrumentation.toJson(writeGson, object), DynamicImage.class)).getImg());
            }
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Pager adapter over the mixed list built in initView. Each page is a zoomable image view, and
     * the adapter keeps the activity so pages can close it and open the dialog.
     */
    @NBSInstrumented
    private static class ImagesAdapter extends PagerAdapter {

        private LayoutInflater inflater;
        private ArrayList<Object> mData;
        private PreviewDynamicImagesActivity mActivity;

        public ImagesAdapter(PreviewDynamicImagesActivity activity, ArrayList<Object> data) {
            this.mActivity = activity;
            this.mData = data;
            inflater = LayoutInflater.from(activity);
        }

        /**
         * No bounds check: position must be within 0 to getCount() - 1.
         */
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, so the view is added exactly once below. The same view
            // is returned as the page key, which isViewFromObject relies on.
            ZoomableDraweeView photoView = (ZoomableDraweeView) inflater.inflate(R.layout.list_dynamic_preview_image_item, container, false);
            initView(photoView, position);
            Object item = mData.get(position);
            if (item instanceof String) {
                String imageString = (String) item;
                // Strings containing either host marker have every ",common" removed and are
                // resolved through FrescoUtil.getImageUri with type "img". Any other string is
                // loaded directly as a URI.
                if (imageString.contains("203.0.113.10:8000") || imageString.contains("images.example")) {
                    FrescoUtil.loadZoomableImage(FrescoUtil.getImageUri(imageString.replace(",common", ""), "img"), photoView);
                } else {
                    FrescoUtil.loadZoomableImage(Uri.parse(item.toString()), photoView);
                }
            } else {
                // Non-string elements are Gson maps. The JSON round trip turns them into a
                // DynamicImage, whose img value is resolved through getImageUri with type "img".
                Gson readGson = new Gson();
                Gson writeGson = new Gson();
                FrescoUtil.loadZoomableImage(FrescoUtil.getImageUri((!(readGson instanceof Gson) ? readGson.fromJson(!(writeGson instanceof Gson) ? writeGson.toJson(item) : NBSGsonInstrumentation.toJson(writeGson, item), DynamicImage.class) : NBSGsonInstrumentation.fromJson(readGson, !(writeGson instanceof Gson) ? writeGson.toJson(item) : NBSGsonInstrumentation.toJson(writeGson, item), DynamicImage.class)).getImg(), "img"), photoView);
            }
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view returned by instantiateItem, since that view is itself the page
            // object.
            container.removeView((View) object);
        }

        /**
         * position is captured as final, so each page's long press acts on its own element rather
         * than on whichever page is current.
         */
        private void initView(ZoomableDraweeView photoView, final int position) {
            photoView.setTapListener(new DoubleTapGestureListener(photoView) {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // A single tap closes the whole preview.
                    mActivity.finish();
                    return super.onSingleTapConfirmed(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Uses the same String-or-DynamicImage resolution as the menu handler;
                    // afterwards the default long-press handling still runs.
                    Object object = getItem(position);
                    if (object instanceof String) {
                        mActivity.showMoreDialog(object.toString());
                    } else {
                        Gson readGson = new Gson();
                        Gson writeGson = new Gson();
                        DynamicImage dynamicImage = !(readGson instanceof Gson) ? readGson.fromJson(!(writeGson instanceof Gson) ? writeGson.toJson(object) : NBSGsonInstrumentation.toJson(writeGson, object), DynamicImage.class) : NBSGsonInstrumentation.fromJson(readGson, !(writeGson instanceof Gson) ? writeGson.toJson(object) : NBSGsonInstrumentation.toJson(writeGson, object), DynamicImage.class);
                        mActivity.showMoreDialog(dynamicImage.getImg());
                    }
                    super.onLongPress(e);
                }
            });
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }
    }
}
