/*
 * Screen listing notifications about dynamic posts, read from the chat SDK conversation named
 * "admin_dynamic". onCreate builds the list and an empty adapter before the first load;
 * loadMessage reads messages off the main thread, turns each into a DynamicMessage, and either
 * fills the adapter or puts older items in front of it when paging. While the screen is resumed, a
 * local broadcast receiver turns new messages for that conversation into rows and passes other
 * messages to the chat helper's notification. Loading and receiving both mark the conversation as
 * read.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;

import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ActivityDynamicMessagesBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicMessage;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicMessageContent;
import com.valtefen.xsoft.x6.features.dynamic.adpater.DynamicMessagesAdapter;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.JsonUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class DynamicMessagesActivity extends AppBaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener {

    public NBSTraceUnit _nbs_trace;

    private ActivityDynamicMessagesBinding binding;

    private DynamicMessagesAdapter mAdapter;

    /**
     * Null until initData, and stays null if the SDK has no such conversation; the receiver
     * fetches it again in that case.
     */
    private EMConversation conversation;

    /**
     * Created once and reused; it is registered in onResume and unregistered in onPause, so it
     * only listens while the screen is in the foreground.
     */
    private EmMessageBroadcastReceiver messageReceiver;

    private LocalBroadcastManager localBroadcastManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        binding = (ActivityDynamicMessagesBinding) bindContentView(R.layout.activity_dynamic_messages);
        localBroadcastManager = LocalBroadcastManager.getInstance(DynamicMessagesActivity.this);
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();

        if (messageReceiver == null) {
            messageReceiver = new EmMessageBroadcastReceiver();
        }
        IntentFilter intentFilter = new IntentFilter("com.valtefen.xsoft.x6.intent.action.MESSAGE_RECEIVED");
        localBroadcastManager.registerReceiver(messageReceiver, intentFilter);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reverse layout puts adapter position 0 at the bottom, and stack-from-end keeps a short
        // list pinned there.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this));

        ((SimpleItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Load-more scrolling calls loadMessage again; loadMessage tells paging from a first load
        // by the adapter's isLoadingMore flag.
        binding.recyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                loadMessage();
            }
        });

        // Creates the empty adapter here so mAdapter is non-null before initData starts a load
        // that reads it.
        setAdapter(null);
    }

    private void initData() {
        conversation = EMClient.getInstance().chatManager().getConversation("admin_dynamic");
        loadMessage();
    }

    private void loadMessage() {
        // Runs on an IO thread and emits one list, or null when there is no conversation or no
        // messages.
        Observable.create(new Observable.OnSubscribe<List<DynamicMessage>>() {
            @Override
            public void call(Subscriber<? super List<DynamicMessage>> subscriber) {
                List<EMMessage> moreMessage = null;
                if (conversation == null) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                // Marks everything read each time the list is loaded.
                conversation.markAllMessagesAsRead();
                List<EMMessage> messages = conversation.getAllMessages();
                int count = messages != null ? messages.size() : 0;
                // Loads up to 20 older messages from the database only when some are in memory and
                // the total count is larger; e.g. 20 in memory of 50 loads 20 more before the
                // first one's id.
                if (count > 0 && count < conversation.getAllMsgCount()) {
                    String msgId = messages.get(0).getMsgId();
                    moreMessage = conversation.loadMoreMsgFromDB(msgId, 20);
                }

                // On a first load rather than a page, the whole in-memory list is used instead,
                // which also takes in anything loaded just above.
                if (!mAdapter.isLoadingMore()) {
                    moreMessage = conversation.getAllMessages();
                }
                subscriber.onNext(getDynamicMessages(moreMessage));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DynamicMessage>>() {
                    @Override
                    public void call(List<DynamicMessage> messages) {
                        // Paged results go in front at index 0; otherwise setAdapter appends to
                        // the adapter created in initView.
                        if (mAdapter.isLoadingMore()) {
                            mAdapter.addAll(0, messages);
                        } else {
                            setAdapter(messages);
                        }
                        // Clears the flag after every load so the next scroll can page again.
                        mAdapter.setLoadingMore(false);
                    }
                });
    }

    private List<DynamicMessage> getDynamicMessages(List<EMMessage> messages) {
        // Null for no input, which then flows on into setAdapter or addAll.
        if (messages == null || messages.isEmpty()) return null;

        List<DynamicMessage> dynamicMessages = new ArrayList<>(messages.size());
        for (EMMessage message : messages) {
            DynamicMessage dynamicMessage = newMessage(message);
            dynamicMessages.add(dynamicMessage);
        }
        return dynamicMessages;
    }

    private DynamicMessage newMessage(EMMessage message) {
        DynamicMessage dynamicMessage = new DynamicMessage();
        dynamicMessage.setEmMsgId(message.getMsgId());
        dynamicMessage.setMsgTime(message.getMsgTime());
        // Fields come from string attributes on the message; operator and dynamic hold JSON parsed
        // into a User and a DynamicMessageContent, and missing attributes give null.
        dynamicMessage.setType(message.getStringAttribute("type", null));
        dynamicMessage.setComment(message.getStringAttribute("comment", null));

        String operateUserJson = message.getStringAttribute("operator", null);
        dynamicMessage.setOperator(JsonUtil.json2Bean(operateUserJson, User.class));

        String dynamicJson = message.getStringAttribute("dynamic", null);
        dynamicMessage.setDynamic(JsonUtil.json2Bean(dynamicJson, DynamicMessageContent.class));

        return dynamicMessage;
    }

    /**
     * Shows the text on the loading view only while the adapter has no items, otherwise hides it.
     */
    private void showToastView(String text) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            binding.vLoading.showMessage(text);
        } else {
            binding.vLoading.hideMessage();
        }
    }

    private void setAdapter(List<DynamicMessage> data) {
        if (mAdapter == null) {
            mAdapter = new DynamicMessagesAdapter(this, data);
            mAdapter.setOnItemClickListener(this);
            binding.recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.addAll(data);
            // Refreshes the empty-state text after each later fill.
            showToastView("没有通知");
        }
    }

    @Override
    public void onItemClick(View itemView, int position, int resId) {
        DynamicMessage message = mAdapter.getItem(position);
        // Opens the detail screen for the tapped notification's post, passing the notification
        // type along.
        startActivity(DynamicDetailActivity.newIntent(DynamicMessagesActivity.this, message.getDynamic(), message.getType()));
    }

    @Override
    protected void onPause() {
        super.onPause();
        localBroadcastManager.unregisterReceiver(messageReceiver);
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

    private class EmMessageBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.valtefen.xsoft.x6.intent.action.MESSAGE_RECEIVED".equals(intent.getAction())) {
                List<EMMessage> list = intent.getParcelableArrayListExtra("messageList");
                // Each message goes through the map after observeOn, so the conversion runs on the
                // main thread; messages for other conversations map to null.
                Observable.from(list)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Func1<EMMessage, DynamicMessage>() {
                            @Override
                            public DynamicMessage call(EMMessage message) {
                                String toChatUserName = EMChatHelper.getToChatUsername(message);
                                if (toChatUserName.equals("admin_dynamic")) {
                                    return newMessage(message);
                                } else {
                                    // Messages for other conversations are handed to the chat
                                    // helper's notification and produce no row.
                                    EMChatHelper.getInstance().notification(message);
                                }

                                return null;
                            }
                        }).subscribe(new Action1<DynamicMessage>() {
                            @Override
                            public void call(DynamicMessage message) {
                                // Nulls from other conversations are skipped.
                                if (message != null) {
                                    if (conversation == null) {
                                        conversation = EMClient.getInstance().chatManager().getConversation("admin_dynamic");
                                    }
                                    // New rows are appended at the adapter's end, then the
                                    // conversation is marked read again to include them.
                                    mAdapter.add(message);
                                    conversation.markAllMessagesAsRead();
                                }
                            }
                        });
            }
        }
    }
}
