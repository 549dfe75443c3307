/*
 * Builds the screen for composing and posting a dynamic in three modes, chosen by the intent's
 * "type" extra: a fresh post, a share of an existing item, or a post prefilled with topic text.
 * onCreate reads the mode, inflates only the view stubs that mode uses and wires the listeners,
 * then restores saved images and mentioned users, so initView must run before initData. The bottom
 * toolbar drives emoji, mention, image, topic and video input, and each result returns through
 * onActivityResult into fields that the publish menu item later hands to the dynamic presenter. A
 * post with a video first uploads the cover image and then the video, counting callbacks in
 * uploadCount, and submits only once both URLs are set on videoBean.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ActivityPublishDynamicBinding;
import com.valtefen.xsoft.x6.databinding.LayoutPublishDynamicImageListBinding;
import com.valtefen.xsoft.x6.databinding.LayoutShareToDynamicBinding;
import com.valtefen.xsoft.x6.databinding.LayoutVitamioVideoBinding;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicCompany;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicImage;
import com.valtefen.xsoft.x6.entity.video.VideoToH5dBean;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.EmojiSmileItemFragment;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.ChoiceContactsActivity;
import com.valtefen.xsoft.x6.features.crm.presenter.UploadPicturePresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.IUploadImageView;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;
import com.valtefen.xsoft.x6.features.dynamic.adpater.PublishDynamicImageAdapter;
import com.valtefen.xsoft.x6.features.dynamic.presenter.DynamicPresenter;
import com.valtefen.xsoft.x6.features.dynamic.presenter.IDynamicPresenter;
import com.valtefen.xsoft.x6.features.dynamic.ui.i.IPublishDynamicView;
import com.valtefen.xsoft.x6.features.photo.AlbumPreviewFragment;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;
import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;
import com.valtefen.xsoft.x6.features.photo.entity.MediaVideo;
import com.valtefen.xsoft.x6.utils.FileSizeUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.SoftInputUtils;
import com.valtefen.xsoft.x6.videoeditor.ui.activity.VideoMainActivity;
import com.valtefen.xsoft.x6.widget.SoftInputChangeLayout;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态
 */
@NBSInstrumented
public class PublishDynamicActivity extends AppBaseActivity implements IPublishDynamicView,
        BaseRecyclerViewAdapter.OnItemClickListener, IUploadImageView,View.OnClickListener {
    private static final String TAG = PublishDynamicActivity.class.getSimpleName();

    /**
     * Request codes for startActivityForResult; onActivityResult tells the returning picker apart
     * by these values, so they must stay distinct from REQUEST_VIDEO and from the 1000 used for
     * the playback screen.
     */
    private static final int REQUEST_IMAGE_CODE = 0;
    private static final int REQUEST_SELECT_USER_CODE = 1;

    /**
     * Bundle key under which the mentioned users survive a configuration change;
     * onSaveInstanceState and initData must use the same key.
     */
    private static final String KEY_SELECTED_USERS = "selectedUserd";

    //发布动态，转发动态，话题动态
    private static final int TYPE_PUBLISH_DYNAMIC = 1, TYPE_SHARE_TO_DYNAMIC = 2,TYPE_TOPIC_DYNAMIC=3;

    /**
     * Public field used by the tracing instrumentation.
     */
    public NBSTraceUnit _nbs_trace;
    private EmojiSmileItemFragment mEmojiFragment;
    private ActivityPublishDynamicBinding binding;
    private LayoutPublishDynamicImageListBinding imagesBinding;
    private LayoutShareToDynamicBinding shareBinding;
    private LayoutVitamioVideoBinding videoBinding;
    private DynamicContentInputFilter contentInputFilter;
    /**
     * Kept so that initData, which runs after initView, can restore images and mentioned users
     * from the saved state.
     */
    private Bundle mSavedInstanceState;
    private IDynamicPresenter mPresenter;
    private Snackbar mSnackbar;
    private ProgressDialog progressDialog;
    /**
     * Selected images, replaced wholesale by each picker result and kept index-aligned with the
     * adapter when an item is deleted; null until the first pick or restore.
     */
    private ArrayList<MediaImage> images;
    private PublishDynamicImageAdapter mAdapter;
    /**
     * One of the TYPE_ constants, read once in onCreate; it selects the views built in initView
     * and the submit path in onOptionsItemSelected.
     */
    private int mType;
    private ArrayList<BaseUser> selectedUsers;//@的用户列表

    //上传图片
    private UploadPicturePresenter uploadPrensenter;
    //判断上传是两个文件返回来
    private int uploadCount = 0;
    /**
     * Text captured at publish time so that the asynchronous upload callbacks can submit it after
     * both files are uploaded.
     */
    private Editable content;
    /**
     * Local path of the chosen video; null or empty means the post carries no video, which makes
     * publishing skip the upload step.
     */
    private String videoPath;
    private String imagePath;
    private int videoWidth;
    private int videoHeight;
    private VideoToH5dBean videoBean;//视频Bean

    private static final int REQUEST_VIDEO = 1023;//选择视频请求

    /**
     * 转发动态跳转
     *
     * @param context
     * @param data    转发的内容
     * @return
     */
    public static Intent newShareToDynamicIntent(Context context, BaseDynamic<?> data) {
        // The parcelable item to share goes under "data"; initShareView and onOptionsItemSelected
        // both read it back from this extra.
        Intent intent = new Intent(context, PublishDynamicActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", TYPE_SHARE_TO_DYNAMIC);
        return intent;
    }

    /**
     * 添加话题的动态跳转
     * @param context
     * @param data
     * @return
     */
    public static Intent newTopicToDynamicIntent(Context context, String data) {
        // Here "data" is plain text, which initView writes into the content field for the topic
        // mode.
        Intent intent = new Intent(context, PublishDynamicActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", TYPE_TOPIC_DYNAMIC);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts the tracing hooks that wrap this lifecycle method; activityCreateEndIns at the
        // end closes them.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Stored before initView runs; only initData reads it.
        mSavedInstanceState = savedInstanceState;
        setDisplayHomeAsUpEnabled(true);
        binding = (ActivityPublishDynamicBinding) bindContentView(R.layout.activity_publish_dynamic);
        // Falls back to a fresh post when the intent carries no "type" extra.
        mType = getIntent().getIntExtra("type", TYPE_PUBLISH_DYNAMIC);
        initView();
        initViewListener();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves under the same "data" key that initData reads; a null list is simply stored as
        // null.
        outState.putParcelableArrayList("data", images);
        outState.putParcelableArrayList(KEY_SELECTED_USERS, selectedUsers);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The emoji panel is declared in the layout, so it is looked up rather than added; the
        // later show and hide transactions rely on it being non-null.
        mEmojiFragment = (EmojiSmileItemFragment) getSupportFragmentManager().findFragmentById(R.id.fm_emoji);
        contentInputFilter = new DynamicContentInputFilter(getApplicationContext());
        binding.cbtnVisible.setVisibility(View.INVISIBLE);//隐藏评论可见性选择
        // Only the publish and topic modes build the image grid and the video area, so
        // imagesBinding and videoBinding stay null in share mode.
        switch (mType) {
            case TYPE_PUBLISH_DYNAMIC://发布动态
                initImagesView();
                initVideoView();
                binding.vToolbar.inflateMenu(R.menu.menu_dynamic_publish_bottom);
                break;
            case TYPE_SHARE_TO_DYNAMIC://转发
                initShareView();
                setTitle(getString(R.string.title_activity_share_dynamic));
                binding.vToolbar.inflateMenu(R.menu.menu_share_to_dynamic_bottom);//转发
                break;
            case TYPE_TOPIC_DYNAMIC:
                //添加话题到动态
                String data=getIntent().getStringExtra("data");
                binding.etContent.setText(data);
                // Places the caret after the prefilled topic text, or at 0 when the extra is
                // missing or empty.
                binding.etContent.setSelection(TextUtils.isEmpty(data)?0:data.length());
                initImagesView();
                initVideoView();
                binding.vToolbar.inflateMenu(R.menu.menu_dynamic_publish_bottom);
                break;
        }
        // Starts with the emoji panel hidden so that the keyboard and the panel are never both
        // shown.
        showEmojiFragment(false);
    }

    /**
     * 初始化View监听，包括底部的监听
     */
    private void initViewListener() {
        //键盘监听
        binding.vRoot.setOnSoftInputChangeListener(new SoftInputChangeLayout.OnSoftInputChangeListener() {
            @Override
            public void onSoftInputChange(boolean softInputVisible) {
                // Hides the emoji panel whenever the keyboard appears, so the two never overlap.
                if (softInputVisible) {
                    showEmojiFragment(false);
                }
            }
        });
        //底部选中监听
        binding.vToolbar.setOnMenuItemClickListener(bottomItemClickListener);
        binding.etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down event switches from the emoji panel to the keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showEmojiFragment(false);
                    showSoftInput(true);
                }
                // Returns false so the text field still handles the touch and places the caret.
                return false;
            }
        });

        binding.etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {//此方法会重复触发两次，一次down，一次up
                // Deletes a whole mention at once: when the caret sits at a mention span's end
                // index, the span's text up to that index is removed and the key is consumed.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    Editable editable = binding.etContent.getText();
                    DynamicContentInputFilter.DynamicTaClickSpan[] mentionSuggestionSpans = editable.getSpans(0,
                            binding.etContent.length(), DynamicContentInputFilter.DynamicTaClickSpan.class);
                    int selection = binding.etContent.getSelectionStart();
                    for (DynamicContentInputFilter.DynamicTaClickSpan span : mentionSuggestionSpans) {
                        int start = editable.getSpanStart(span);
                        // Example: a span starting at 10 whose text has length 5 gives end 14;
                        // with the caret at 14, delete(10, 14) removes characters 10 to 13.
                        int end = start + span.getText().length() - 1;
                        if (selection == end) {
                            editable.delete(start, end);
                            return true;
                        }
                    }
                }
                // Any other key, or a caret outside every mention, falls through to the default
                // handling.
                return false;
            }
        });

        binding.etContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Keeps the caret out of mentions: a tap that lands strictly inside a mention span
                // moves the caret to the span's end.
                int selection = binding.etContent.getSelectionStart();
                Editable editable = binding.etContent.getText();
                int length = binding.etContent.length();
                DynamicContentInputFilter.DynamicTaClickSpan[] mentionSuggestionSpans = editable.getSpans(0,
                        length, DynamicContentInputFilter.DynamicTaClickSpan.class);
                for (DynamicContentInputFilter.DynamicTaClickSpan span : mentionSuggestionSpans) {
                    int start = editable.getSpanStart(span);
                    int size = start + span.getText().length();
                    if (selection > start && selection < size) {
                        // Example: a span at 3 with text length 5 gives size 8; a tap at caret 5
                        // moves the caret to 8, or to the text length if the text is shorter.
                        selection = size < length ? size : length;
                        binding.etContent.setSelection(selection);
                        break;
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        binding.cbtnVisible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The snackbar host view is made visible while the message shows, and the dismiss
                // callback below hides it again.
                binding.vSnackbar.setVisibility(View.VISIBLE);
                // The snackbar is built and styled once, then reused with new text on later
                // toggles.
                if (mSnackbar == null) {
                    mSnackbar = Snackbar.make(binding.vSnackbar, "", Snackbar.LENGTH_LONG);
                    mSnackbar.setCallback(new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            binding.vSnackbar.setVisibility(View.GONE);
                        }
                    });
                    View layout = mSnackbar.getView();
                    layout.setBackgroundResource(R.color.publish_dynamic_snackbar);
                    TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                // Checked means visible to all contacts; the same flag is sent to the presenter as
                // 0 when checked and 1 otherwise.
                mSnackbar.setText(isChecked ? R.string.toast_all_contacts_visible
                        : R.string.toast_only_business_contacts_visible);
                mSnackbar.show();
            }
        });
    }

    /**
     * 初始化分享
     */
    private void initShareView() {
        // The view stub can be inflated only once, so the flag is checked before inflating.
        if (!binding.vShareToDynamic.isInflated()) {
            binding.vShareToDynamic.getViewStub().inflate();
        }
        shareBinding = (LayoutShareToDynamicBinding) binding.vShareToDynamic.getBinding();
        // Assumes the intent carries a BaseDynamic under "data", as newShareToDynamicIntent puts
        // it.
        BaseDynamic<?> bean = getIntent().getParcelableExtra("data");
        // A non-zero type marks a knowledge or company item shown as a titled card; type 0 is an
        // ordinary dynamic shown with the author's name, its content and first image.
        if (bean.getType() != 0) {
            if (bean instanceof Dynamic) {
                Dynamic dynamic = (Dynamic) bean;
                String img;
                // Type 1001 shows both title and content and takes its image from getImg_url;
                // other types show only the title.
                if (dynamic.getType() == 1001) {
                    shareBinding.tvName.setVisibility(View.VISIBLE);
                    shareBinding.tvName.setText(dynamic.getTitle());
                    shareBinding.tvShareContent.setText(dynamic.getContent());
                    img = dynamic.getImg_url();
                } else {
                    shareBinding.tvName.setVisibility(View.GONE);
                    shareBinding.tvShareContent.setText(dynamic.getTitle());
                    // Tries getImg, then getImgUrl, then getImg_url, keeping the first non-empty
                    // value.
                    img = dynamic.getImg();
                    if (TextUtils.isEmpty(img)) {
                        img = dynamic.getImgUrl();
                    }
                    if (TextUtils.isEmpty(img)) {
                        img = dynamic.getImg_url();
                    }
                }
                // The placeholder is set before loading, so it stays visible when no image URL is
                // found.
                shareBinding.picture.getHierarchy().setPlaceholderImage(R.drawable.ic_chat_knowledge_default);
                if (!TextUtils.isEmpty(img)) {
                    FrescoUtil.loadImage(Uri.parse(img), shareBinding.picture);
                }
            } else if (bean instanceof DynamicCompany) {
                DynamicCompany dynamic = (DynamicCompany) bean;
                shareBinding.tvName.setVisibility(View.VISIBLE);
                shareBinding.tvName.setText(dynamic.getTitle());
                shareBinding.tvShareContent.setText(dynamic.getContent());
                String img = dynamic.getImg_url();
                shareBinding.picture.getHierarchy().setPlaceholderImage(R.drawable.ic_chat_knowledge_default);
                if (!TextUtils.isEmpty(img)) {
                    FrescoUtil.loadImage(Uri.parse(img), shareBinding.picture);
                }
            }
        } else {
            // A filter built with the item's alert data is applied to the shared content before
            // its text is set.
            shareBinding.tvShareContent.setFilters(new InputFilter[]{new DynamicContentInputFilter(getApplicationContext(), bean.getAlert())});
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Builds "@nickname", followed by the business name in its own color at 10 dip when
            // one is present.
            builder.append("@").append(bean.getNickname());
            if (!TextUtils.isEmpty(bean.getBusinessName())) {
                SpannableString string = new SpannableString(bean.getBusinessName());
                string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.dynamic_business)), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                string.setSpan(new AbsoluteSizeSpan(10, true), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ").append(string);
            }
            shareBinding.tvName.setText(builder);
            shareBinding.tvShareContent.setText(bean.getContent());
            List<?> imgs = bean.getImgs();
            // Without images the picture view is hidden and the method returns early.
            if (imgs == null || imgs.isEmpty()) {
                shareBinding.picture.setVisibility(View.GONE);
                return;
            }
            // Only the first image is shown; it arrives either as a URL string or as an object of
            // another type.
            Object image = imgs.get(0);
            if (image instanceof String) {
                FrescoUtil.loadImage(Uri.parse(image.toString()), shareBinding.picture);
            } else {
                // A non-string image is converted into DynamicImage by serializing it to JSON and
                // parsing it back, then its "thumb" URI is loaded.
                Gson gson = new Gson();
                image = NBSGsonInstrumentation.fromJson(gson, NBSGsonInstrumentation.toJson(gson, image), DynamicImage.class);
                FrescoUtil.loadImage(FrescoUtil.getImageUri(((DynamicImage) image).getImg(), "thumb"), shareBinding.picture);
            }
        }
    }

    /**
     * 初始化图片列表
     */
    private void initImagesView() {
        // As with the share stub, it is inflated only when not already inflated.
        if (!binding.vsImages.isInflated()) {
            binding.vsImages.getViewStub().inflate();
        }
        imagesBinding = (LayoutPublishDynamicImageListBinding) binding.vsImages.getBinding();
        // Three-column grid; the divider uses the margin dimension with a transparent color, so it
        // acts as spacing.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imagesBinding.recyclerView.setLayoutManager(layoutManager);
        imagesBinding.recyclerView.setNestedScrollingEnabled(false);
        imagesBinding.recyclerView.setHasFixedSize(true);
        imagesBinding.recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDimension(R.dimen.margin),
                getResources().getColor(R.color.transparent)));
        // On first creation images is still null here; initData calls setAdapter again with the
        // restored list.
        setAdapter(images);
    }

    /**
     * 视频
     */
    private void initVideoView() {
        if (!binding.vsVideo.isInflated()) {
            binding.vsVideo.getViewStub().inflate();
        }
        videoBinding = (LayoutVitamioVideoBinding) binding.vsVideo.getBinding();
        // The video area stays hidden until a video is chosen.
        videoBinding.videoContainer.setVisibility(View.GONE);
        videoBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Clearing videoPath makes the next publish skip the video upload.
                videoPath = null;
                videoBinding.videoContainer.setVisibility(View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mPresenter = new DynamicPresenter(this);
        uploadPrensenter = new UploadPicturePresenter(this, this);
        // Restores the state written by onSaveInstanceState; on a fresh start both lists stay
        // null.
        if (mSavedInstanceState != null) {
            images = mSavedInstanceState.getParcelableArrayList("data");
            selectedUsers = mSavedInstanceState.getParcelableArrayList(KEY_SELECTED_USERS);
            // imagesBinding is null in share mode, so the grid is updated only in the publish and
            // topic modes.
            if (imagesBinding != null) {
                setAdapter(images);
            }
        }
    }

    /**
     * 显示或隐藏键盘
     *
     * @param isShow
     */
    private void showSoftInput(boolean isShow) {
        // Resizes the window while the keyboard is shown and stops resizing when it is hidden, so
        // the emoji panel can take the keyboard's place.
        if (isShow) {
            showSoftInput();
            SoftInputUtils.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            hideSoftInput();
            SoftInputUtils.setSoftInputMode(this, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    private void showEmojiFragment(boolean isShow) {
        // Uses a new transaction each call; commit is asynchronous, so isVisible may not change
        // straight away.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (isShow) {
            transaction.show(mEmojiFragment);
        } else {
            transaction.hide(mEmojiFragment);
        }
        transaction.commit();
    }

    /**
     * 底部菜单点击监听
     */
    private Toolbar.OnMenuItemClickListener bottomItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            NBSActionInstrumentation.onMenuItemClickEnter(item, this);
            boolean isShow = false;
            switch (item.getItemId()) {
                case R.id.menu_emoji:
                    // Toggles between the two panels: when emoji was visible it is hidden and the
                    // keyboard shown, otherwise the emoji panel is shown and the keyboard hidden.
                    isShow = mEmojiFragment.isVisible();
                    showEmojiFragment(!isShow);
                    showSoftInput(isShow);
                    break;
                case R.id.menu_ta:
                    startActivityForResult(new ChoiceContactsActivity.IntentBuilder(getApplicationContext())
                            .builder(), REQUEST_SELECT_USER_CODE);
                    break;
                case R.id.menu_image:
                    // The picker is opened only from onPermissionGranted once the storage and
                    // camera permissions are granted.
                    requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                    break;
                case R.id.menu_topic:
                    int selectionStart = binding.etContent.getSelectionStart();
                    // Inserts "##" at the caret and moves the caret between the two marks, so
                    // typing fills in the topic; with the caret at 5 the marks take 5 and 6 and
                    // the caret goes to 6.
                    binding.etContent.getText().insert(binding.etContent.getSelectionStart(), "##");
                    binding.etContent.setSelection(selectionStart + 1);
                    binding.etContent.requestFocus();
                    showEmojiFragment(false);
                    showSoftInput(true);
                    break;
                case R.id.menu_video:
                    // Picks or records a video; the result returns under REQUEST_VIDEO with the
                    // video and cover paths plus the dimensions.
                    Intent intent = VideoMainActivity.newIntent(PublishDynamicActivity.this, false);
                    startActivityForResult(intent, REQUEST_VIDEO);
                    break;
            }
            NBSActionInstrumentation.onMenuItemClickExit();
            // Always reports the item as handled, including ids not matched above.
            return true;
        }
    };

    /**
     * 设置图片,显示在RecyclerView中
     *
     * @param data
     */
    private void setAdapter(List<MediaImage> data) {
        // The adapter is created once and then only receives new data, so the click listener is
        // attached a single time.
        if (mAdapter == null) {
            mAdapter = new PublishDynamicImageAdapter(this, data);
            mAdapter.setOnItemClickListener(this);
            imagesBinding.recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
        }
    }

    /**
     * 添加图片
     */
    private void onAddImage() {
        // Passes the current selection so the picker shows it, with at most 9 images; the result
        // replaces images wholesale.
        startActivityForResult(new AlbumPreviewFragment.Builder(this)
                .setType(AlbumPreviewFragment.Builder.TYPE_IMAGE_OR_CAMERA)
                .setSelected(images)
                .setMaxSelectedNumber(9)
                .build(), REQUEST_IMAGE_CODE);
    }

    //添加@的联系人
    private void onSelectedUser(ArrayList<BaseUser> users) {
        // Replaces the earlier selection rather than merging with it.
        selectedUsers = users;
        if (binding.etContent != null && selectedUsers != null) {
            Editable editable = binding.etContent.getEditableText();
            SpannableStringBuilder nameSpan;
            for (BaseUser user : selectedUsers) {
                // Reads the caret again on each pass, since each insert moves it past the newly
                // inserted mention.
                int start = binding.etContent.getSelectionStart();
                nameSpan = DynamicContentInputFilter.getMentionName(getApplicationContext(), user);
                try {
                    // A caret that is invalid or at the end appends the mention; any other caret
                    // inserts it at that point.
                    if (start < 0 || start >= binding.etContent.length()) {
                        editable.append(nameSpan);
                    } else {
                        editable.insert(start, nameSpan);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Top menu holding the publish item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_dynamic_publish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_publish) {
            Editable content = binding.etContent.getText();
            if (mType != TYPE_SHARE_TO_DYNAMIC) {
                // A new or topic post is rejected only when the trimmed text is empty and the
                // image adapter is empty.
                if ((content == null || content.toString().trim().isEmpty()) && mAdapter.isEmpty()) {
                    showShortToast(getString(R.string.content_not_empty));
                } else {
                    // Without a video, the text, visibility flag and images are submitted at once
                    // with no video bean.
                    if(TextUtils.isEmpty(videoPath)){
                        mPresenter.submitDynamic(content, binding.cbtnVisible.isChecked() ? 0 : 1, images,null);
                    }else{
                        // The cover image goes up first; its upload is the first callback counted
                        // in onUploadSuccess.
                        MediaItem mediaItem=new MediaImage();
                        mediaItem.setOriginalPath(imagePath);
                        this.content=content;
                        // Videos over 20 MB, as measured by FileSizeUtil, are refused before any
                        // upload starts.
                        if(FileSizeUtil.getFileOrFilesSize(videoPath,FileSizeUtil.SIZETYPE_MB)>20){
                            ToastUtil.showLongToast(getApplicationContext(),"视频上传失败,视频大小限制为20M");
                        } else {
                            // Resetting the counter lets onUploadSuccess tell the cover upload
                            // (count 1) from the video upload (count 2) on each publish.
                            uploadCount = 0;
                            uploadPrensenter.upload(mediaItem,true,true);
                        }
                    }
                }
            } else {
                // Sharing needs no text of its own; the item from the intent picks which presenter
                // call is made.
                BaseDynamic<?> bean = getIntent().getParcelableExtra("data");
                if (bean.getType() != 0) {
                    if (bean instanceof Dynamic) {
                        mPresenter.submitShareKnowledge(content, binding.cbtnVisible.isChecked() ? 0 : 1, (Dynamic) bean);
                    } else if (bean instanceof DynamicCompany) {
                        mPresenter.submitDynamicCompay(content, binding.cbtnVisible.isChecked() ? 0 : 1, (DynamicCompany) bean);
                    }
                } else {
                    // Type 0 items are shared as ordinary dynamics.
                    mPresenter.submitShareDynamic(content, binding.cbtnVisible.isChecked() ? 0 : 1, bean);
                }
            }
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    public void handleSubmitDynamic(boolean success, String msg) {
        // Ignores results that arrive after the activity began finishing.
        if (isFinishing()) {
            return;
        }
        showShortToast(msg);
        if (success) {
            // The flag set in preferences tells other screens to reload the dynamics before this
            // screen closes.
            AppPreference.getInstance().setRefreshDynamic(true);
            finish();
        }
    }

    @Override
    public void showProgress(boolean active) {
        if (isFinishing()) {
            return;
        }
        if (active) {
            // Creates the dialog on first use and reuses it afterwards.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(this, null, "请稍后...");
            } else {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only when they succeeded and returned data.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_IMAGE_CODE://选择图片返回
                    // Replaces the whole selection with what the picker returned.
                    images = data.getParcelableArrayListExtra("resultData");
                    setAdapter(images);
                    break;
                case REQUEST_SELECT_USER_CODE://选择联系人@
                    onSelectedUser(data.<BaseUser>getParcelableArrayListExtra("data"));
                    break;
                case REQUEST_VIDEO:
                    // Stores the local video and cover paths and the size; the onClick preview and
                    // the upload chain read these fields.
                    videoPath = data.getStringExtra("videoPath");
                    imagePath = data.getStringExtra("imagePath");
                    videoWidth = data.getIntExtra("width", 0);
                    videoHeight = data.getIntExtra("height", 0);
                    // A fresh bean per chosen video holds its dimensions; the upload callbacks
                    // fill in its URLs later.
                    videoBean = new VideoToH5dBean();
                    videoBean.setWidth(videoWidth);
                    videoBean.setHeight(videoHeight);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoBinding.vitamioVideoView.getLayoutParams();
                    Display display = getWindowManager().getDefaultDisplay();
                    // The thumbnail is a square of one third of 90% of the display width; a
                    // 1080-pixel display gives 972 / 3 = 324.
                    int width = (int) (display.getWidth() - 0.1d * display.getWidth());
                    lp.height = lp.width = width / 3;
                    videoBinding.vitamioVideoView.setLayoutParams(lp);
                    FrescoUtil.loadImage(Uri.fromFile(new File(imagePath)), videoBinding.vitamioVideoView);
                    // Tapping the thumbnail or the play icon opens the player through onClick.
                    videoBinding.vitamioVideoView.setOnClickListener(this);
                    videoBinding.ivPlay.setOnClickListener(this);
                    videoBinding.videoContainer.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Checked outside the data guard: when the playback screen returns RESULT_OK, the chosen
        // video is removed.
        if(requestCode==1000){
            if(resultCode==RESULT_OK){
                videoPath=null;
                videoBinding.videoContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open progress dialog before the activity's window goes away.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // Only the delete button removes an item; tapping the add cell opens the picker.
        if (viewType != PublishDynamicImageAdapter.TYPE_ADD) {
            if (view.getId() == R.id.btn_delete) {
                // Removes from both the adapter and images at the same position so the two stay
                // aligned.
                mAdapter.remove(position);
                images.remove(position);
            }
        } else {
            onAddImage();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open emoji panel before leaving the screen.
        if (mEmojiFragment.isVisible()) {
            showEmojiFragment(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPermissionGranted() {
        super.onPermissionGranted();
        // Called after the storage and camera permissions requested from the toolbar are granted.
        onAddImage();
    }

    //视频地址
    @Override
    public void onUploadSuccess(ArrayList<WebPhoto.PhotoItem> mPhotos) {
        // Callbacks are counted: the first carries the cover image URL, the second the video URL.
        uploadCount++;
        if (uploadCount == 1) {//上传图片
            if(mPhotos!=null&&mPhotos.size()>=1){
                // Stores the uploaded cover URL, then starts the video upload; an empty result
                // stops the chain here.
                videoBean.setImgsUrl(mPhotos.get(0).getService());
                MediaItem item=new MediaVideo();
                item.setOriginalPath(videoPath);
                uploadPrensenter.upload(item,true,true);
            }
        } else if (uploadCount == 2) {//上传视频
            if(mPhotos!=null&&mPhotos.size()>=1){
                // With both URLs set, the post is submitted using the text captured at publish
                // time.
                videoBean.setVideoUrl(mPhotos.get(0).getService());
                mPresenter.submitDynamic(content, binding.cbtnVisible.isChecked() ? 0 : 1, images,videoBean);
            }
        }
    }

    @Override
    public void onUploadFailed(String s) {
        // Only shows a toast; the chain stops and uploadCount is reset on the next publish.
        ToastUtil.showLongToast(getApplicationContext(),"视频上传失败!"+s);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        try {
            // Plays a clone carrying the local paths, so videoBean keeps the fields that the
            // upload callbacks set to uploaded URLs.
            VideoToH5dBean videoToH5dBeanClone = (VideoToH5dBean) videoBean.clone();
            videoToH5dBeanClone.setVideoUrl(videoPath);
            videoToH5dBeanClone.setImgsUrl(imagePath);
            Intent intent = VideoPlayActivity.newIntent(this, videoToH5dBeanClone);
            // Request code 1000 returns to onActivityResult, where RESULT_OK removes the video.
            startActivityForResult(intent, 1000);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Lifecycle methods below only add tracing hooks around the default behavior.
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
}
