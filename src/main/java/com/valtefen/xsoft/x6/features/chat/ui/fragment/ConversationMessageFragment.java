/*
 * Builds the conversation list from the chat SDK's local conversations. On each resume or incoming
 * message, a background task keeps non-empty conversations, orders them newest first by last
 * message time, drops notice conversations and groups it cannot resolve, and moves pinned groups
 * to the top. The result then reaches setAdapter on the main thread. Pinned group ids come from a
 * comma-separated value in the "config" preferences. Taps open single, alert or group chats; the
 * delete button removes a conversation and refreshes the unread count. clearMessage deletes a
 * local group record and reloads. Each background task is held in a Subscription, so a newer run
 * cancels the older one.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.adapter.ConversationAdapter;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.dao.UserGroupDao;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.chat.ui.activity.AlertChatActivity;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.main.ConversationItemDivider;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.BadgeUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.listener.OnSlideItemTouchListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class ConversationMessageFragment extends BaseConversationsFragment<EMConversation> implements BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Preferences file and key for the comma-separated ids of pinned groups, compared against each
     * group's getId() as text.
     */
    private static final String PF_NAME = "config";
    private static final String MESSAGE_TOP = "messageTop";
    public NBSTraceUnit _nbs_trace;
    private LinearLayoutManager layoutManager;
    /**
     * The list load in flight. It is replaced by each loadData and cancelled in onPause.
     */
    private Subscription subscription;
    /**
     * The group-deletion task from clearMessage. It is cancelled only in onDestroy, so it can
     * finish while the fragment is paused.
     */
    private Subscription mClearMessageTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.ConversationMessageFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The list view is built in code once and reused on later onCreateView calls.
        if (mRecyclerView == null) {
            initView();
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.ConversationMessageFragment");
        return mRecyclerView;
    }

    /**
     * Left empty; the list refreshes through onResume and onMessageReceived instead.
     */
    @Override
    public void onNotifyChanged() {
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.ConversationMessageFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.ConversationMessageFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.ConversationMessageFragment");
        super.onResume();
        loadData();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.ConversationMessageFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
        // Stops a pending load so its result is not delivered while paused; onResume starts a
        // fresh one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mClearMessageTask != null) {
            mClearMessageTask.unsubscribe();
        }
    }

    private void initView() {
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView = new RecyclerView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRecyclerView.setLayoutParams(params);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new ConversationItemDivider(getContext(), getResources().getDimension(R.dimen.divider_height)));
        mRecyclerView.addOnItemTouchListener(new OnSlideItemTouchListener());
        // Starts with no data; loadData supplies the real list once its background work finishes.
        setAdapter(null);
    }

    /**
     * Expects the input already newest first and keeps that order. Each pinned group is inserted
     * at topIndex, so pinned groups stay in recency order among themselves, not in preference
     * order. Example: [A(group 7), B(single), C(group 9)] with pins "9,7" gives [A], then [A,B],
     * then C inserted at 1, giving [A,C,B].
     */
    private ArrayList<EMConversation> sort(ArrayList<EMConversation> data) {
        ArrayList<EMConversation> result = new ArrayList<>();
        int topIndex = 0;
        for (EMConversation conversation : data) {
            EMMessage message = conversation.getLastMessage();
            if(AppUtils.isChatNotice(conversation.conversationId())) {
                // 跳过消息通知
                continue;
            }

            if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                // 群聊
                UserGroup group = EMChatHelper.getUserGroup(message);
                if(group == null) {
                    continue;
                }
                String groupEmId = group.getId() + "";
                if (TextUtils.isEmpty(groupEmId)) {
                    continue;
                }

                // Preferences are reread for each group conversation. Without an attached
                // activity, pins count as empty and the group keeps its recency place.
                Context context = getActivity();
                String groupMessageTopIds = context == null ? "" : context.getSharedPreferences(PF_NAME, Context.MODE_PRIVATE).getString(MESSAGE_TOP, "");
                if (!TextUtils.isEmpty(groupMessageTopIds)) {
                    // 群置顶
                    final String[] groupIdArray = groupMessageTopIds.split(",");
                    for (String groupId : groupIdArray) {
                        if (groupId.equals(groupEmId)) {
                            result.add(topIndex, conversation);
                            topIndex++;
                        }
                    }
                    // A group that matched no pinned id is appended after everything added so far.
                    if (!result.contains(conversation)) {
                        result.add(conversation);
                    }
                } else {
                    // 群不置顶
                    result.add(conversation);
                }
            } else {
                // 非群聊
                result.add(conversation);
            }
        }
        return result;
    }

    @Override
    public BaseRecyclerViewAdapter<EMConversation, ?> setupAdapter(ArrayList<EMConversation> data) {
        return new ConversationAdapter(getContext(), data, getLayoutItemId());
    }

    @Override
    public void onMessageReceived(final ArrayList<EMMessage> messages) {
        // Reloads only while attached, since loadData and sort need a context.
        if (!isDetached() && getContext() != null) {
            loadData();
        }
    }

    @Override
    void loadData() {
        // Cancels an older load so its stale list cannot overwrite this newer one.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        subscription = Observable
                .create(new Observable.OnSubscribe<ArrayList<EMConversation>>() {
                    @Override
                    public void call(Subscriber<? super ArrayList<EMConversation>> subscriber) {
                        // 获取会话
                        Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();
                        List<Pair<Long, EMConversation>> sortList = new ArrayList<>(conversationMap.size());
                        // Holds the map's monitor while iterating, so other code that locks the
                        // same map cannot change it mid-loop.
                        synchronized (conversationMap) {
                            for (EMConversation conversation : conversationMap.values()) {
                                // 排除空会话和动态会话
                                if (conversation.getAllMsgCount() > 0
                                        && !"admin_dynamic".equals(conversation.conversationId())) {
                                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                                }
                            }
                            BadgeUtil.updateAppBadge(getActivity());
                        }

                        // A sort failure is only logged, and the list is used in whatever order it
                        // then has.
                        try {
                            sortConversationByLastChatTime(sortList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        ArrayList<EMConversation> list = new ArrayList<>();
                        for (Pair<Long, EMConversation> sortItem : sortList) {
                            list.add(sortItem.second);
                        }

                        // Pinning and filtering run after the time sort, because sort relies on
                        // its input being newest first.
                        subscriber.onNext(sort(list));
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<EMConversation>>() {
                    @Override
                    public void call(ArrayList<EMConversation> data) {
                        setAdapter(data);
                    }
                });
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Orders by descending time: pairs timed 200 and 100 come out as 200 then 100. Equal times
        // return 0, so their relative order is kept.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        EMConversation conversation = mAdapter.getItem(position);
        // Deletes the conversation from the SDK, removes the row, then marks it read so that
        // updateUnreadCount no longer counts its messages.
        if (view.getId() == R.id.btn_delete) {
            if (conversation != null) {
                EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), false);
                mAdapter.remove(position);
                conversation.markAllMessagesAsRead();
                mActivity.updateUnreadCount();
            }
        } else {
            // Any other click in the row opens the conversation.
            onClickContext(position);
        }
    }

    private void onClickContext(int position) {
        Intent intent;
        EMConversation conversation = mAdapter.getItem(position);
        EMMessage message = conversation.getLastMessage();

        // Single chats open with type 1 and groups with type 2. Chat rooms and other types open
        // nothing. A system alert account ("admin_" and its topic, e.g. admin_customer) opens its
        // alert list.
        switch (conversation.getType()) {
            case Chat:
                // Ids starting with "admin_" are system alert accounts and open the alert list;
                // other single chats open ChatActivity with type 1.
                intent = conversation.conversationId().startsWith("admin_")
                        ? AlertChatActivity.newIntent(getContext(), EMChatHelper.getUser(message))
                        : ChatActivity.newIntent(getContext(), EMChatHelper.getUser(message), 1);
                break;
            case GroupChat:
                intent = ChatActivity.newIntent(getContext(), EMChatHelper.getUserGroup(message), 2);
                break;
            case ChatRoom:
                intent = null;
                break;
            default:
                intent = null;
        }

        // Chat rooms and unknown types leave intent null, so nothing opens and notifications stay.
        // Otherwise every notification is cleared, and the row is redrawn.
        if (intent != null) {
            mNotificationManager.cancelAll();
            startActivity(intent);
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Deletes the local UserGroup that has this chat group id on an io thread, then reloads the
     * list and the unread count on the main thread. The map step returns null, so the subscriber
     * ignores its argument.
     */
    void clearMessage(String groupEmId) {
        if (mClearMessageTask != null) {
            mClearMessageTask.unsubscribe();
        }

        mClearMessageTask = Observable.just(groupEmId)
                .map(new Func1<String, ArrayList<EMConversation>>() {
                    @Override
                    public ArrayList<EMConversation> call(String emGroupId) {
                        // 查询本地分组并删除
                        final UserGroupDao dao = DaoHelper.getUserGroupDao();
                        // If no group matches, nothing is deleted, but the list and count are
                        // still refreshed.
                        UserGroup group = dao.queryByEmGroupId(emGroupId);
                        if (group != null) {
                            dao.delete(group);
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .cache()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<EMConversation>>() {
                    @Override
                    public void call(ArrayList<EMConversation> result) {
                        loadData();
                        mActivity.updateUnreadCount();
                    }
                });
    }

    @Override
    int getLayoutItemId() {
        return R.layout.list_conversation_item;
    }
}
