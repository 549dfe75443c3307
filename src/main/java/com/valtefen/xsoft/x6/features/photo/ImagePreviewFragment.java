/*
 * Shows a swipeable full-screen preview of a list of media items and lets the user tick which ones
 * to keep. The list and the limit arrive as fragment arguments under "data" and "maxChoiceNumber".
 * ImagePagerAdapter owns both the items and the checked sublist, which starts as a copy of the
 * whole list, so every item begins checked. The check box shows the current page's state, and each
 * change updates the adapter and the OK menu text. Both OK and back finish the activity with
 * RESULT_OK and the checked list under "resultData", but only OK adds RESULT_CLICK_OK;
 * KEY_CHECKED_PICTURE carries the checked list through state saving.
 */
package com.valtefen.xsoft.x6.features.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.fragment.BaseFragment;
import com.android.common.views.zoomable.ZoomableDraweeView;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

@NBSInstrumented
public class ImagePreviewFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * 点击‘完成’
     */
    public static final String RESULT_CLICK_OK = "isClickOk";
    /**
     * Bundle key under which onSaveInstanceState stores the checked list and initView restores it.
     */
    private static final String KEY_CHECKED_PICTURE = "checkedPicture";
    public NBSTraceUnit _nbs_trace;
    /**
     * Read from the arguments in initData and used only as the second number in the OK menu title.
     */
    private int maxChoiceNumber;
    /**
     * Null until onCreateOptionsMenu runs, which is why setMenuOkText checks it.
     */
    private MenuItem menuOk;
    private View contentView;
    private CheckBox cbtnPicture;
    private ViewPager viewPager;
    private CheckBox cbtnOriginalImage;
    private ImagePagerAdapter mAdapter;
    /**
     * Kept from onCreate because initView, run later from onCreateView, restores the checked list
     * from it.
     */
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        setHasOptionsMenu(true);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.photo.ImagePreviewFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built once and reused, so initView and initData run a single time; initData
        // runs second, which is harmless because menuOk is still null during initView.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_image_preview, container, false);
            initView();
            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.photo.ImagePreviewFragment");
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Relies on mAdapter, which initView creates, so the view must have been built before
        // state is saved.
        outState.putParcelableArrayList(KEY_CHECKED_PICTURE, mAdapter.getCheckedList());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
        menuOk = menu.findItem(R.id.menu_ok);
        // Sets the title from the current count right away, since check changes made earlier ran
        // while menuOk was still null.
        setMenuOkText();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_ok) {
            // onClickOk finishes the activity, and the super call still runs after it.
            onClickOk();
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        cbtnOriginalImage = contentView.findViewById(R.id.cbtn_original_image);
        viewPager = contentView.findViewById(R.id.v_pager);
        cbtnPicture = contentView.findViewById(R.id.cbtn_picture);
        // The adapter copies this list as its initial checked list, so without saved state every
        // item starts checked.
        mAdapter = new ImagePagerAdapter(getContext(), getArguments().<MediaItem>getParcelableArrayList("data"));
        if (mSavedInstanceState != null) {
            // After re-creation the saved checked list replaces that default, so items the user
            // unticked stay unticked.
            mAdapter.setCheckedList(mSavedInstanceState.<MediaItem>getParcelableArrayList(KEY_CHECKED_PICTURE));
        }

        cbtnPicture.setOnCheckedChangeListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Syncs the box to the new page; any change fires onCheckedChanged, which writes
                // the same state back for this page. Example title: position 2 of 5 items gives 3
                // and 5.
                cbtnPicture.setChecked(mAdapter.isChecked(position));
                setTitle(getString(R.string.format_preview_title, position + 1, mAdapter.getCount()));
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Gap between neighbouring pages; ViewPager takes this value in pixels.
        viewPager.setPageMargin(8);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        // Shows whether item 0 is checked. A change fires onCheckedChanged, which refreshes the
        // menu before the menu has been created.
        cbtnPicture.setChecked(mAdapter.isChecked(0));
    }

    private void initData() {
        maxChoiceNumber = getArguments().getInt("maxChoiceNumber");
    }

    public ArrayList<MediaItem> getSelectedList() {
        // Null only before initView has created the adapter; otherwise it is the adapter's own
        // list, not a copy.
        return mAdapter == null ? null : mAdapter.getCheckedList();
    }

    public void onClickOk() {
        Intent intent = new Intent();
        // The flag lets the caller tell an OK press from a back press, which returns the same
        // "resultData" without it.
        intent.putExtra(RESULT_CLICK_OK, true);
        intent.putExtra("resultData", getSelectedList());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.photo.ImagePreviewFragment");
        super.onResume();
        // Re-applies the 1-based "current of total" title, e.g. item 0 of 4 items gives 1 and 4.
        setTitle(getString(R.string.format_preview_title, viewPager.getCurrentItem() + 1, mAdapter.getCount()));
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.photo.ImagePreviewFragment");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Applies the box state to whichever page is current, then refreshes the count in the OK
        // menu.
        mAdapter.setChecked(viewPager.getCurrentItem(), isChecked);
        setMenuOkText();
    }

    private void setMenuOkText() {
        // Example: 3 checked with a limit of 9 passes 3 and 9 to menu_ok_format and enables the
        // item; 0 checked disables it and shows the plain ok string.
        int count = mAdapter.getCheckedList().size();
        if (menuOk != null) {
            menuOk.setEnabled(count > 0);
            menuOk.setTitle(count > 0 ? getString(R.string.menu_ok_format, count, maxChoiceNumber) : getString(R.string.ok));
        }
    }

    @Override
    public boolean onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("resultData", mAdapter.getCheckedList());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
        return true;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.photo.ImagePreviewFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.photo.ImagePreviewFragment");
    }

    /**
     * Writes the loaded image's quality into a radio button's label; the button is held weakly, so
     * a pending load does not keep it alive.
     */
    static class ImageListener extends BaseControllerListener<ImageInfo> {

        private static final String TAG = "ImageListener";
        private WeakReference<RadioButton> reference;

        public ImageListener(RadioButton button) {
            this.reference = new WeakReference<>(button);
        }

        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
            super.onFinalImageSet(id, imageInfo, anim);
            RadioButton button = reference.get();
            // The label is updated only if the button still exists; the log line runs either way.
            if (button != null) {
                button.setText(button.getContext().getString(R.string.original_image_format, imageInfo.getQualityInfo().getQuality()));
            }
            Log.d(TAG, "quality " + imageInfo.getQualityInfo().getQuality());
        }
    }

    static class ImagePagerAdapter extends PagerAdapter {

        /**
         * The items to page through, in order; every page position indexes into this list.
         */
        private ArrayList<MediaItem> mData;
        /**
         * Subset of mData in the order items were checked; contains is used for membership, so it
         * depends on MediaItem equality.
         */
        private ArrayList<MediaItem> checkedList;
        /**
         * Page views cached by position and never evicted, so a page the user returns to reuses
         * its view.
         */
        private SparseArray<ZoomableDraweeView> views;
        private LayoutInflater inflater;

        public ImagePagerAdapter(Context mContext, ArrayList<MediaItem> data) {
            mData = data;
            // A copy rather than the same list, so unchecking an item never removes it from mData.
            checkedList = mData == null ? new ArrayList<MediaItem>() : new ArrayList<MediaItem>(mData);
            views = new SparseArray<>(getCount());
            inflater = LayoutInflater.from(mContext);
        }

        public void setCheckedList(ArrayList<MediaItem> checkedList) {
            // Stores the given list itself, replacing the default all-checked copy.
            this.checkedList = checkedList;
        }

        public ArrayList<MediaItem> getCheckedList() {
            return checkedList;
        }

        public boolean isChecked(int position) {
            return checkedList.contains(mData.get(position));
        }

        public void setChecked(int targetPosition, boolean checked) {
            MediaItem item = mData.get(targetPosition);
            if (checked) {
                // The contains check keeps duplicates out when the same page is checked twice.
                if (!checkedList.contains(item)) {
                    checkedList.add(item);
                }
            } else {
                checkedList.remove(item);
            }
        }

        @Override
        public ZoomableDraweeView instantiateItem(ViewGroup container, int position) {
            // A cached view is added to the container again, and its image is reloaded each time
            // the page is instantiated.
            ZoomableDraweeView drawee = views.get(position);
            MediaItem storageItem = mData.get(position);
            if (drawee == null) {
                drawee = (ZoomableDraweeView) inflater.inflate(R.layout.list_preview_picture_item, container, false);
                views.append(position, drawee);
            }
            container.addView(drawee);
            // An empty original path loads a null URI instead of building a file URI from an empty
            // path.
            FrescoUtil.loadZoomableImage(TextUtils.isEmpty(storageItem.getOriginalPath()) ? null : Uri.fromFile(new File(storageItem.getOriginalPath())), drawee);
            return drawee;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in views for reuse.
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return mData == null ? 0 : mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds because instantiateItem returns the view itself as the page key.
            return view == object;
        }
    }

}
