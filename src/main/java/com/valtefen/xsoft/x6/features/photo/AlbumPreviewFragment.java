/*
 * Lets the user pick images or videos from device albums, or capture a new one with the camera or
 * recorder, and hands the choice back to the calling activity as its result. onCreate reads the
 * limit and media type from the arguments or saved state, and onCreateView inflates the layout
 * once and asks for storage and camera permissions. Once they are granted, initData asks the
 * presenter for the album list; handlerLoadAlbumList checks the remembered album and requests its
 * items, which handlerLoadAllPhotoList puts into the grid. The current selection lives in the
 * photo adapter and is shared by cell taps, the preview screen, camera results and the menu
 * labels. onClickOk or onSingleResult ends the activity with the result, and Builder makes the
 * Intent that starts it.
 */
package com.valtefen.xsoft.x6.features.photo;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.android.common.activity.BaseActivity;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.photo.adapter.AlbumListAdapter;
import com.valtefen.xsoft.x6.features.photo.adapter.PhotoSelectorAdapter;
import com.valtefen.xsoft.x6.features.photo.entity.Album;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;
import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;
import com.valtefen.xsoft.x6.features.photo.entity.MediaVideo;
import com.valtefen.xsoft.x6.features.photo.presenter.IPhotoSelectorPresenter;
import com.valtefen.xsoft.x6.features.photo.presenter.PhotoSelectorPresenter;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.GalleryUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 多图选择，相册管理
 * <pre>
 *     Intent intent = new AlbumPreviewFragment.Builder(context)
 *          //可选,默认为 {@link AlbumPreviewFragment.Builder#TYPE_IMAGE}
 *          .setType(type)
 *          //可选,默认为 9
 *          .setMaxSelectedNumber(maxSelectedNumber)
 * 
 *          //可选,预先选中已经选定的图片
 *          .setSelected(selected)
 * 
 *          //可选,自定义Fragment
 *          .setFragmentClass(YourFragment.class)
 *          .build();
 *          startActivityForResult(intent, 输入请求code);
 * </pre>
 * <p>
 * 多图选择
 */
@NBSInstrumented
public class AlbumPreviewFragment extends BaseFragment implements IPhotoSelectorView, View.OnClickListener, BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Public keys shared by the Builder, the saved state and callers; KEY_SELECTED_DATA is read
     * both from the launch arguments and from the saved bundle.
     */
    public static final String KEY_MEDIA_TYPE = "mediaType";
    public static final String KEY_SELECTED_DATA = "selectedData";
    public static final String KEY_IS_ADD_WATERMARK = "isAddWatermark";
    //=========privates=========
    private static final int DEFAULT_MAX_NUMBER = 9;//最大选择图片值
    /**
     * Saved-state keys; "maxChoiceNumber" is written out as a literal at each use, so the Builder,
     * onCreate and onSaveInstanceState must keep the same spelling.
     */
    private static final String KEY_SELECTED_ALBUM_POSITION = "selectedAlbumPosition";
    private static final String KEY_SAVE_URI = "saveUri";
    /**
     * Request codes that tell apart the results handled in onActivityResult: video capture, camera
     * photo and the preview screen.
     */
    private static final int REQUEST_VIDEO_CODE = 1;//视频返回
    private static final int REQUEST_CAMERA_CODE = 2;//拍照返回
    public static final int REQUEST_PREVIEW_PICTURE_CODE = 3;//图片预览
    public static final int REQUEST_WATERMARK_CODE = 257;//水印请求代码

    private static final String TAG = "AlbumPreviewFragment";
    public NBSTraceUnit _nbs_trace;
    private Toolbar toolbar;
    private View contentView;
    private RecyclerView mListPhoto;//图片预览列表
    private RecyclerView mListAlbum;//分类选择
    private TextView tvAlbum, btnPreview;//分类显示Bar,预览
    private MenuItem menuItem;//确定按钮
    private View flAlbum;//相册遮罩层
    private View vBottomBar;//底部栏

    /**
     * Kept past onCreate because initData runs later, once permissions are granted, and must take
     * the starting selection from this bundle instead of the arguments when the fragment is
     * recreated.
     */
    private Bundle mSavedInstanceState;//恢复数据

    //相机拍照存储地址
    private String mCameraSavePath;

    /**
     * Index into the album adapter of the album whose items fill the grid; restored from saved
     * state and replaced by each album tap.
     */
    private int mSelectedAlbumPosition = 0;

    //==================
    private int maxNumber;//图片数量
    private int mediaType;//媒体类型
    private IPhotoSelectorPresenter mPresenter;
    private PhotoSelectorAdapter mPhotoSelectorAdapter;//图片预览适配器
    private AlbumListAdapter mAlbumListAdapter;
    private ProgressDialog mProgressDialog;

    /**
     * Uses the Looper of the thread that constructs the fragment; onCameraResult posts the queried
     * photo here from the media scanner callback, so handleCamera works on the adapter and views
     * from this thread. msg.obj may be null, which handleCamera ignores.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            MediaImage item = (MediaImage) msg.obj;
            handleCamera(item);
            return true;
        }
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        setHasOptionsMenu(true);
        //获取bundle参数
        if (mSavedInstanceState == null) {
            Bundle bundle = getArguments();
            // A missing or non-positive limit falls back to DEFAULT_MAX_NUMBER; for example, a
            // Builder given setMaxSelectedNumber(0) gives a limit of 9.
            maxNumber = bundle.getInt("maxChoiceNumber", DEFAULT_MAX_NUMBER);
            mediaType = bundle.getInt(KEY_MEDIA_TYPE, Builder.TYPE_IMAGE);
            if (maxNumber <= 0) {
                maxNumber = DEFAULT_MAX_NUMBER;
            }
        } else {
            // Restored values were already checked before they were saved, so no clamp is needed
            // here.
            maxNumber = savedInstanceState.getInt("maxChoiceNumber", DEFAULT_MAX_NUMBER);
            mediaType = mSavedInstanceState.getInt(KEY_MEDIA_TYPE);
            // Restoring the camera path matters when the activity is recreated while the camera
            // app is open, because onActivityResult still needs to know which file to scan.
            mCameraSavePath = mSavedInstanceState.getString(KEY_SAVE_URI);
            mSelectedAlbumPosition = mSavedInstanceState.getInt(KEY_SELECTED_ALBUM_POSITION, 0);
        }
        // The presenter reports back through this view's handlerLoad methods and showProgress.
        mPresenter = new PhotoSelectorPresenter(getContext(), this);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(),"com.valtefen.xsoft.x6.features.photo.AlbumPreviewFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated only once per fragment instance, and a later onCreateView reuses
        // it, so initViews and the permission request run once. Data loading starts in
        // onPermissionGranted, not here.
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.fragment_album_preview, container, false);
            initViews();
            requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),container,"com.valtefen.xsoft.x6.features.photo.AlbumPreviewFragment");
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("maxChoiceNumber", maxNumber);
        outState.putInt(KEY_MEDIA_TYPE, mediaType);
        outState.putString(KEY_SAVE_URI, mCameraSavePath);
        // The adapter is null until permissions are granted, so no selection is saved before then.
        if (mPhotoSelectorAdapter != null) {
            outState.putParcelableArrayList(KEY_SELECTED_DATA, mPhotoSelectorAdapter.getSelectedList());
        }
        outState.putInt(KEY_SELECTED_ALBUM_POSITION, mSelectedAlbumPosition);
    }

    private void initViews() {
        toolbar = contentView.findViewById(R.id.toolbar);
        mListPhoto = contentView.findViewById(R.id.list_photo);
        mListAlbum = contentView.findViewById(R.id.list_album);
        tvAlbum = contentView.findViewById(R.id.tv_spinner);
        flAlbum = contentView.findViewById(R.id.fl_album);
        btnPreview = contentView.findViewById(R.id.btn_preview);
        vBottomBar = contentView.findViewById(R.id.v_bottom_bar);

        mListAlbum.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mListAlbum.setLayoutManager(layoutManager);
        mListAlbum.addItemDecoration(new DividerItemDecoration(getContext()));
        //图片预览
        mListPhoto.setHasFixedSize(true);
        // Three equal columns; the header cell, when there is one, takes the first slot.
        mListPhoto.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mListPhoto.setItemAnimator(new DefaultItemAnimator());

        tvAlbum.setOnClickListener(this);
        flAlbum.setOnClickListener(this);
        btnPreview.setOnClickListener(this);
        //事件拦截
        mListAlbum.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN
                        && rv.findChildViewUnder(e.getX(0), e.getY(0)) == null) {
                    return true;
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                getActivity().finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The OK menu exists only for multiple choice. With a limit of 1, menuItem stays null and
        // a tap on a cell returns at once through onSingleResult.
        if (maxNumber > 1) {
            toolbar.inflateMenu(R.menu.menu_ok);
            menuItem = toolbar.getMenu().findItem(R.id.menu_ok);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    NBSActionInstrumentation.onMenuItemClickEnter(item, this);
                    onClickOk();
                    NBSActionInstrumentation.onMenuItemClickExit();
                    return true;
                }
            });
        }

        // The bottom bar with the preview button is hidden when only one item may be chosen or
        // when videos are being chosen.
        int visible = maxNumber == 1 || mediaType == Builder.TYPE_VIDEO_OR_CAMERA ? View.GONE : View.VISIBLE;
        vBottomBar.setVisibility(visible);
    }

    /**
     * Returns null until initData has created the adapter.
     */
    public ArrayList<MediaItem> getSelectedList() {
        return mPhotoSelectorAdapter == null ? null : mPhotoSelectorAdapter.getSelectedList();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPermissionGranted() {
        initData();
    }

    private void initData() {
        ArrayList<MediaItem> selected;
        if (mSavedInstanceState == null) {
            selected = getArguments().getParcelableArrayList(KEY_SELECTED_DATA);
        } else {
            selected = mSavedInstanceState.getParcelableArrayList(KEY_SELECTED_DATA);
        }
        // Creates the adapter, holding only the header cell, before the presenter call. The
        // selection is set on it right after the switch, and the item list arrives later through
        // handlerLoadAlbumList.
        setAdapter(null);
        // A mediaType outside the three Builder constants loads nothing and sets no title.
        switch (mediaType) {
            case Builder.TYPE_VIDEO_OR_CAMERA:
                mPresenter.getVideoAlbumList();
                setTitle("选择视频");
                break;
            case Builder.TYPE_IMAGE_OR_CAMERA:
            case Builder.TYPE_IMAGE:
                mPresenter.getImageAlbumList();
                setTitle("选择图片");
                break;
        }
        mPhotoSelectorAdapter.setSelectedList(selected);
        setMenuOkText();
    }

    /**
     * Called again whenever a photo list loads. The camera or recording header is re-inserted at
     * index 0 each time, so it is always the first cell. onItemClick tells the headers apart by
     * type VIDEO (record) and type CAMERA (photo).
     */
    private void setAdapter(ArrayList<? extends MediaItem> data) {
        // The first call creates the adapter with the limit and sends its clicks to onItemClick;
        // later calls only swap its data, leaving the selection in the adapter.
        if (mPhotoSelectorAdapter == null) {
            mPhotoSelectorAdapter = new PhotoSelectorAdapter(getContext(), data, maxNumber);
            mPhotoSelectorAdapter.setOnItemClickListener(this);
            mListPhoto.setAdapter(mPhotoSelectorAdapter);
        } else {
            mPhotoSelectorAdapter.setData(data);
        }
        //插入头部
        switch (mediaType) {
            case Builder.TYPE_VIDEO_OR_CAMERA:
                MediaVideo video = new MediaVideo(MediaItem.Type.VIDEO, "录像");
                mPhotoSelectorAdapter.add(0, video);
                break;
            case Builder.TYPE_IMAGE:
                break;
            case Builder.TYPE_IMAGE_OR_CAMERA:
                MediaImage image = new MediaImage(MediaItem.Type.CAMERA, "拍照");
                mPhotoSelectorAdapter.add(0, image);
                break;
        }
    }

    private void setAlbumListAdapter(ArrayList<Album> data) {
        // Uses the same create-once pattern as setAdapter; taps on album rows go to
        // albumItemClickListener.
        if (mAlbumListAdapter == null) {
            mAlbumListAdapter = new AlbumListAdapter(getContext(), data);
            mAlbumListAdapter.setOnItemClickListener(albumItemClickListener);
            mListAlbum.setAdapter(mAlbumListAdapter);
        } else {
            mAlbumListAdapter.setData(data);
        }
    }

    private void setMenuOkText() {
        // Example: with 2 of 9 chosen, the OK item shows menu_ok_format filled with 2 and 9 and is
        // enabled, and the preview button shows format_preview with 2. With none chosen, both show
        // their plain labels and are disabled.
        int selectedSize = mPhotoSelectorAdapter == null ? 0 : mPhotoSelectorAdapter.getSelectedSize();
        //menuItem
        if (menuItem != null) {
            menuItem.setEnabled(selectedSize > 0);
            String titleFormat;
            if (selectedSize > 0) {
                titleFormat = getString(R.string.menu_ok_format, selectedSize, maxNumber);
            } else {
                titleFormat = getString(R.string.ok);
            }
            menuItem.setTitle(titleFormat);
        }
        btnPreview.setEnabled(selectedSize > 0);
        btnPreview.setText(selectedSize > 0 ? getString(R.string.format_preview, selectedSize) : getString(R.string.preview));
    }

    private void startVideoActivity() {
        // Starting the recorder throws when no app handles the capture intent; a toast is shown
        // instead of a crash. The recorded video comes back under REQUEST_VIDEO_CODE.
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // 指定拍出来的最大文件大小 10M
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 10485760L);
            // 指定拍摄最大视频时长 10秒
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            startActivityForResult(intent, REQUEST_VIDEO_CODE);
        } catch (Exception e) {
            getBaseActivity().showShortToast("没有合适的相机应用程序");
        }
    }

    public void onClickOk() {
        // Multiple-choice result: the whole current selection is put under "resultData", and the
        // hosting activity ends with RESULT_OK.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("resultData", mPhotoSelectorAdapter.getSelectedList());
        getBaseActivity().setResult(Activity.RESULT_OK, intent);
        getBaseActivity().finish();
    }

    /**
     * Single-choice result: a one-element list under the same "resultData" key as onClickOk, so
     * the caller reads both cases the same way.
     */
    private void onSingleResult(MediaItem item) {
        //直接返回单个结果给调用方
        ArrayList<MediaItem> data = new ArrayList<>(1);
        data.add(item);
        Intent intent = new Intent();
        intent.putExtra("resultData", data);
        getBaseActivity().setResult(Activity.RESULT_OK, intent);
        getBaseActivity().finish();
    }

    @Override
    public void handlerLoadAllPhotoList(ArrayList<? extends MediaItem> data) {
        // The presenter may answer after the fragment has been detached; with no context the
        // result is dropped.
        if (getContext() == null) {
            return;
        }
        setAdapter(data);
    }

    @Override
    public void handlerLoadAlbumList(ArrayList<Album> data) {
        if (getContext() == null) {
            return;
        }
        //更新相册列表
        setAlbumListAdapter(data);
        //选择框数据
        if (data == null || data.isEmpty()) {
            return;
        }
        Album album = null;
        // The saved position may point past the end if the album list has shrunk since it was
        // stored. In that case no album is checked and the presenter gets a null query.
        if (mSelectedAlbumPosition < mAlbumListAdapter.getItemCount()) {
            album = mAlbumListAdapter.getItem(mSelectedAlbumPosition);
            album.setChecked(true);
            tvAlbum.setText(album.getName());
        }
        //初始化所有图片
        switch (mediaType) {
            case Builder.TYPE_VIDEO_OR_CAMERA:
                mPresenter.getVideoList(album == null ? null : album.getQuery());
                break;
            case Builder.TYPE_IMAGE_OR_CAMERA:
            case Builder.TYPE_IMAGE:
                mPresenter.getImageList(album == null ? null : album.getQuery());
                break;
        }
    }

    @Override
    public void handlerLoadVideo(MediaVideo video) {
        if (getContext() == null) {
            return;
        }
        onSingleResult(video);
    }

    @Override
    public void showProgress(boolean enable) {
        // The dialog is made on first use and reused after that; hiding it before it exists does
        // nothing.
        if (enable) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setCancelable(true);
                mProgressDialog.setCanceledOnTouchOutside(false);
                mProgressDialog.setMessage("请稍后...");
            }
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * Switches the grid to the tapped album. The old row is unchecked only if its index is still
     * in range, then the new row is checked, the overlay closes and the items reload. A tap on the
     * album that is already checked still reloads it.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener albumItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position, int viewType) {
            Album newAlbum = mAlbumListAdapter.getItem(position);
            if (mSelectedAlbumPosition != position) {
                //切换显示
                if (mSelectedAlbumPosition >= 0 && mSelectedAlbumPosition < mAlbumListAdapter.getItemCount()) {
                    Album item = mAlbumListAdapter.getItem(mSelectedAlbumPosition);
                    item.setChecked(false);
                    mAlbumListAdapter.notifyItemChanged(mSelectedAlbumPosition);
                }
                newAlbum.setChecked(true);
                mAlbumListAdapter.notifyItemChanged(position);
                tvAlbum.setText(newAlbum.getName());
            }
            hideAlbumView();
            //加载数据
            switch (mediaType) {
                case Builder.TYPE_VIDEO_OR_CAMERA:
                    mPresenter.getVideoList(newAlbum.getQuery());
                    break;
                case Builder.TYPE_IMAGE_OR_CAMERA:
                case Builder.TYPE_IMAGE:
                    mPresenter.getImageList(newAlbum.getQuery());
                    break;
            }
            // Stored last, because the old index is needed above to uncheck the previous row.
            mSelectedAlbumPosition = position;
        }
    };

    @Override
    public void onItemClick(View itemView, int position, int viewType) {
        // Header cells are told apart by type: CAMERA opens the camera and remembers the file path
        // it returns, and VIDEO opens the recorder. Every other type is a selectable item.
        MediaItem item = mPhotoSelectorAdapter.getItem(position);
        switch (item.getType()) {
            case MediaItem.Type.CAMERA:
                mCameraSavePath = AppUtils.startCameraActivity(this, REQUEST_CAMERA_CODE);
                break;
            case MediaItem.Type.VIDEO:
                startVideoActivity();
                break;
            default:
                //超过10M 不可选择
                if (item instanceof MediaVideo && item.getSize() > 10 * 1024 * 1024) {
                    getBaseActivity().showShortToast(getString(R.string.toast_video_size_limit));
                    return;
                }
                List<MediaItem> selected = mPhotoSelectorAdapter.getSelectedList();
                // A single-choice picker returns the tapped item at once without touching the
                // selection.
                if (maxNumber == 1) {
                    onSingleResult(item);
                } else {
                    // A tap toggles: a chosen item is removed, and a new one is added only while
                    // fewer than maxNumber are chosen. Example: with maxNumber 3 and 3 chosen,
                    // tapping a fourth shows the limit toast and changes nothing. Only the tapped
                    // cell is redrawn.
                    if (selected.contains(item)) {
                        selected.remove(item);
                        mPhotoSelectorAdapter.notifyItemChanged(position);
                    } else if (selected.size() < maxNumber) {
                        selected.add(item);
                        mPhotoSelectorAdapter.notifyItemChanged(position);
                    } else {
                        getBaseActivity().showShortToast(String.format(Locale.getDefault(), "你最多只能选择%d张照片", maxNumber));
                    }
                    Log.i(TAG, "position " + position + " " + selected.size());
                }
                // Runs after any change so the counts on the OK item and the preview button match
                // the selection.
                setMenuOkText();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_spinner:
                // The album name toggles the overlay, while a tap on the dimmed overlay itself
                // only closes it.
                if (flAlbum.getVisibility() != View.VISIBLE) {
                    showAlbumView();
                } else {
                    hideAlbumView();
                }
                break;
            case R.id.fl_album:
                hideAlbumView();
                break;
            case R.id.btn_preview:
                onClickPreview();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public int getMaxChoiceNumber() {
        return maxNumber;
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open album overlay, at once and without animation, and reports the
        // press as handled. Otherwise it returns false and leaves the press to the activity.
        if (flAlbum.getVisibility() != View.VISIBLE) {
            return false;
        } else {
            flAlbum.setVisibility(View.GONE);
            return true;
        }
    }

    public void onClickPreview() {
        // The preview screen returns an edited selection under REQUEST_PREVIEW_PICTURE_CODE, which
        // onActivityResult handles.
        startActivityForResult(ImagePreviewActivity.newIntent(getContext(), mPhotoSelectorAdapter.getSelectedList(),
                maxNumber), REQUEST_PREVIEW_PICTURE_CODE);
    }

    private void showAlbumView() {
        // The overlay fades in at once, but the list's slide needs the list's height, which may
        // still be 0 before the first layout. In that case the slide waits for the next pre-draw,
        // and the listener removes itself so it fires only once.
        animateAlbumViewIn();
        if (ViewCompat.isLaidOut(mListAlbum)) {
            animateAlbumListViewIn();
        } else {
            mListAlbum.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mListAlbum.getViewTreeObserver().removeOnPreDrawListener(this);
                    animateAlbumListViewIn();
                    return true;
                }
            });
        }
        // Both views are made visible after the slide is scheduled, so the list can be laid out
        // and the pre-draw can fire.
        flAlbum.setVisibility(View.VISIBLE);
        mListAlbum.setVisibility(View.VISIBLE);
    }

    private void hideAlbumView() {
        animateAlbumViewOut();
        animateAlbumListViewOut();
    }

    private void animateAlbumListViewIn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Starts the list one full height above its place and slides it down to 0 over 250 ms.
            // Example: a 600 px tall list starts at -600 and ends at 0.
            ViewCompat.setTranslationY(mListAlbum, -mListAlbum.getHeight());
            ViewCompat.animate(mListAlbum)
                    .translationY(0F)
                    .setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR)
                    .setDuration(250)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }).start();
        } else {
            // Before ICE_CREAM_SANDWICH, a view TranslateAnimation with fixed offsets is used
            // instead; it moves only what is drawn, not the view itself.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    100.0f, 100.0f, -100.0f, 100.0f
            );
            translateAnimation.
                    setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
            translateAnimation.setDuration(250);
            mListAlbum.startAnimation(translateAnimation);
        }
    }

    private void animateAlbumListViewOut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Slides the list up by its own height, then hides both the list and the overlay in
            // the end callback, so they stay visible while they animate out.
            ViewCompat.animate(mListAlbum)
                    .translationY(-mListAlbum.getHeight())
                    .setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR)
                    .setDuration(250)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            view.setVisibility(View.GONE);
                            flAlbum.setVisibility(View.GONE);
                        }
                    }).start();
        } else {
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    100.0f, 100.0f, 100.0f, -100.0f
            );
            translateAnimation.
                    setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
            translateAnimation.setDuration(250);
            // The older animation path uses the same hide-at-the-end step, so both paths leave the
            // overlay gone when they finish.
            translateAnimation.setAnimationListener(new AnimationUtils.AnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    mListAlbum.setVisibility(View.GONE);
                    flAlbum.setVisibility(View.GONE);
                }
            });
            mListAlbum.startAnimation(translateAnimation);
        }
    }

    void animateAlbumViewIn() {
        // Alpha is reset before each fade, so a fade starts from its full starting value even if
        // an earlier fade was cut off.
        ViewCompat.setAlpha(this.flAlbum, 0.0F);
        ViewCompat.animate(this.flAlbum).alpha(1.0F).setDuration(250).start();
    }

    void animateAlbumViewOut() {
        ViewCompat.setAlpha(this.flAlbum, 1.0F);
        ViewCompat.animate(this.flAlbum).alpha(0.0F).setDuration(250).start();
    }

    //====================

    public void handleCamera(MediaImage item) {
        // Only acts when the scanner query found the photo; a null item changes nothing.
        if (item != null) {
            // 未超过上限时加入已选
            if (mPhotoSelectorAdapter.getSelectedSize() < maxNumber) {
                // The new photo is marked as chosen only while room remains. Example: with
                // maxNumber 9 and 9 already chosen, it is not added, yet onPhotoResult below still
                // returns the existing 9.
                mPhotoSelectorAdapter.addSelected(item);
            }
            // Inserted at index 1 so the camera header keeps index 0.
            mPhotoSelectorAdapter.add(1, item);
            //返回图片
            onPhotoResult(item);
            setMenuOkText();
        }
    }

    public void onPhotoResult(MediaImage item) {
        // The picker ends right after a photo is taken. With multiple choice the whole selection
        // is returned; with single choice, only the new photo.
        if (maxNumber > 1) {
            onClickOk();
        } else {
            onSingleResult(item);
        }
    }

    public void onCameraResult(String cameraSavePath) {
        //扫描相机保存的文件到相册
        File file = new File(cameraSavePath);
        // Without the file there is nothing to scan, so no result is produced.
        if (!file.exists()) {
            return;
        }
        // The scan registers the JPEG with the media store so it can be queried by URI. The scan
        // callback does not run on the main thread, so the item is posted to mHandler instead of
        // being used here.
        MediaScannerConnection.scanFile(getContext().getApplicationContext(),
                new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String s, Uri uri) {
                        MediaImage item = GalleryUtils.queryImageByPath(getContext().getApplicationContext(), uri);
                        // 发送到handle
                        mHandler.obtainMessage(1, item).sendToTarget();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of all three requests are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CAMERA_CODE:
                onCameraResult(mCameraSavePath);
                break;
            case REQUEST_PREVIEW_PICTURE_CODE:
                // A preview result with no data closes the picker without setting a result here.
                if (data == null) {
                    getActivity().finish();
                } else {
                    ArrayList<MediaItem> result = data.getParcelableArrayListExtra("resultData");
                    // The selection edited in the preview replaces the current one. If the preview
                    // also reports its OK flag, the picker returns at once.
                    mPhotoSelectorAdapter.setSelectedList(result);
                    setMenuOkText();
                    if (data.getBooleanExtra(ImagePreviewFragment.RESULT_CLICK_OK, false)) {
                        onClickOk();
                    }
                }
                break;
            case REQUEST_VIDEO_CODE:
                if (data != null) {
                    // The recorder's URI goes to the presenter, which answers through
                    // handlerLoadVideo and so ends the picker with that single video.
                    mPresenter.getVideo(data.getData());
                    Log.i(TAG, " data " + data.getData());
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the dialog, drops pending camera messages so handleCamera cannot run after
        // destruction, and releases the presenter.
        showProgress(false);
        mHandler.removeCallbacksAndMessages(null);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(
                this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.valtefen.xsoft.x6.features.photo.AlbumPreviewFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.photo.AlbumPreviewFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(
                this.getClass().getName(), "com.valtefen.xsoft.x6.features.photo.AlbumPreviewFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.photo.AlbumPreviewFragment");
    }

    /**
     * Builds the launch Intent. Each setter returns the builder so calls can chain, and the
     * defaults are a limit of 9, TYPE_IMAGE and no watermark.
     */
    public static class Builder {
        //媒体类型
        public static final int TYPE_VIDEO_OR_CAMERA = 0;//视频和相机
        /**
         * The type picks both the presenter query and the header cell: 0 gives videos with a
         * record header, 1 gives images only, and 2 gives images with a camera header.
         */
        public static final int TYPE_IMAGE = 1;//图片
        public static final int TYPE_IMAGE_OR_CAMERA = 2;//图片和相机

        private Context mContext;
        private Class<? extends AlbumPreviewFragment> mClazz;
        private int maxSelectedNumber;
        private int mType;
        private ArrayList<? extends MediaItem> mSelected;
        private boolean mIsAddWatermark;

        public Builder(Context context) {
            this.maxSelectedNumber = DEFAULT_MAX_NUMBER;
            this.mType = TYPE_IMAGE;
            this.mIsAddWatermark = false;
            // Only the application context is kept, so the builder and its Intent do not hold on
            // to an activity.
            this.mContext = context.getApplicationContext();
        }

        public Builder setFragmentClass(Class<? extends AlbumPreviewFragment> pClazz) {
            mClazz = pClazz;
            return this;
        }

        public Builder setMaxSelectedNumber(int maxNumber) {
            maxSelectedNumber = maxNumber;
            return this;
        }

        public Builder setType(int type) {
            mType = type;
            return this;
        }

        public Builder setSelected(ArrayList<? extends MediaItem> selected) {
            mSelected = selected;
            return this;
        }

        public AlbumPreviewFragment.Builder isAddWatermark(boolean pAddWatermark) {
            mIsAddWatermark = pAddWatermark;
            return this;
        }

        public Intent build() {
            // The hosting activity gets the fragment class under EXTRA_CLASS and the arguments
            // bundle under EXTRA_ARGUMENTS. The bundle keys must match those read in onCreate and
            // initData, and the base class is used when setFragmentClass was not called.
            Intent intent = new Intent(mContext, AlbumPreviewActivity.class);
            intent.setAction("com.android.common.intent.action.FRAGMENT_VIEW");
            //页面
            Class<? extends AlbumPreviewFragment> paramClazz = mClazz == null ? AlbumPreviewFragment.class : mClazz;
            intent.putExtra(BaseActivity.EXTRA_CLASS, paramClazz);
            //参数
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_MEDIA_TYPE, mType);
            bundle.putInt("maxChoiceNumber", maxSelectedNumber);
            bundle.putBoolean(KEY_IS_ADD_WATERMARK, mIsAddWatermark);
            // Preselected items are sent only when given; otherwise initData reads null and passes
            // it to setSelectedList.
            if (mSelected != null) {
                bundle.putParcelableArrayList(AlbumPreviewFragment.KEY_SELECTED_DATA, mSelected);
            }
            intent.putExtra(BaseActivity.EXTRA_ARGUMENTS, bundle);
            return intent;
        }
    }
}
