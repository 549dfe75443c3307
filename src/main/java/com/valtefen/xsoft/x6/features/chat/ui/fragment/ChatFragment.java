/*
 * Shows and drives one Hyphenate chat conversation, one-to-one or group, chosen from the chatType
 * and data arguments. Setup runs once in onActivityCreated: initView builds the list and an empty
 * ChatAdapter, initData sets the title, starts loadFirstMessage and registers a local broadcast
 * receiver, and initListener wires touch, scroll and menu handling. loadFirstMessage reads local
 * history on an io thread and, when a unionId is found, swaps it for server history fetched by
 * MessageUpDownLoadPresenter. The conversation and mAdapter are shared state; send and download
 * callbacks report back through the handler with adapter positions, while the receiver appends
 * incoming messages. Taps go through onItemClick to onClickContext, and long presses open a copy,
 * delete and recall popup.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.adapter.ChatAdapter;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.DialogDynamicDetailToolsBinding;
import com.valtefen.xsoft.x6.databinding.ListChatReceivedTxtBinding;
import com.valtefen.xsoft.x6.databinding.ListChatSendTxtBinding;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.Draft;
import com.valtefen.xsoft.x6.entity.EmojiIcon;
import com.valtefen.xsoft.x6.entity.EscapeChat;
import com.valtefen.xsoft.x6.entity.LatLngAddress;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerSea;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.video.VideoToH5dBean;
import com.valtefen.xsoft.x6.features.chat.holer.MessageViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.TextViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.VoiceViewHolder;
import com.valtefen.xsoft.x6.features.chat.presenter.GetChatAvatarPresenter;
import com.valtefen.xsoft.x6.features.chat.presenter.IGetChatAvatarPresenter;
import com.valtefen.xsoft.x6.features.chat.presenter.MessageUpDownLoadPresenter;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.chat.ui.i.IGetChatAvatarView;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.GroupOperationActivity;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerInfoFragment;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.EscapeApprovalFragment;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.DynamicDetailActivity;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.VideoPlayActivity;
import com.valtefen.xsoft.x6.features.file.ui.activity.FileListActivity;
import com.valtefen.xsoft.x6.features.file.utils.FileManager;
import com.valtefen.xsoft.x6.features.file.utils.FileUtil;
import com.valtefen.xsoft.x6.features.location.ui.activity.ShowLocationActivity;
import com.valtefen.xsoft.x6.features.my.ui.activity.UserDetailActivity;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.listener.EmDownloadFileCallBack;
import com.valtefen.xsoft.x6.listener.EmDownloadVideoCallBack;
import com.valtefen.xsoft.x6.videoeditor.utils.ExtractVideoInfoUtil;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.valtefen.xsoft.x6.widget.ChatBottomToolbar;
import com.valtefen.xsoft.x6.widget.SoftInputChangeLayout;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.AppDataFile;
import com.android.common.util.JsonUtil;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Receives avatar and group-info results from the presenter as IGetChatAvatarView, pull-to-refresh
 * as OnRefreshListener, and row clicks and long clicks from ChatAdapter.
 */
public class ChatFragment extends BaseFragment implements IGetChatAvatarView, SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerViewAdapter.OnItemClickListener, BaseRecyclerViewAdapter.OnItemLongClickListener {

    /**
     * Request code for the group settings screen. onActivityResult acts only on results carrying
     * this code and RESULT_OK.
     */
    private static final int REQUEST_GROUP_OPERATION = 1;

    private static final String TAG = "ChatFragment";

    /**
     * Handler codes. For the success codes msg.obj carries the adapter position as an Integer. For
     * the failure codes the position is in msg.arg1. The public ones are readable by the classes
     * the handler is given to, ChatAdapter and the download callbacks.
     */
    public static final int WHAT_SEND_MESSAGE_SUCCESS = 2;

    /**
     * Private code for an acknowledgement. It only redraws every row.
     */
    private static final int WHAT_RECEIVED_ACK = 3;

    public static final int WHAT_SEND_MESSAGE_FAILED = 4;


    public static final int WHAT_DOWNLOAD_VIDEO_SUCCESS = 5;

    public static final int WHAT_DOWNLOAD_VIDEO_FAILED = 6;

    public static final int WHAT_DOWNLOAD_FILE_SUCCESS = 7;

    public static final int WHAT_DOWNLOAD_FILE_FAILED = 8;

    /**
     * Built with this fragment in onCreate. It is bound to the bottom toolbar for normal sends,
     * and revokeMsg uses it to send the recall command.
     */
    private SendMessageListener mSendMessageListener;

    /**
     * Asks for the peer's or group's details. Results come back through handlerGetUserInfoSuccess,
     * handlerGetGroupAvatarSuccess or the matching failure methods.
     */
    private IGetChatAvatarPresenter mAvatarPresent;

    /**
     * Created once in registerMessageReceiver together with mLocalBroadcastManager. onDestroy
     * unregisters it only if it was created.
     */
    private EmMessageReceiver mEmMessageReceiver;

    private LocalBroadcastManager mLocalBroadcastManager;

    private AppSwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    /**
     * Created by the first setAdapter call. Later calls only swap its data, so listeners and the
     * handler are set once.
     */
    ChatAdapter mAdapter;

    /**
     * Kept across onCreateView calls, so a second call returns the same inflated layout instead of
     * inflating a new one.
     */
    private SoftInputChangeLayout contentView;

    private Toolbar mToolbar;

    private LoadingView vLoading;

    private TextView tvToUnreadMsg;

    private ChatBottomToolbar mChatBottomToolbar;

    private TextView mToolbarTitle;

    private TextView mToolbarSubtitle;

    /**
     * Read from the DAO in onCreate. handlerGetGroupAvatarSuccess overwrites its position with the
     * user's nickname in the group.
     */
    User mLoginUser;

    private EMConversation conversation;

    /**
     * Stays true until the first load result reaches the main thread. Until then onResume skips
     * cancelling the notification, and only that first result may show the unread banner.
     */
    private boolean isFirstStart = true;

    /**
     * Makes onActivityCreated run the setup once, so the views are not rebound, the load not
     * restarted and the receiver not registered twice.
     */
    private boolean isInit = false;

    private ChatActivity mActivity;

    /**
     * A BaseUser for chatType 1 or a UserGroup for chatType 2. Later code also checks for a
     * Customer, a contact type that can carry its own union id.
     */
    Contacts mContacts;

    private String mDraftText;

    /**
     * Non-null only when the fragment was restored. onResume then refills the adapter from the
     * conversation.
     */
    private Bundle mSavedInstanceState;

    EMMessage.ChatType mChatType;

    /**
     * The Hyphenate id of the other side: the peer's em username in a single chat, the em group id
     * in a group. Incoming messages are matched against it.
     */
    String mToChatUsername;

    private ClipboardManager clipboardManager;

    /**
     * The conversation's unread count, read on the io thread before everything is marked read. It
     * drives the banner, its tap handler and the scroll listener.
     */
    private int unReadCount;

    LinearLayoutManager mLayoutManager;

    /**
     * Held so that a new loadFirstMessage call, and onDestroy, can unsubscribe a load still in
     * progress.
     */
    private Subscription mLoadFirstMessage;

    private MessageUpDownLoadPresenter msgDownloadPresenter;
    /**
     * Passed to ChatAdapter and keyed by user id. For a single chat the value holds one element,
     * the logo. For group members it holds logo, name and nickname in that order.
     */
    private HashMap<Long, String[]> otherMessage;
    /**
     * Set on the main thread after the first load. It stays null until then, and it is also null
     * when neither a message nor the contact supplies one.
     */
    private String unionid;
    public String getUnionid() {
        return unionid;
    }

    /**
     * Created when the fragment is constructed, so it runs on that thread's looper. It turns
     * callback results, identified by adapter position, into row redraws.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_SEND_MESSAGE_SUCCESS:
                    int position = (int) msg.obj;
                    EMMessage item = mAdapter.getItem(position);
                    // A received video that finished is passed straight to clickVideo, which plays
                    // it once its file is on disk.
                    if (item.direct() == EMMessage.Direct.RECEIVE && item.getType() == EMMessage.Type.VIDEO) {

                        clickVideo(item, position);
                    }
                    mAdapter.notifyItemChanged(position);
                    break;
                case WHAT_RECEIVED_ACK:
                    mAdapter.notifyDataSetChanged();
                    break;
                case WHAT_SEND_MESSAGE_FAILED:
                    int errorIndex = msg.arg1;
                    mAdapter.notifyItemChanged(errorIndex);
                    break;
                case WHAT_DOWNLOAD_VIDEO_SUCCESS:
                    int videoIndex = (int) msg.obj;
                    EMMessage videoMessage = mAdapter.getItem(videoIndex);
                    clickVideo(videoMessage, videoIndex);
                    mAdapter.notifyItemChanged(videoIndex);
                    break;
                case WHAT_DOWNLOAD_VIDEO_FAILED:
                    int downloadVideoFailedIndex = msg.arg1;
                    mAdapter.notifyItemChanged(downloadVideoFailedIndex);
                    break;
                case WHAT_DOWNLOAD_FILE_SUCCESS:
                    int fileIndex = (int) msg.obj;
                    EMMessage fileMessage = mAdapter.getItem(fileIndex);
                    //将下载状态设为可点开状态
                    fileMessage.setAttribute("downloadStatus", 2);
                    // With status 2 set above and the file present, clickFile takes its open
                    // branch instead of starting another download.
                    clickFile(fileMessage, fileIndex);
                    mAdapter.notifyItemChanged(fileIndex);
                    String filePath;
                    EMFileMessageBody fileMessageBody = (EMFileMessageBody) fileMessage.getBody();
                    // Saves the changed downloadStatus attribute to the database, so the file
                    // still opens directly after the list is reloaded.
                    EMClient.getInstance().chatManager().updateMessage(fileMessage);
                    // Builds the same path clickFile downloads to. Group files go in a folder
                    // named after the group id: a file "docs/a.pdf" in group 42 ends up at
                    // <download dir>/42/a.pdf.
                    if (mChatType == EMMessage.ChatType.GroupChat) {
                        filePath = AppDataFile.getDownloadFile().getAbsolutePath() + "/" + mContacts.getId() + "/" + baseFileName(fileMessageBody.getFileName());
                    } else {
                        filePath = AppDataFile.getDownloadFile().getAbsolutePath() + "/" + baseFileName(fileMessageBody.getFileName());
                    }
                    // The file is handed to FileManager.scanFileAsync only when it really exists
                    // at the computed path.
                    if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                        FileManager.getInstance().scanFileAsync(getContext(), filePath);
                    }
                    break;
                case WHAT_DOWNLOAD_FILE_FAILED:
                    int downloadFileFailedIndex = msg.arg1;
                    mAdapter.notifyItemChanged(downloadFileFailedIndex);
                    break;
            }
            // Returning false lets Handler.handleMessage run as well. A plain Handler like this
            // one does nothing there.
            return false;
        }
    });

    /**
     * Asks for location, storage, camera and microphone access up front. onPermissionDenied
     * finishes the activity if access is refused. The saved state is kept so onResume can tell a
     * restore from a fresh start.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        mSavedInstanceState = savedInstanceState;
        mAvatarPresent = new GetChatAvatarPresenter(this);
        clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        mLoginUser = DaoHelper.getUserDao().getLoginUser();
        mSendMessageListener = new SendMessageListener(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only the first time. On later calls the cached view is returned.
        if (contentView == null) {
            contentView = (SoftInputChangeLayout) inflater.inflate(R.layout.fragment_chat, container, false);
        }

        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After the first run this returns at once, even if the activity is created again with the
        // same fragment instance.
        if (isInit) return;
        isInit = true;
        // Argument chatType 1 means a single chat, 2 a group chat, and -1 (missing) falls to the
        // default branch. Any unknown value, a missing contact or a missing conversation finishes
        // the activity before any view is touched.
        int chatType = getArguments().getInt("chatType", -1);
        mContacts = getArguments().getParcelable("data");
        if (mContacts == null) {
            getActivity().finish();
            return;
        }
        switch (chatType) {
            case 1:
                mChatType = EMMessage.ChatType.Chat;
                mToChatUsername = ((BaseUser) mContacts).getEmUsername();
                // Passing true makes Hyphenate create the conversation if none exists yet.
                conversation = EMClient.getInstance().chatManager().getConversation(mToChatUsername, EMConversation.EMConversationType.Chat, true);
                break;
            case 2:
                UserGroup userGroup = (UserGroup) mContacts;
                mToChatUsername = userGroup.getEmGroupId();
                mChatType = EMMessage.ChatType.GroupChat;
                conversation = EMClient.getInstance().chatManager().getConversation(mToChatUsername, EMConversation.EMConversationType.GroupChat, true);
                break;
            default:
                getActivity().finish();
                return;
        }
        if (conversation == null) {
            getActivity().finish();
            return;
        }
        // The order matters. initView must create the adapter before initData starts the load and
        // the receiver that write to it, and initListener needs the views initView looked up.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first start the load itself marks messages read. Later resumes cancel this
        // chat's notification: the user's uid, or the group id, cast to int.
        if (!isFirstStart) {
            NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel((int) (mContacts instanceof BaseUser ? ((BaseUser) mContacts).getUid() : mContacts.getId()));

            // After a restore, the list is refilled from the conversation's messages already held
            // in memory.
            if (mSavedInstanceState != null) {
                setAdapter(conversation.getAllMessages());
            }
        }
        // The screen is locked to portrait on every resume, including after returning from other
        // activities.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The group menu is added only for groups. initListener also inflates it into the
        // fragment's own toolbar.
        super.onCreateOptionsMenu(menu, inflater);
        if (mContacts != null && mContacts instanceof UserGroup) {
            inflater.inflate(R.menu.menu_group_info, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Also reached from the fragment toolbar through its menu listener. menu_file and menu_pic
        // open the same FileListActivity for viewing, not sending, and differ only in the type
        // extra.
        switch (item.getItemId()) {
            case R.id.menu_setting:
                if (mContacts != null && mContacts instanceof UserGroup) {
                    startActivityForResult(GroupOperationActivity.newSettingIntent(getContext(), ((UserGroup) mContacts)), REQUEST_GROUP_OPERATION);

                }
                break;
            case R.id.menu_file:
                Intent intent = new Intent(getContext(), FileListActivity.class);
                intent.putExtra("type", "menu_file");
                intent.putExtra("isSendFile", false);
                intent.putExtra("groupId", mContacts.getId());
                startActivity(intent);
                break;
            case R.id.menu_pic:
                Intent picIntent = new Intent(getContext(), FileListActivity.class);
                picIntent.putExtra("type", "menu_pic");
                picIntent.putExtra("isSendFile", false);
                picIntent.putExtra("groupId", mContacts.getId());
                startActivity(picIntent);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call registers the receiver again with a fresh filter. Only the receiver and the
     * broadcast manager are created once. In the shown code it is called once, from initData.
     */
    private void registerMessageReceiver() {
        if (mEmMessageReceiver == null) {
            mEmMessageReceiver = new EmMessageReceiver();
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.valtefen.xsoft.x6.intent.action.MESSAGE_RECEIVED");
        filter.addAction("com.valtefen.xsoft.x6.intent.action.MESSAGE_REVOKE_RECEIVED");
        filter.addAction("com.valtefen.xsoft.x6.intent.action.MESSAGE_READ_ACK_RECEIVED");
        filter.addAction("com.valtefen.xsoft.x6.intent.action.MESSAGE_DELIVERY_ACK_RECEIVED");
        filter.addAction("com.valtefen.xsoft.x6.intent.action.MESSAGE_CHANGED_RECEIVED");
        mLocalBroadcastManager.registerReceiver(mEmMessageReceiver, filter);
    }

    /**
     * Looks up the views, binds the bottom toolbar to this contact and the send listener, and
     * creates the empty adapter and draft text before any messages load.
     */
    private void initView() {
        mActivity = (ChatActivity) getActivity();
        mToolbar = contentView.findViewById(R.id.toolbar);
        mToolbarTitle = contentView.findViewById(R.id.toolbar_title);
        mToolbarSubtitle = contentView.findViewById(R.id.toolbar_subtitle);
        refreshLayout = contentView.findViewById(R.id.refresh_layout);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        vLoading = contentView.findViewById(R.id.v_loading);
        tvToUnreadMsg = contentView.findViewById(R.id.tv_to_unread_msg);
        mChatBottomToolbar = contentView.findViewById(R.id.chat_toolbar);
        mChatBottomToolbar.bind(getChildFragmentManager(), mContacts, mSendMessageListener);
        mLayoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short list pinned to the bottom, next to the input bar.
        mLayoutManager.setStackFromEnd(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        // With no item animator, the many notifyItemChanged calls redraw rows in place without a
        // change animation.
        recyclerView.setItemAnimator(null);
        setAdapter(null);
        initDraftText();
    }

    private void initData() {
        if (mContacts instanceof UserGroup) {
            mToolbarTitle.setText(mContacts.getName());
        } else if (mContacts instanceof BaseUser) {
            mToolbarTitle.setText(((BaseUser) mContacts).getNameOrNickname());
        }

        // The load runs asynchronously. The receiver is registered right after, so a message can
        // arrive before the first list is set.
        loadFirstMessage();

        registerMessageReceiver();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        // When the keyboard opens, the emoji or tool menu is hidden. On any keyboard change the
        // list jumps to the last message.
        contentView.setOnSoftInputChangeListener(new SoftInputChangeLayout.OnSoftInputChangeListener() {
            @Override
            public void onSoftInputChange(boolean isShowSoftInput) {
                if (isShowSoftInput) {
                    mChatBottomToolbar.hideMenu();
                }
                scrollToBottom();
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // A finger going down on the list hides the menu and keyboard. The event is never
                // consumed here, so the list still scrolls and receives clicks.
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mChatBottomToolbar.hideMenuAndSoftInput();
                        break;
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });

        if (mContacts != null && mContacts instanceof UserGroup) {
            mToolbar.inflateMenu(R.menu.menu_group_info);
        }


        // Hides the unread banner once the oldest unread message is the first visible row and its
        // top has reached the top edge. Example: 50 rows, unReadCount 12, first visible position
        // 38 gives 50 - 38 = 12, a match. The banner goes only if that row's top is at or above 0.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (unReadCount > 0) {
                    int position = mLayoutManager.findFirstVisibleItemPosition();
                    int frontItem = mAdapter.getItemCount() - position;
                    if (unReadCount == frontItem) {
                        View top = mLayoutManager.findViewByPosition(position);
                        if (top != null && top.getTop() <= 0) {
                            tvToUnreadMsg.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        //上面有一个未读消息的提示，单击之后可以跳到未读消息列表，又添加一个消息里面的内容是标记一下，表明已到新消息的下面
        tvToUnreadMsg.setOnClickListener(new View.OnClickListener() {
            // Inserts a local divider above the oldest unread message: a read TXT message from
            // "admin" with type attribute "-2". count is how many unread messages are not yet in
            // the adapter. Example: 30 unread and 20 rows gives count 10. At least 20 older
            // messages are loaded, the divider goes before the last 10 of them, and after the
            // insert the list holds 41 rows, so the scroll target is 41 - 30 - 1 = 10, the
            // divider.
            @Override
            public void onClick(View v) {
                tvToUnreadMsg.setVisibility(View.GONE);
                EMMessage consoleMsg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                consoleMsg.setMsgId(UUID.randomUUID().toString());
                consoleMsg.setFrom("admin");
                consoleMsg.setAttribute("type", String.valueOf(-2));
                EMTextMessageBody textMessageBody = new EMTextMessageBody("——已下为新消息——");
                consoleMsg.addBody(textMessageBody);
                consoleMsg.setUnread(false);
                int count = unReadCount - mAdapter.getItemCount();
                if (count > 0) {
                    String firstMsgId = mAdapter.getItem(0).getMsgId();
                    int loadCount;
                    if (count > 20) {
                        loadCount = count;
                    } else {
                        loadCount = 20;
                    }
                    List<EMMessage> values = conversation.loadMoreMsgFromDB(firstMsgId, loadCount);
                    values.add(values.size() - count, consoleMsg);
                    mAdapter.addAll(0, values);
                    mLayoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - unReadCount -1, 0);
                } else {
                    // When every unread message is already loaded, count is zero or negative.
                    // Example: 12 unread in 50 rows gives count -38, so the divider goes in at
                    // position 38, just above the first unread message, and the list scrolls
                    // there.
                    mAdapter.add(-count, consoleMsg);
                    mLayoutManager.scrollToPositionWithOffset(-count, 0);
                }
            }
        });

    }

    /**
     * Drafts are stored under the Hyphenate id. The same branch also starts the avatar or
     * group-info request. A found draft restores the text and the mentioned members, the alertIds
     * and alertNames pair, into the activity.
     */
    private void initDraftText() {
        Draft draft = null;
        if (mContacts instanceof BaseUser) {
            draft = DaoHelper.getDraftDao().load(((BaseUser) mContacts).getEmUsername());
            mAvatarPresent.getPersonAvatar(((BaseUser) mContacts).getUid());
        } else if (mContacts instanceof UserGroup) {
            draft = DaoHelper.getDraftDao().load(((UserGroup) mContacts).getEmGroupId());
            mAvatarPresent.getGroupAvatar(mContacts.getId());
        }
        if (draft != null) {
            mDraftText = draft.getDraft();
            Map<String, String> alertMap = new HashMap<>();
            alertMap.put("alertIds", draft.getAlertId());
            alertMap.put("alertNames", draft.getAlertName());
            mActivity.setAlertMember(alertMap);
            mChatBottomToolbar.setDraftContent(mDraftText);
        }
    }

    /**
     * Returns the list the conversation holds in memory. When memory holds some but not all stored
     * messages, 20 older ones before the first are read from the database. Nothing is loaded when
     * memory is empty.
     */
    private List<EMMessage> initEmMessage() {
        int maxPerMessageCount = 20;
        List<EMMessage> currEmMsgList = conversation.getAllMessages();
        int msgCountInLocal = currEmMsgList == null ? 0 : currEmMsgList.size();
        if (msgCountInLocal > 0 && msgCountInLocal < conversation.getAllMsgCount()) {
            String msgId = currEmMsgList.get(0).getMsgId();
            conversation.loadMoreMsgFromDB(msgId, maxPerMessageCount);
        }
        return currEmMsgList;
    }

    /**
     * The first call builds the adapter with the shared handler and the listeners. Later calls
     * only replace its data; onActivityResult passes null here to empty the list after a clear.
     */
    private void setAdapter(List<EMMessage> msgList) {
        if (mAdapter == null) {
            mAdapter = new ChatAdapter(getContext(), msgList, handler);
            mAdapter.setLoginUser(mLoginUser);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemLongClickListener(this);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(msgList);
        }
    }

    /**
     * The mentioned members live in the activity. onPause reads them here to save them with the
     * draft.
     */
    Map<String, String> getAlertMember() {
        return mActivity.getAlertMember();
    }

    /**
     * Putting the status back to CREATE before sendMessage makes the client send the failed
     * message again as a fresh send.
     */
    public void resendMessage(EMMessage msg) {
        msg.setStatus(EMMessage.Status.CREATE);
        EMClient.getInstance().chatManager().sendMessage(msg);
    }

    /**
     * Only messages with SUCCESS status react. The downloadStatus attribute reads 0 when unset and
     * 1 while a download is running. A video plays when its local file exists and no download is
     * running; otherwise a download starts, or a toast is shown if one is already running.
     */
    private void clickVideo(EMMessage message, int position) {
        if (message.status() != EMMessage.Status.SUCCESS) return;

        EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
        String path = body.getLocalUrl();
        File file = null;
        if (!TextUtils.isEmpty(path)) {
            file = new File(path);
        }
        // The width and height read from the file are passed to the player along with the local
        // path.
        if (file != null && file.exists() && message.getIntAttribute("downloadStatus", 0) != 1) {
            VideoToH5dBean videoToH5dBean = new VideoToH5dBean();
            videoToH5dBean.setVideoUrl(path);
            ExtractVideoInfoUtil videoInfo = new ExtractVideoInfoUtil(path);
            videoToH5dBean.setWidth(videoInfo.getVideoWidth());
            videoToH5dBean.setHeight(videoInfo.getVideoHeight());
            startActivity(VideoPlayActivity.newIntent(getActivity(), videoToH5dBean));
        } else {
            if (message.getIntAttribute("downloadStatus", 0) == 1) {
                getBaseActivity().showShortToast(getContext().getString(R.string.video_downloading));
                return;
            }
            Map<String, String> headers = new HashMap<>();
            if (!TextUtils.isEmpty(body.getSecret())) {
                // The secret is sent as the share-secret header only when the message body has
                // one.
                headers.put("share-secret", body.getSecret());
            }
            // Set before starting so a second tap during the download takes the toast branch. The
            // row is redrawn right away so it can show the new state.
            message.setAttribute("downloadStatus", 1);
            EMClient.getInstance().chatManager().downloadFile(body.getRemoteUrl(), path, headers, new EmDownloadVideoCallBack(handler, message, position));
            mAdapter.notifyItemChanged(position);
        }
        Log.i(TAG, "status " + message.status() + " " + body.toString());
    }

    /**
     * 点击文件
     */
    private void clickFile(EMMessage message, int position) {
        // Files sent by this user open straight from their local path if it still exists. Received
        // files are handled by the branch below.
        if (message.status() != EMMessage.Status.SUCCESS) return;
        boolean isSend = message.direct() == EMMessage.Direct.SEND;
        final EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        if (isSend) {
            if (!TextUtils.isEmpty(body.getLocalUrl())) {
                File file = new File(body.getLocalUrl());
                if (file.exists()) {
                    FileUtil.openFile(file, getContext());
                }
            }
        } else {
            String path;
            if (mChatType == EMMessage.ChatType.GroupChat) {
                // Received files go to the app download folder, in a subfolder named after the
                // group id for group chats. The WHAT_DOWNLOAD_FILE_SUCCESS handler rebuilds the
                // same path.
                path = AppDataFile.getDownloadFile().getAbsolutePath() + "/" + mContacts.getId() + "/" + baseFileName(body.getFileName());
            } else {
                path = AppDataFile.getDownloadFile().getAbsolutePath() + "/" + baseFileName(body.getFileName());
            }
            File file = null;
            if (!TextUtils.isEmpty(path)) {
                file = new File(path);
            }
            // A file already on disk opens only once this message has a nonzero downloadStatus
            // other than 1 (downloading). Otherwise the download starts or is blocked below.
            int downLoadStatus = message.getIntAttribute("downloadStatus", 0);
            if (file != null && file.exists() && downLoadStatus != 0 && downLoadStatus != 1) {
                FileUtil.openFile(file, getContext());
            } else {
                if (message.getIntAttribute("downloadStatus", 0) == 1) {
                    getBaseActivity().showShortToast(getContext().getString(R.string.file_downloading));
                    return;
                }
                Map<String, String> headers = new HashMap<>();
                if (!TextUtils.isEmpty(body.getSecret())) {
                    headers.put("share-secret", body.getSecret());
                }
                // Marked as downloading before the request, as in clickVideo. The callback also
                // gets a Context in addition to the handler, message and position.
                message.setAttribute("downloadStatus", 1);
                EmDownloadFileCallBack downloadFileCallBack = new EmDownloadFileCallBack(handler, message, position, getContext());
                EMClient.getInstance().chatManager().downloadFile(
                        body.getRemoteUrl(), path, headers,
                        downloadFileCallBack);
                mAdapter.notifyItemChanged(position);
            }
            Log.i(TAG, "status " + message.status() + " " + body.toString());
        }
    }

    /**
     * Keeps only the last path segment: "a/b/c.txt" becomes "c.txt" and "../x" becomes "x", so the
     * name cannot add folders to the download path. A null name returns null.
     */
    private static String baseFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        return new File(fileName).getName();
    }

    /**
     * Sends a tap on message content to an action that depends on the message type. Types not
     * listed below are ignored.
     */
    private void onClickContext(int position) {
        EMMessage message = mAdapter.getItem(position);

        switch (message.getType()) {
            case IMAGE:
                if (message.status() == EMMessage.Status.SUCCESS) {
                    startPreview(message.getMsgId());
                }
                break;
            case VOICE:
                // A voice message is marked listened and saved through the conversation before
                // playback starts from its row's view holder.
                if (!message.isListened()) {
                    message.setListened(true);
                    conversation.updateMessage(message);
                }
                mAdapter.startPlay(
                        ((VoiceViewHolder) recyclerView.findViewHolderForAdapterPosition(position)));
                break;
            case VIDEO:
                clickVideo(message, position);
                break;
            case LOCATION: {
                EMLocationMessageBody body = (EMLocationMessageBody) message.getBody();
                LatLngAddress address = new LatLngAddress(body.getLatitude(), body.getLongitude(), body.getAddress());
                startActivity(ShowLocationActivity.newIntent(getContext(), address));
            }
            break;
            case FILE:
                clickFile(message, position);
                break;
            case TXT:
                // A text message can carry a card. The "type" attribute defaults to "0" when
                // absent, and content holds the card's JSON. A "msgtype" of "image" opens the
                // image preview before the card type is checked.
                int type = Integer.valueOf(message.getStringAttribute("type", "0"));
                String content = message.getStringAttribute("content", "");

                String msgType = message.getStringAttribute("msgtype", null);

                if ("image".equals(msgType)) {
                    startPreview(message.getMsgId());
                    return;
                }
                switch (type) {
                    case 1:
                    case 5:
                        // Types 1 and 5 are posts. When the post has an original with a nonzero
                        // id, the original is shown instead of the post itself.
                        Dynamic dynamic = JsonUtil.json2Bean(content, Dynamic.class);
                        Dynamic showData = dynamic != null && dynamic.getOriginal() != null && dynamic.getOriginal().getId() != 0 ? dynamic.getOriginal() : dynamic;
                        startActivity(DynamicDetailActivity.newIntent(getContext(), showData));
                        break;
                    case 2:
                        // Type 2 opens a customer claim screen and type 3 an approval screen. Each
                        // opens only if its JSON parses to a non-null object.
                        CustomerSea customerSea = JsonUtil.json2Bean(content, CustomerSea.class);
                        if (customerSea != null) {
                            startActivity(CustomerInfoFragment.newClaimIntent(getContext(), customerSea));
                        }
                        break;
                    case 3:
                        EscapeChat escapeChat = JsonUtil.json2Bean(content, EscapeChat.class);
                        if (escapeChat != null) {
                            startActivity(EscapeApprovalFragment.newIntent(getContext(), escapeChat));
                        }
                        break;
                }
                break;
        }
    }

    /**
     * For a group, the preview gets the group id as session id and the group's Hyphenate id. For a
     * single chat it gets -1 and the peer's em username.
     */
    private void startPreview(String msgId) {
        long sessionId = -1;
        String emUsername = "";
        if (mContacts instanceof UserGroup) {
            sessionId = mContacts.getId();
            emUsername = mToChatUsername;
        } else if (mContacts instanceof BaseUser) {
            emUsername = ((BaseUser) mContacts).getEmUsername();
        }
        // Replaces the v_content container and puts the change on the back stack, so Back returns
        // to the chat.
        getFragmentManager().beginTransaction().addToBackStack(null)
                .replace(R.id.v_content, PreviewPictureFragment.instantiate(sessionId,emUsername, msgId))
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        EMMessage message = mAdapter.getItem(position);
        Log.i(TAG, "onItemClick " + position);
        // The action depends on which view inside the row was clicked. Any other view only hides
        // the keyboard.
        switch (view.getId()) {
            case R.id.btn_chat_resend:
                resendMessage(message);
                // The row is redrawn so it shows the reset status of the resent message.
                mAdapter.notifyItemChanged(position);
                break;

            case R.id.tv_msg_content:
            case R.id.v_msg_content:
                onClickContext(position);
                break;

            case R.id.avatar:
                long uid = 0;
                // fromId may be stored as text or as a number. The text form is tried first; a
                // parse failure or a zero leaves uid at 0, and then the numeric form is tried. Own
                // messages use the logged-in user's uid, and a uid still 0 opens nothing.
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    try {
                        uid = Long.valueOf(message.getStringAttribute("fromId", "0"));
                    } catch (Exception e) {
                    }
                    if (uid == 0) {
                        try {
                            uid = message.getIntAttribute("fromId");
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    uid = mLoginUser.getUid();
                }

                if (uid == 0) return;
                startActivity(UserDetailActivity.newIntent(getContext(), uid));

                break;

            default:
                getBaseActivity().hideSoftInput();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies results from the group settings screen. Title and member data are taken from the
        // returned group, and the result string then decides whether the chat closes or its list
        // is emptied.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_GROUP_OPERATION) {
            String strValue = data.getExtras().getString("result");
            Group group = data.getExtras().getParcelable("data");
            if (group != null) {
                UserGroup userGroup = group.getGroupInfo();
                if (userGroup != null && !TextUtils.isEmpty(userGroup.getName())) {
                    mToolbarTitle.setText(userGroup.getName());
                }
                if (group.getMembers() != null) {
                    handlerGetGroupAvatarSuccess(group);
                }
            }

            if (strValue != null) {
                switch (strValue) {
                    case "delGroupSuccess":
                        // Deletes the local group record and the conversation together with its
                        // stored messages (true), then returns the same result to the activity's
                        // caller before finishing.
                        DaoHelper.getUserGroupDao().deleteByEmGroupId(conversation.conversationId());
                        EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
                        getActivity().setResult(resultCode, data);
                        getActivity().finish();
                        break;
                    case "clearMessage":
                        setAdapter(null);
                        break;
                }
            }

        }
    }

    /**
     * Runs on every pause. It calls the adapter's onDestroy, saves the input text with the
     * mentioned members as the draft, and hides the keyboard.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.onDestroy();
        }
        ChatBottomToolbar.saveDraft(mContacts, mChatBottomToolbar.getText().toString(), getAlertMember());
        getBaseActivity().hideSoftInput();
    }

    @Override
    public void onPermissionDenied() {
        super.onPermissionDenied();
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered and a running first load cancelled before the conversation
        // is set to null.
        if (mEmMessageReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mEmMessageReceiver);
        }

        if (mLoadFirstMessage != null) {
            mLoadFirstMessage.unsubscribe();
        }


        if (conversation!=null){
            // Empties the messages the conversation holds in memory, so the next open reads them
            // again in loadFirstMessage.
            conversation.clear();
        }
        // Pending handler messages are dropped and the handler nulled, so queued callbacks no
        // longer touch this fragment.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        conversation =null;
        if (mAvatarPresent != null) {
            mAvatarPresent.onDestroy();
        }
        super.onDestroy();
    }

    private void scrollToBottom() {
        recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * Pull-down loads 20 older messages before the first row, but only when some rows are shown
     * and the conversation stores more. It then scrolls to the newest loaded one: with 20 loaded
     * the target is position 19, just above the row that was first before. The spinner is stopped
     * in every case.
     */
    @Override
    public void onRefresh() {
        int lcount = mAdapter.getItemCount();
        if (lcount > 0 && lcount < conversation.getAllMsgCount()) {
            String firstMsgId = mAdapter.getItem(0).getMsgId();
            List<EMMessage> values = conversation.loadMoreMsgFromDB(firstMsgId, 20);
            mAdapter.addAll(0, values);
            mLayoutManager.scrollToPositionWithOffset(values.size() - 1, 0);
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onItemLongClick(View view, final int position) {
        int id = view.getId();

        // Only long presses on message content open the popup. The call returns true in every
        // case, so a long press never also counts as a click.
        if (id == R.id.v_msg_content || id == R.id.tv_msg_content) {
            view.setTag("onLongClick");
            final EMMessage message = mAdapter.getItem(position);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            DialogDynamicDetailToolsBinding binding = (
                    DialogDynamicDetailToolsBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.dialog_dynamic_detail_tools, null, false);
            // Copy is offered only when the row is a TextViewHolder.
            binding.setIsShowCopy(viewHolder instanceof TextViewHolder);
            View toolsView = binding.getRoot();
            binding.executePendingBindings();

            int toolsHeight = (int) getResources().getDimension(R.dimen.default_height);
            toolsView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), toolsHeight);
            final PopupWindow popupWindow = new PopupWindow(toolsView, ViewGroup.LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.default_height));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // showAsDropDown anchors below the view, so the negative y offset of view height plus
            // popup height plus 4 lifts the popup above the row. The x offset centres it: a 300px
            // row and a 200px popup give 150 - 100 = 50.
            popupWindow.showAsDropDown(view, view.getWidth() / 2 - toolsView.getMeasuredWidth() / 2, -view.getHeight() - toolsHeight - 4);
            // Recall is shown only for messages whose sender is the logged-in user's em username.
            if (!message.getFrom().equals(mLoginUser.getEmUsername())) {
                binding.btnRecall.setVisibility(View.GONE);
            } else {
                binding.btnRecall.setVisibility(View.VISIBLE);
            }
            binding.setOnClick(new ClickHandlers() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_copy:
                            MessageViewHolder copyViewHolder = (MessageViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                            if (message.direct() == EMMessage.Direct.RECEIVE) {
                                // The text comes from the row's data binding. Received and sent
                                // text rows use different binding classes.
                                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ((ListChatReceivedTxtBinding) copyViewHolder.binding).getMessage()));
                            } else {
                                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ((ListChatSendTxtBinding) copyViewHolder.binding).getMessage()));
                            }
                            break;
                        case R.id.btn_delete:
                            // Removes the message from the list and from the conversation's
                            // storage.
                            mAdapter.remove(position);
                            conversation.removeMessage(message.getMsgId());
                            break;
                        case R.id.btn_recall:
                            Date currDate = new Date();
                            // The recall window is 2 * 60 * 1000 = 120000 ms. A message sent
                            // 150000 ms ago gets the toast and is not recalled.
                            if (currDate.getTime() - message.getMsgTime() > 2 * 60 * 1000) {
                                ToastUtil.showToast(getContext(), "超过了2分钟，不能撤回");
                            } else {
                                revokeMsg(position, message);
                            }

                            break;
                    }
                    popupWindow.dismiss();
                }
            });
        }

        return true;
    }

    private void revokeMsg(final int position, final EMMessage message) {
        // The recall runs on an io thread. A CMD message with action "REVOKE_FLAG" and the
        // original's id in its "msgId" attribute is sent, the original is removed locally, and a
        // recall notice is inserted and marked read. The main thread then drops the row at
        // position and appends the notice at the bottom.
        Observable.just(message)
                .subscribeOn(Schedulers.io())
                .map(new Func1<EMMessage, EMMessage>() {
                    @Override
                    public EMMessage call(EMMessage oRawMessage) {
                        String from = null;
                        String to = null;
                        EMMessage cmdMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
                        // The from and to handed to insertRecallSysMsg depend on the chat type. In
                        // a group they are the original's sender and group; in a single chat they
                        // are the original's to and from, swapped.
                        if (EMMessage.ChatType.GroupChat == oRawMessage.getChatType()) {
                            cmdMessage.setChatType(EMMessage.ChatType.GroupChat);
                            from = oRawMessage.getFrom();
                            to = oRawMessage.getTo();
                        } else if (EMMessage.ChatType.Chat == oRawMessage.getChatType()) {
                            cmdMessage.setChatType(EMMessage.ChatType.Chat);
                            from = oRawMessage.getTo();
                            to = oRawMessage.getFrom();
                        }
                        conversation.removeMessage(oRawMessage.getMsgId());

                        cmdMessage.addBody(new EMCmdMessageBody("REVOKE_FLAG"));
                        cmdMessage.setTo(mToChatUsername);
                        cmdMessage.setAttribute("msgId", oRawMessage.getMsgId());
                        // The command is marked acked and read so it does not count as unread on
                        // this side.
                        cmdMessage.setAcked(true);
                        cmdMessage.setUnread(false);
                        mSendMessageListener.sendMessage(cmdMessage, false);
                        // 插入系统消息
                        EMMessage subMessage = EMChatHelper.insertRecallSysMsg(from, to, "你", mChatType, mContacts);
                        conversation.insertMessage(subMessage);
                        conversation.removeMessage(oRawMessage.getMsgId());
                        conversation.markAllMessagesAsRead();
                        return subMessage;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EMMessage>() {
                    @Override
                    public void call(EMMessage subMessage) {
                        // The recall notice is appended at the end of the list, not put where the
                        // recalled message was, and the list scrolls there.
                        mAdapter.remove(position);
                        mAdapter.add(subMessage);
                        scrollToBottom();
                    }
                });
    }

    @Override
    public void handlerGetUserInfoSuccess(User user) {
        // Nothing happens once the fragment is detached. For a single chat the contact takes the
        // fetched gender, logo and type, and the adapter gets a one-entry map from the user's id
        // to their logo.
        if (getActivity() == null) return;
        if (user != null) {
            if (mContacts instanceof BaseUser) {
                ((BaseUser) mContacts).setGender(user.getGender());
                ((BaseUser) mContacts).setLogo(user.getLogo());
                ((BaseUser) mContacts).setType(user.getType());
            }
            otherMessage = new HashMap<>(1);
            String[] value = new String[]{user.getLogo()};
            otherMessage.put(user.getId(), value);
            mAdapter.setOtherMessage(otherMessage);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handlerGetUserInfoFailed(String message) {
        // A failed user-info request only shows the message as a toast.
        if (getContext() == null) return;
        ToastUtil.showShortToast(getContext(), message);
    }

    @Override
    public void handlerGerGroupAvatarFailed(String message) {
        // A failed group request is treated as the user having left the group. The conversation is
        // deleted with its messages kept (false), and the screen closes.
        if (getActivity() == null) return;
        ToastUtil.showShortToast(getContext(), "您已不在该群中");
        EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), false);
        mActivity.finish();
    }

    @Override
    public void handlerGetGroupAvatarSuccess(Group group) {
        if (getActivity() == null) return;
        if (group != null) {
            String businessName = group.getBusinessName();
            // The subtitle shows the group's business name and is hidden when that name is empty.
            mToolbarSubtitle.setVisibility(TextUtils.isEmpty(businessName) ? View.GONE : View.VISIBLE);
            mToolbarSubtitle.setText(businessName);
        }
        // Builds a map from each member's id to logo, name and nickname. The logged-in user's own
        // entry also sets their position to their group nickname. Finally the rows are redrawn and
        // the group is saved to the DAO.
        otherMessage = new HashMap<>(group.getMembers().size());
        for (int i = 0; i < group.getMembers().size(); i++) {
            String[] value = new String[]{group.getMembers().get(i).getLogo(),
                    group.getMembers().get(i).getName(), group.getMembers().get(i).getNickname()};
            otherMessage.put(group.getMembers().get(i).getId(), value);
            if (group.getMembers().get(i).getId() == mLoginUser.getId()) {
                mLoginUser.setPosition(group.getMembers().get(i).getNickname());
            }
        }
        mAdapter.setLoginUser(mLoginUser);
        mAdapter.setOtherMessage(otherMessage);
        mAdapter.notifyDataSetChanged();

        DaoHelper.getUserGroupDao().update(group);
    }

    /**
     * Receives the local broadcasts registered in registerMessageReceiver: new, revoked and
     * changed messages, read acks and delivery acks.
     */
    private class EmMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.valtefen.xsoft.x6.intent.action.MESSAGE_RECEIVED".equals(action)) {
                ArrayList<EMMessage> messages = intent.getParcelableArrayListExtra("messageList");
                for (EMMessage message : messages) {
                    String chatter = null;
                    // The chatter is the conversation id a message belongs to. For group and
                    // chat-room messages that is the recipient. For single chats it is the
                    // recipient of a sent message and the sender of a received one.
                    if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                        chatter = message.getTo();
                        // A message from "admin" in this group triggers a new group-info request,
                        // so the title, subtitle and member data are refreshed.
                        if (message.getUserName().equals("admin")
                                && chatter.equals(mToChatUsername)) {
                            mAvatarPresent.getGroupAvatar(mContacts.getId());
                        }
                    } else {
                        if (message.direct() == EMMessage.Direct.SEND) {
                            chatter = message.getTo();
                        } else {
                            chatter = message.getFrom();
                        }
                    }
                    // Messages for this chat are marked read and appended. The list follows only
                    // if the last row was visible before the append: with 30 rows and last visible
                    // position 29, it scrolls to the new row at 30.
                    if (chatter.equals(mToChatUsername)) {
                        conversation.markMessageAsRead(message.getMsgId());
                        if (getActivity() != null) {
                            int lastPos = mLayoutManager.findLastVisibleItemPosition();
                            int lcount = mAdapter.getItemCount();
                            mAdapter.add(message);
                            if (lastPos == lcount - 1) {
                                mLayoutManager.scrollToPositionWithOffset(lcount, 0);
                            }
                        }
                    } else {
                        // Received messages for other chats are not shown here and are passed to
                        // EMChatHelper as a notification.
                        if (message.direct() == EMMessage.Direct.RECEIVE) {
                            EMChatHelper.getInstance().notification(message);
                        }
                    }
                }
            } else if ("com.valtefen.xsoft.x6.intent.action.MESSAGE_REVOKE_RECEIVED".equals(action)) {
                // A revoke reloads the whole list from the conversation's in-memory messages.
                setAdapter(conversation.getAllMessages());
            } else if ("com.valtefen.xsoft.x6.intent.action.MESSAGE_READ_ACK_RECEIVED".equals(action)) {
                //接收回执
                mAdapter.notifyDataSetChanged();
            } else if ("com.valtefen.xsoft.x6.intent.action.MESSAGE_DELIVERY_ACK_RECEIVED".equals(action)) {
                //送达回执
            } else if ("com.valtefen.xsoft.x6.intent.action.MESSAGE_CHANGED_RECEIVED".equals(action)) {
                //消息状态变更
                EMMessage currEmMessage = intent.getParcelableExtra("message");
                // The changed message is found by id with a linear scan, and the search stops at
                // the first match. A received video is passed to clickVideo, which plays it or
                // starts its download, and only that row is redrawn.
                List<EMMessage> messageList = mAdapter.getData();
                for (int i = 0, size = messageList.size(); i < size; i++) {
                    EMMessage rawEmMessage = messageList.get(i);
                    if (currEmMessage.getMsgId().equals(rawEmMessage.getMsgId())) {
                        if (rawEmMessage.direct() == EMMessage.Direct.RECEIVE && rawEmMessage.getType() == EMMessage.Type.VIDEO) {
                            clickVideo(rawEmMessage, i);
                        }
                        mAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }

        }
    }

   /**
    * Any earlier load is cancelled before a new one starts. The work runs on an io thread and the
    * result is delivered on the main thread.
    */
   private void loadFirstMessage() {
       if (mLoadFirstMessage != null) {
           mLoadFirstMessage.unsubscribe();
       }
       mLoadFirstMessage = Observable.create(new Observable.OnSubscribe<List<EMMessage>>() {
           @Override
           public void call(Subscriber<? super List<EMMessage>> subscriber) {
               //将会话清空
               conversation.clear();

               try {
                   // The thread waits 500 ms after clearing the conversation before reading it
                   // again. An interrupt only prints the stack trace and the load goes on.
                   Thread.sleep(500);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
               // The unread count must be read before markAllMessagesAsRead below, which brings it
               // to zero.
               unReadCount = conversation.getUnreadMsgCount();
               List<EMMessage> currEmMsgList = conversation.getAllMessages();
               int msgCountInLocal = currEmMsgList == null ? 0 : currEmMsgList.size();
               if (msgCountInLocal > 0 && msgCountInLocal < conversation.getAllMsgCount()) {
                   String msgId = currEmMsgList.get(0).getMsgId();
                   // When memory holds fewer messages than are stored, up to 40 older ones are
                   // read in before the first. An empty conversation skips this.
                   conversation.loadMoreMsgFromDB(msgId, 40);
               }
               //将会话设为已读
               conversation.markAllMessagesAsRead();

               if (mChatType == EMMessage.ChatType.GroupChat){
                   // For groups, the stored draft's msgId and msgStr fields are blanked once the
                   // chat is opened.
                   Draft draft = DaoHelper.getDraftDao().load(((UserGroup) mContacts).getEmGroupId());
                  if (draft!=null){
                      draft.setMsgId("");
                      draft.setMsgStr("");
                      DaoHelper.getDraftDao().update(draft);
                  }
               }

               subscriber.onNext(conversation.getAllMessages());
               subscriber.onCompleted();
           }
       }).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Action1<List<EMMessage>>() {
                   @Override
                   public void call(List<EMMessage> list) {
                       // The unionid is the first non-empty "unionId" found in a message's
                       // extension map, scanning oldest first. A Customer contact supplies its own
                       // only when no message has one. The result, even if null, is saved to
                       // AppPreference.
                       unionid = null;
                       Iterator<EMMessage> it = list.iterator();
                       for(;it.hasNext();){
                           EMMessage msg = it.next();
                           Map<String, Object> extMap = msg.ext();
                           unionid = (String) extMap.get("unionId");
                           if(!TextUtils.isEmpty(unionid)){
                               break;
                           }
                       }
                       if (TextUtils.isEmpty(unionid) && mContacts instanceof Customer) {
                           unionid = ((Customer)mContacts).getUnionId();
                       }
                       AppPreference.getInstance().setKeyUnoinId(unionid);
                       // With a unionid, the server history replaces both the adapter and the
                       // conversation's messages. If it cannot be fetched, the local list is shown.
                       if (mChatBottomToolbar!=null && !TextUtils.isEmpty(unionid)){
                           // The toolbar gets the unionid. The server history is then requested
                           // for it together with the current business id.
                           mChatBottomToolbar.setUnionid(unionid);

                           msgDownloadPresenter = new MessageUpDownLoadPresenter(new MessageUpDownLoadPresenter.MessageUpDownloadView() {
                               @Override
                               public void onMessageDownloadSuccess(List<EMMessage> chatMessageList) {
                                   // The adapter is cleared before the size check, so an empty
                                   // download leaves the list empty. On failure the local list
                                   // is shown and the error toasted.
                                   mAdapter.clear();
                                   // A non-empty download replaces the conversation's messages one
                                   // by one. The list is then rebuilt from the conversation and
                                   // scrolled to its last row.
                                   if (chatMessageList!=null&&chatMessageList.size()>0){
                                       conversation.clear();
                                       for (EMMessage emMessage:chatMessageList) {
                                           conversation.insertMessage(emMessage);
                                       }
                                       conversation.getAllMessages();
                                       mAdapter.setData(conversation.getAllMessages());
                                       mLayoutManager.scrollToPositionWithOffset(conversation.getAllMessages().size()-1, 0);
                                   }
                               }

                               @Override
                               public void onMessageDownloadFailed(String message) {
                                   // The locally loaded list is kept by the subscriber's closure,
                                   // so it is still here when a failure shows it.
                                   mAdapter.setData(list);
                                   ToastUtil.showShortToast(mActivity, message);
                               }
                           });
                           msgDownloadPresenter.getChatMessage(unionid, UserPreference.getInstance().getBusinessId());
                       }

                           // Chats without a unionid show the local list right away.
                           if (TextUtils.isEmpty(unionid)){
                               mAdapter.setData(list);
                           }

                       // The unread banner appears only on the first load and only for more than
                       // 10 unread: 11 shows it, 10 does not. Clearing isFirstStart lets later
                       // onResume calls cancel this chat's notification.
                       if (isFirstStart) {
                           if (unReadCount > 10) {
                               String unReadTxt = String.format(getResources().getString(R.string.unread_msg_count),
                                       unReadCount);
                               tvToUnreadMsg.setText(unReadTxt);
                               tvToUnreadMsg.setVisibility(View.VISIBLE);
                           }
                           isFirstStart = false;
                       }
                   }
               });
   }

    public void onEmojiItemClick(EmojiIcon emoji) {

   }

}
