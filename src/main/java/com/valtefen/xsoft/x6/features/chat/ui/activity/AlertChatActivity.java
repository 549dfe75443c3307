/*
 * Shows the messages of one chat conversation as a list with the newest message at the top, for
 * the user passed in the "data" extra. initData opens or creates that user's conversation, and the
 * first list fill is posted to the handler. A local broadcast receiver, registered only between
 * onResume and onPause, inserts new messages from this user at the top and turns messages from
 * others into notifications. Scrolling to the end pages older messages in from the database, and
 * item clicks mark messages read or delete them. onCreate runs initView before initData because
 * setAdapter needs the RecyclerView.
 */
package com.valtefen.xsoft.x6.features.chat.ui.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.features.chat.adapter.AlertChatAdapter;
import com.valtefen.xsoft.x6.features.main.ConversationItemDivider;
import com.android.common.activity.BaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.listener.OnSlideItemTouchListener;
import com.android.common.views.LoadingView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Collections;
import java.util.List;

@NBSInstrumented
public class AlertChatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * The handler's message codes: reload the whole list, or insert one received message (carried
     * in msg.obj).
     */
    private static final int WHAT_REFRESH = 0x00;
    private static final int WHAT_RECEIVED_MESSAGE = 0x01;

    public NBSTraceUnit _nbs_trace;
    private LocalBroadcastManager mBroadcastManager;
    private MessageReceiver messageReceiver;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AlertChatAdapter mAdapter;
    private LoadingView vLoading;

    /**
     * The page size for both the preload in initEmMessage and each scroll-triggered load.
     */
    private int pageSize = 20;
    private String toChatUsername;      //会话所属的用户名
    private BaseUser user;
    private EMConversation conversation;

    /**
     * initData reads the extra back as a BaseUser, so the Parcelable passed here must be one.
     */
    public static Intent newIntent(Context context, Parcelable data) {
        Intent intent = new Intent(context, AlertChatActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    /**
     * The handler is built during construction, so it uses that thread's looper. The receiver
     * posts to it instead of touching the adapter directly.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case WHAT_REFRESH:
                    refreshList();
                    break;
                case WHAT_RECEIVED_MESSAGE:
                    // A received message can still be queued after the activity starts finishing;
                    // in that case it is dropped.
                    if(!isFinishing()){
                        // It goes in at index 0 because the list is ordered newest first.
                        mAdapter.add(0, (EMMessage) msg.obj);
                        recyclerView.scrollToPosition(0);
                    }
                    break;
            }
            return false;
        }

        // Reads the conversation's in-memory messages and reverses them so the newest is first. It
        // also stops the pull-to-refresh spinner and hides the loading view.
        private void refreshList() {
            List<EMMessage> messages = conversation.getAllMessages();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            Collections.reverse(messages);
            vLoading.showProgress(false);
            mAdapter.setData(messages);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_chat);
        setDisplayHomeAsUpEnabled(true);
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        IntentFilter filter = new IntentFilter("com.valtefen.xsoft.x6.intent.action.MESSAGE_RECEIVED");
        mBroadcastManager.registerReceiver(messageReceiver, filter);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the user's uid narrowed to int, as the chat notification was
        // posted.
        notificationManager.cancel((int) user.getUid());
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBroadcastManager.unregisterReceiver(messageReceiver);
    }

    private void initView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        vLoading = (LoadingView) findViewById(R.id.v_loading);

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new OnSlideItemTouchListener());
        recyclerView.addItemDecoration(new ConversationItemDivider(this, getResources().getDimension(R.dimen.divider_height)));
        // The progress view stays visible until the first WHAT_REFRESH runs refreshList.
        vLoading.showProgress(true);
        recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                int itemCount = mAdapter.getItemCount();
                // Loads more only while the database holds more messages than are shown. The last
                // adapter item is the oldest shown, so up to pageSize older messages are loaded
                // before it. They are reversed and appended. Example: 20 of 45 shown loads 20 more
                // (40 shown), then the last 5.
                if (itemCount > 0 && itemCount < conversation.getAllMsgCount()) {
                    String msgId = mAdapter.getData().get(mAdapter.getData().size() - 1).getMsgId();
                    List<EMMessage> emMessages = conversation.loadMoreMsgFromDB(msgId, pageSize);
                    Collections.reverse(emMessages);
                    mAdapter.addAll(emMessages);
                }
                // The loading flag is cleared on every path, so the listener can fire again even
                // when nothing was loaded.
                mAdapter.setLoadingMore(false);
            }
        });
    }

    private void initData() {
        // The broadcast manager and receiver are created here, before onResume registers the
        // receiver.
        mBroadcastManager = LocalBroadcastManager.getInstance(this);
        messageReceiver = new MessageReceiver();
        user = getIntent().getParcelableExtra("data");
        toChatUsername = user.getEmUsername();
        // Passing true makes the chat manager create the conversation if none exists for this
        // username.
        conversation = EMClient.getInstance().chatManager().getConversation(user.getEmUsername(), EMConversation.EMConversationType.Chat, true);
        // Creates an empty adapter; the messages arrive when WHAT_REFRESH is handled.
        setAdapter(null);
        initEmMessage();
        handler.sendEmptyMessage(WHAT_REFRESH);
    }

    /**
     * Preloads one page of messages older than the oldest in-memory one (index 0, before any
     * reversal), so refreshList sees them. Example: 1 message in memory and 30 stored gives 21 in
     * memory afterwards.
     */
    private List<EMMessage> initEmMessage() {
        List<EMMessage> messages = conversation.getAllMessages();
        int msgCount = messages != null ? messages.size() : 0;
        if (msgCount > 0 && msgCount < conversation.getAllMsgCount()) {
            String msgId = messages.get(0).getMsgId();
            conversation.loadMoreMsgFromDB(msgId, pageSize);
        }
        return messages;
    }

    /**
     * The first call creates the adapter and attaches it to the RecyclerView; later calls only
     * replace its data.
     */
    private void setAdapter(List<EMMessage> data) {
        if (mAdapter == null) {
            mAdapter = new AlertChatAdapter(this, data);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
        }
    }

    @Override
    public void onItemClick(View view, int position, int id) {
        // Any click on a row marks its message read. Only the delete button also removes it, from
        // both the adapter list and the conversation.
        EMMessage message = mAdapter.getItem(position);
        conversation.markMessageAsRead(message.getMsgId());
        if (view.getId() == R.id.btn_delete) {
            mAdapter.getData().remove(position);
            mAdapter.notifyDataSetChanged();
            conversation.removeMessage(message.getMsgId());
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the whole list through the handler, which also stops the
        // spinner.
        handler.sendEmptyMessage(WHAT_REFRESH);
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
     * Splits each broadcast batch: messages from this conversation's user are handed to the
     * handler, and every other message raises a notification. The intent must carry a
     * "messageList" extra for the loop to run.
     */
    private class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.valtefen.xsoft.x6.intent.action.MESSAGE_RECEIVED".equals(intent.getAction())) {
                List<EMMessage> messageList = intent.getParcelableArrayListExtra("messageList");
                for (EMMessage message : messageList) {
                    if (toChatUsername.equals(message.getFrom())) {
                        handler.obtainMessage(WHAT_RECEIVED_MESSAGE, message).sendToTarget();
                        continue;
                    }
                    EMChatHelper.getInstance().notification(message);
                }
            }
        }
    }
}
