/*
 * Shows every image from one chat conversation in a swipeable, zoomable pager, starting at a
 * chosen message's image, with an "n/total" counter in the toolbar. instantiate stores the contact
 * id, conversation id and message id as arguments, onCreate reads them, and onCreateView builds
 * the view once. That first build wires the toolbar and pager, then loads the whole conversation
 * from the local database and collects image paths into ChatImage items for ImagesAdapter. The
 * toolbar's more item opens a bottom sheet whose buttons save the current image to the gallery or
 * pass its file to the share-to-chat screen. A single tap on an image triggers back navigation.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.ChatImage;
import com.valtefen.xsoft.x6.features.file.utils.FileUtil;
import com.valtefen.xsoft.x6.features.share.ui.activity.ShareToChatActivity;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.AppDataFile;
import com.android.common.util.ToastUtil;
import com.android.common.views.zoomable.ZoomableDraweeView;
import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is the click listener for the three bottom-sheet buttons, and onClick tells
 * them apart by view id.
 */
@NBSInstrumented
public class PreviewPictureFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 对话中鉴别messageId的key
     */
    private static final String KEY_MESSAGE_ID = "messageId";
    public NBSTraceUnit _nbs_trace;
    /**
     * Contact id from the "uid" argument: when it is -1, saveImage targets the download directory
     * itself, otherwise a subfolder named by the id.
     */
    private long id;
    /**
     * Conversation id from the "data" argument; when it is empty or has no conversation,
     * sortImages never runs and the pager gets no adapter.
     */
    private String emId;
    /**
     * Message whose image is shown first; sortImages compares it with each collected image's
     * message id.
     */
    private String messageId;

    private TextView toolbarTitle;
    private ViewPager viewPager;
    /**
     * Inflated root kept for the fragment's lifetime, so a repeated onCreateView returns it
     * without rebuilding the views or reloading data.
     */
    private View contentView;
    /**
     * Created in sortImages and null before then; the page listener, saveImage and sendImage read
     * the current page's item through it.
     */
    private ImagesAdapter mAdapter;
    /**
     * Built on the first showDialog call and reused for every later one.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Reused across sortImages calls: the list is cleared instead of replaced.
     */
    private ArrayList<ChatImage> chatImages;



    /**
     * 实例化
     *
     * @param id 联系人ID，为-1时图片保存在下载目录根下
     * @param emId 会话的环信id
     * @param messageId 初始显示的图片所在的消息id
     */
    public static PreviewPictureFragment instantiate(long id, String emId, String messageId) {
        // The argument keys "uid", "data" and KEY_MESSAGE_ID must match the ones onCreate reads
        // back.
        PreviewPictureFragment fragment = new PreviewPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", id);
        bundle.putString("data", emId);
        bundle.putString(KEY_MESSAGE_ID, messageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // instantiate; the fields are set here, before onCreateView needs them.
        this.id = getArguments().getLong("uid");
        this.emId = getArguments().getString("data");
        this.messageId = getArguments().getString(KEY_MESSAGE_ID);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.PreviewPictureFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_preview_piture,container, false);
            // initView must run before initData, because sortImages writes to viewPager and
            // toolbarTitle.
            initView();
            initData();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.PreviewPictureFragment");
        return contentView;
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) contentView.findViewById(R.id.action_bar);
        toolbarTitle = (TextView) contentView.findViewById(R.id.action_bar_title);
        viewPager = (ViewPager) contentView.findViewById(R.id.v_images);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // The counter is one-based: on the third of five pages it reads "3/5".
                String indicator = (viewPager.getCurrentItem() + 1) + "/" + mAdapter.mData.size();
                toolbarTitle.setText(indicator);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The toolbar is not installed as the action bar, so its menu is filled directly through
        // this fragment's onCreateOptionsMenu, using the activity's inflater.
        onCreateOptionsMenu(toolbar.getMenu(), getActivity().getMenuInflater());
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                NBSActionInstrumentation.onMenuItemClickEnter(item, this);
                if (item.getItemId() == R.id.menu_more) {
                    showDialog();
                }
                NBSActionInstrumentation.onMenuItemClickExit();
                return false;
            }
        });
    }


    /**
     * A null or empty emId skips the lookup, and a missing conversation leaves the screen without
     * images.
     */
    private void initData(){
        EMConversation conversation = null;
        if (!TextUtils.isEmpty(emId)) {
             conversation = EMClient.getInstance().chatManager().getConversation(emId);
        }


        if(conversation!= null){
            List<EMMessage> allMessages = conversation.getAllMessages();
            int msgCount = allMessages != null ? allMessages.size() : 0;
            // Memory may hold only the latest messages. For example, with 20 loaded out of 150,
            // messages older than the first loaded one are read from the database, up to 150 of
            // them, and the list is fetched again so older images are included.
            if (msgCount > 0 && msgCount < conversation.getAllMsgCount()) {
                String msgId = allMessages.get(0).getMsgId();
                conversation.loadMoreMsgFromDB(msgId, conversation.getAllMsgCount());
                allMessages.clear();
                allMessages = conversation.getAllMessages();
            }
            sortImages(allMessages);
        }

    }

    /**
     * Keeps conversation order and does no sorting. An IMAGE message contributes its remote URL,
     * or its local path when there is no remote URL. A TXT message whose "msgtype" attribute is
     * "image" contributes its text as the path. All other messages are skipped.
     */
    private void sortImages(List<EMMessage> allMessages) {
        String remoteUrl;
        if (chatImages != null) {
            chatImages.clear();
        } else {
            chatImages = new ArrayList<>();
        }
        int initPosition = -1;
        for (EMMessage message : allMessages) {

            EMMessage.Type type = message.getType();
            String url = null;
            if (EMMessage.Type.IMAGE == type) {
                EMImageMessageBody imageMessageBody = (EMImageMessageBody) message.getBody();
                remoteUrl = imageMessageBody.getRemoteUrl();

                if (TextUtils.isEmpty(remoteUrl)) {
                    remoteUrl = imageMessageBody.getLocalUrl();//没有远程地址时使用本地路径
                }
                url = remoteUrl;
            } else if (EMMessage.Type.TXT == type && "image".equals(message.getStringAttribute("msgtype", null))) {
                EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
                url = textMessageBody.getMessage();
            }

            if (url != null) {
                ChatImage chatImage = new ChatImage();
                chatImage.setPath(url);
                chatImage.setMessageId(message.getMsgId());
                chatImages.add(chatImage);
                // A null messageId never matches. If more than one image matched, the last one
                // would win, and with no match initPosition stays -1.
                if (chatImage.getMessageId().equals(messageId)) {
                    initPosition = chatImages.indexOf(chatImage);
                }
            }
        }


        mAdapter = new ImagesAdapter(this, chatImages);
        viewPager.setAdapter(mAdapter);
        // With no match the pager opens on the first image, for example "1/4" for four images.
        // With no images at all, initPosition stays -1 and the title reads "0/0".
        if (initPosition < 0 && !chatImages.isEmpty()) {
            initPosition = 0;
        }
        // Jumps to the page without the scroll animation; the increment below only converts the
        // index to the one-based counter.
        viewPager.setCurrentItem(initPosition, false);//滚动到指定位置
        initPosition+=1;//角标+1

        String indicator = initPosition + "/" + chatImages.size();
        toolbarTitle.setText(indicator);
    }

    private void showDialog() {
        if (mBottomSheetDialog == null) {
            mBottomSheetDialog = new BottomSheetDialog(getContext());
            // This local contentView is the sheet's own layout and shadows the fragment's root
            // view field.
            View contentView = View.inflate(getActivity(), R.layout.layout_chat_pic_pop, null);
            contentView.findViewById(R.id.btn_save).setOnClickListener(this);
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            contentView.findViewById(R.id.btn_send_contact).setOnClickListener(this);
            mBottomSheetDialog.setContentView(contentView);
        }

        mBottomSheetDialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_chat_pic_more, menu);
    }

    /**
     * The current page's path serves both as the Fresco cache key source and as the fallback local
     * file.
     */
    private void saveImage() {//保存至相册
        BinaryResource resource = null;
        ImageRequest imageRequest = ImageRequest.fromUri(mAdapter.getItem(viewPager.getCurrentItem()).getPath());

        // Fresco's main disk cache is searched, using the encoded key built from the page's
        // path. A path that is an existing local file is saved from that file. Any other image
        // that has not reached that cache is not saved, and no message is shown.
        CacheKey cacheKey =
                DefaultCacheKeyFactory.getInstance()
                        .getEncodedCacheKey(imageRequest, null);
        BinaryResource diskCacheResource = ImagePipelineFactory.getInstance()
                .getMainFileCache().getResource(cacheKey);
        if (diskCacheResource != null) {
            resource = diskCacheResource;
        }
        File localFile = new File(mAdapter.getItem(viewPager.getCurrentItem()).getPath());
        if (resource == null && !localFile.exists()) {
            return;
        }


        // The disk-cached copy is preferred over the local file whenever both exist.
        File file = resource != null ? ((FileBinaryResource) resource).getFile() : localFile;
        String imageName;
        // For id 42 the target is the download directory path followed by "/42".
        if(id != -1){
            imageName =  AppDataFile.getDownloadFile().getAbsolutePath() + "/" + id;
        }else {
            imageName =  AppDataFile.getDownloadFile().getAbsolutePath();
        }


        // The chosen file is decoded into a Bitmap, which FileUtil writes to the gallery under
        // imageName.
        Bitmap bm = NBSBitmapFactoryInstrumentation.decodeFile(file.getPath());

        if (file.exists()) {
            FileUtil.saveImageToGallery(getContext(), bm,imageName);
        }

    }

    /**
     * Uses the same cache-first lookup as saveImage, but shows a failure toast instead of
     * returning silently.
     */
    private void sendImage() {
        ImageRequest imageRequest = ImageRequest.fromUri(mAdapter.getItem(viewPager.getCurrentItem()).getPath());
        BinaryResource resource = null;
        CacheKey cacheKey =
                DefaultCacheKeyFactory.getInstance()
                        .getEncodedCacheKey(imageRequest, null);
        BinaryResource diskCacheResource = ImagePipelineFactory.getInstance()
                .getMainFileCache().getResource(cacheKey);
        if (diskCacheResource != null) {
            resource = diskCacheResource;
        }


        // Without a disk-cached copy or an existing local file there is no file to share, and the
        // user gets a failure toast instead.
        File file = resource != null ? ((FileBinaryResource) resource).getFile() : null;
        if (file == null) {
            // When nothing is cached, the page's path is tried as a local file, which covers
            // images that only have a local path.
            file = new File(mAdapter.getItem(viewPager.getCurrentItem()).getPath());
        }

        if (file != null && file.exists()) {
            // Only the absolute path is handed to the share screen; it builds and sends the image
            // message itself.
            startActivity(ShareToChatActivity.newSendImageIntent(getContext(), file.getAbsolutePath()));
        }else {
            ToastUtil.showToast(getContext(),getContext().getString(R.string.send_failed_image));
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every button dismisses the sheet before acting, so the sheet is already hidden while the
        // image is saved or the share screen starts.
        switch (v.getId()) {
            case R.id.btn_save:
                mBottomSheetDialog.dismiss();
                saveImage();
                break;
            case R.id.btn_send_contact:
                mBottomSheetDialog.dismiss();
                sendImage();
                break;
            case R.id.btn_cancel:
                mBottomSheetDialog.dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.PreviewPictureFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.PreviewPictureFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.PreviewPictureFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.PreviewPictureFragment");
    }

    /**
     * A static class that reaches the fragment only through mFragment, which it uses for the
     * inflater context and back navigation.
     */
    private static class ImagesAdapter extends PagerAdapter {
        private ArrayList<ChatImage> mData;
        private LayoutInflater inflater;
        private PreviewPictureFragment mFragment;

        /**
         * Built in sortImages, after the fragment is attached, so getContext() yields the context
         * for the inflater.
         */
        ImagesAdapter(PreviewPictureFragment fragment, ArrayList<ChatImage> data) {
            mFragment = fragment;
            mData = data;
            inflater = LayoutInflater.from(mFragment.getContext());
        }

        @Override
        public int getCount() {
            // Null data gives zero pages.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the page view itself, so the comparison
            // is by identity.
            return view == object;
        }

        public ChatImage getItem(int position) {
            return mData.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates a new view that destroyItem later removes; no view is reused.
            ZoomableDraweeView view = (ZoomableDraweeView) inflater.inflate(R.layout.list_dynamic_preview_image_item, container, false);
            initView(view);
            String item = getItem(position).getPath();
            File file = new File(item);
            // An existing local path is loaded through a file Uri, for example a stored jpg;
            // anything else, such as an http URL, is parsed as a Uri and loaded by Fresco.
            if(file.exists()){
                FrescoUtil.loadZoomableImage(Uri.fromFile(file), view);
            }else {
                FrescoUtil.loadZoomableImage(Uri.parse(item), view);
            }

            container.addView(view);
            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view here keeps only the pages the ViewPager holds attached to the
            // container.
            container.removeView((View) object);
        }

        private void initView(ZoomableDraweeView view) {
            view.setTapListener(new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    //单击退出
                    mFragment.getActivity().onBackPressed();
                    return super.onSingleTapConfirmed(e);
                }
            });
        }
    }
}
