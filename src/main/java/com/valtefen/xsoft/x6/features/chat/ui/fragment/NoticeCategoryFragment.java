/*
 * Shows the messages of one chat conversation as a notice list and opens a web page for the tapped
 * row. The category passed to newInstance picks the conversation account, the row layout, the
 * divider and whether duplicate approvals are pruned. loadData works on an IO thread: it clears
 * the in-memory conversation, re-reads it, optionally pulls one extra batch, reverses it to
 * newest-first and, for approvals, keeps only the newest message per formId; the result is handed
 * to setAdapter on the main thread. Scrolling to the end appends older pages, and incoming
 * messages are inserted at the top. One subscription field is shared by the initial load and
 * paging; each new request unsubscribes the previous one, and onPause cancels whichever is
 * running.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.entity.chat.ApprovalMessage;
import com.valtefen.xsoft.x6.entity.chat.NoticeMessage;
import com.valtefen.xsoft.x6.features.chat.adapter.NoticesAdapter;
import com.valtefen.xsoft.x6.features.chat.ui.EnumNoticeCategory;
import com.valtefen.xsoft.x6.features.crm.EnumFeedbackType;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmWebViewFragment;
import com.valtefen.xsoft.x6.features.main.ConversationItemDivider;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.OnLoadMoreListener;
import com.android.common.listener.OnSlideItemTouchListener;
import com.android.common.util.JsonUtil;
import com.android.common.util.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 通知分类页消息列表(反馈消息/系统警报/审批通知)
 **/
public class NoticeCategoryFragment extends BaseConversationsFragment<EMMessage> {

    /**
     * Read back from the arguments in onCreate; every later lookup of the conversation account,
     * row layout and duplicate handling depends on it.
     */
    private EnumNoticeCategory mCategory;
    /**
     * Set in onAttach by a cast, so the fragment can only be attached to a MainActivity; it is
     * used to refresh the main unread badge.
     */
    private MainActivity mActivity;
    private LinearLayoutManager mLayoutManager;

    /**
     * Single handle for whichever load is running; starting the initial load or a page load
     * unsubscribes the other, so only one result can reach the adapter.
     */
    private Subscription subscription;

    /**
     * Becomes true once the RecyclerView has been inflated; setUserVisibleHint can arrive before
     * onCreateView, and loadData must not touch the list before then.
     */
    private boolean isCreateView = false;
    /**
     * Stops onResume and visibility changes from reloading every time; loadData sets it back to
     * false only when AppUtils.isAdapterEmpty reports the adapter empty, so an empty list is
     * retried.
     */
    private boolean isLoad = false;

    /**
     * The category is stored under "type", the same key onCreate reads, so the fragment must be
     * built through this method to have a category.
     */
    public static NoticeCategoryFragment newInstance(EnumNoticeCategory category) {
        Bundle args = new Bundle();
        args.putSerializable("type", category);
        NoticeCategoryFragment fragment = new NoticeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a MainActivity fails here with a ClassCastException.
        this.mActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the argument unconditionally; without arguments set by newInstance this call has
        // nothing to read from.
        mCategory = (EnumNoticeCategory) getArguments().getSerializable("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in mRecyclerView, so later onCreateView calls return the same
        // view and initView with its listeners runs only once.
        if (mRecyclerView == null) {
            mRecyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_notice_category, container, false);
            initView();
            isCreateView = true;
        }
        return mRecyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both onResume and setUserVisibleHint call the same pair; whichever comes second is a
        // no-op in loadData because isLoad is already true.
        updateUnreadCount();
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateUnreadCount();
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here drops a pending result; if it had not filled the adapter yet, the empty
        // adapter resets isLoad on the next loadData and the load runs again.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void initView() {
        // The cast relies on the RecyclerView's item animator being a SimpleItemAnimator;
        // notifyItemChanged is used on click and for the top row, and change animations are turned
        // off for those.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        //设置无闪烁
        animator.setSupportsChangeAnimations(false);
        mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // System alert rows are drawn without the divider used by the other two categories.
        if (mCategory != EnumNoticeCategory.SYS_ALERTS) {
            mRecyclerView.addItemDecoration(new ConversationItemDivider(getContext(),
                    getResources().getDimension(R.dimen.divider_height)));
        }
        mRecyclerView.addOnItemTouchListener(new OnSlideItemTouchListener());
        // Reaching the end of the list triggers onLoadNextData, which appends older messages.
        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                onLoadNextData();
            }
        });
        // The list starts with null data; the real messages arrive later through setAdapter from
        // loadData or stay absent if no conversation exists.
        setAdapter(null);
    }

    /**
     * 更新未读数，只对系统警报有效
     **/
    private void updateUnreadCount() {
        // Acts only for the system alert category while visible, and only when the conversation
        // still has unread messages; then it refreshes the main badge and cancels notification id
        // 0.
        if (mCategory == EnumNoticeCategory.SYS_ALERTS && getUserVisibleHint()) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mCategory.getAccount());
            if (conversation != null && conversation.getUnreadMsgCount() > 0) {
                mActivity.updateUnreadCount();
                mNotificationManager.cancel(0);
            }
        }
    }

    private void markMessageAsRead(EMMessage message) {
        // The conversation is looked up from the message via EMChatHelper.getEmUsername, not from
        // the category account; if none is found, neither the store nor the message's unread flag
        // is changed.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(EMChatHelper.getEmUsername(message));
        if (conversation != null) {
            conversation.markMessageAsRead(message.getMsgId());
            message.setUnread(false);
        }
    }

    @Override
    public BaseRecyclerViewAdapter<EMMessage,?> setupAdapter(ArrayList<EMMessage> datas) {
        return new NoticesAdapter(getContext(), datas, getLayoutItemId());
    }

    @Override
    int getLayoutItemId() {
        // For a category outside the three cases below, the id stays 0.
        int layoutItemId = 0;
        switch (mCategory) {
            case FEEDBACK:
                layoutItemId = R.layout.list_feedback_notice_item;
                break;
            case SYS_ALERTS:
                layoutItemId = R.layout.list_sys_alert_item;
                break;
            case APPROVAL:
                layoutItemId = R.layout.list_approval_notice_item;
                break;
        }
        return layoutItemId;
    }

    @Override
    public void onMessageReceived(ArrayList<EMMessage> messageArrayList) {
        // Messages that arrive while the fragment is detached or before the adapter exists are
        // ignored here.
        if (getContext() != null) {
            if (mAdapter == null) {
                return;
            }
            for (EMMessage message : messageArrayList) {
                //收到的消息如果是当前显示的 则直接拼接
                if (message.getUserName().equals(mCategory.getAccount())) {
                    // A formId marks an approval message; before inserting the new one, older rows
                    // with the same formId are removed. Example: formId 42 shown at position 3,
                    // new message with formId 42 arrives, row 3 is removed from list and store,
                    // the new one appears at position 0.
                    Object formIdObj = message.ext().get("formId");
                    if (formIdObj != null) {
                        // parseObjToLong returns 0 for a value that is not a number, and 0 means
                        // no pruning or read update, though the message is still inserted.
                        long formId = parseObjToLong(formIdObj);
                        if (formId != 0) {
                            updateFormState(formId);
                            updateMessageState(message);
                        }
                    }
                    mAdapter.add(0, message);
                    // The list is scrolled back to the top only if the user was already at the
                    // top, so someone reading older rows keeps their place.
                    if (mLayoutManager.findFirstVisibleItemPosition() == 0) {
                        mLayoutManager.scrollToPositionWithOffset(0, 0);
                    }
                }
            }
        }
    }


    /**
     * 更新审批消息状态
     *
     * @param message
     */
    public void updateMessageState(EMMessage message) {
        //更新审批消息状态
        String msgContent = message.getStringAttribute("content", "");
        // Without a "content" attribute there is no approval to inspect and the message keeps its
        // unread state.
        if (TextUtils.isEmpty(msgContent)) {
            return;
        }
        // Content that does not parse into an ApprovalMessage is left alone.
        ApprovalMessage approvalMessage = JsonUtil.json2Bean(msgContent, ApprovalMessage.class);
        if (approvalMessage == null) {
            return;
        }
        //如果审批已经被审批(同意或者拒绝)
        if (approvalMessage.getStatus() == 2 || approvalMessage.getStatus() == 3) {
            // A missing or non-numeric toId throws inside the try and is swallowed, leaving the
            // message unread; only the logged-in user as recipient gets the auto-read.
            Object toId = message.ext().get("toId");
            try {
                long toIdLong = Long.parseLong(toId.toString());
                //如果接收者是我,并且当前为未读则标记为已读
                if (AppPreference.getInstance().getLoginUserId() == toIdLong && message.isUnread()) {
                    markMessageAsRead(message);
                }
            } catch (Exception ex) {
            }
            //如果审批处于待审批状态
        } else if (approvalMessage.getStatus() == 1) {
            // nextName is cast to String; with status 1 a non-empty value marks the message read,
            // and any other status leaves it untouched.
            Object nextObj = message.ext().get("nextName");
            //如果存在nextName的属性且当前为未读 则标记为已读
            if (!TextUtils.isEmpty((String) nextObj) && message.isUnread()) {
                markMessageAsRead(message);
            }
        }
    }

    /**
     * 更新审批消息的状态
     *
     * @param formId
     */
    private void updateFormState(long formId) {
        //如果收到审批消息，则把原始重复的消息清除
        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
            // The walk runs from the last index down, so removing position i does not shift the
            // positions still to be visited.
            EMMessage existsMessage = mAdapter.getData().get(i);
            if (existsMessage == null) {
                continue;
            }
            Object extFormIdObj = existsMessage.ext().get("formId");
            if (extFormIdObj == null) {
                continue;
            }
            try {
                // A stored formId that is not a number skips this row instead of stopping the
                // loop.
                long existFormId = Long.parseLong(extFormIdObj.toString());
                // Every row with a matching nonzero formId is removed from the adapter, its slot
                // refreshed, and the message deleted from the category's conversation.
                if (existFormId != 0 && formId == existFormId) {
                    //直接从list中删除重复的消息
                    mAdapter.remove(existsMessage);
                    //更新该条目
                    mAdapter.notifyRealItemChanged(i);
                    //从数据库中删除重复的消息
                    EMClient.getInstance().chatManager().getConversation(mCategory.getAccount()).removeMessage(existsMessage.getMsgId());
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Turns a missing or non-numeric value into 0, e.g. "42" gives 42, "abc" or null gives 0;
     * callers treat 0 as no valid formId.
     */
    private long parseObjToLong(Object obj) {
        try {
            return Long.parseLong(obj.toString());
        } catch (Exception ex) {
            return 0;
        }
    }

    @Override
    public void onNotifyChanged() {
        if (mAdapter != null) {
            // Only position 0, the newest row, is refreshed.
            mAdapter.notifyItemChanged(0);
        }
    }

    @Override
    void loadData() {
        // An empty adapter, e.g. after a cancelled load or an empty conversation, clears isLoad so
        // the load can run again.
        if(AppUtils.isAdapterEmpty(mAdapter)){
            isLoad = false;
        }
        // Loads only when the page is visible, the view exists and no load has succeeded since the
        // adapter last became empty.
        if (getUserVisibleHint() && isCreateView && !isLoad) {
            isLoad = true;
            // A page load or earlier initial load still running is cancelled so its result cannot
            // overwrite this one.
            if (subscription != null) {
                subscription.unsubscribe();
            }

            subscription = Observable.create(new Observable.OnSubscribe<ArrayList<EMMessage>>() {
                @Override
                public void call(Subscriber<? super ArrayList<EMMessage>> subscriber) {
                    // Runs on the IO scheduler; it clears the in-memory messages, waits 500 ms on
                    // that thread and re-reads. A missing conversation emits null, which
                    // setAdapter receives as the list data.
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mCategory.getAccount());
                    if (conversation == null) {
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                        return;
                    }
                    //清空会话在内存中的消息，重新读取
                    conversation.clear();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    List<EMMessage> messages = conversation.getAllMessages();
                    //数据库中还有更多消息时再加载一批
                    int count = messages != null ? messages.size() : 0;
                    // The in-memory list is oldest first, so index 0 is the oldest loaded message.
                    // Example: 20 in memory and 50 stored, 19 older ones are added, giving 39
                    // before reversal.
                    if (count > 0 && count < conversation.getAllMsgCount()) {
                        String msgId = messages.get(0).getMsgId();
                        conversation.loadMoreMsgFromDB(msgId, 19);
                    }

                    // Reversal puts the newest message first, matching onMessageReceived inserting
                    // at 0 and paging appending older messages at the end.
                    ArrayList<EMMessage> messageList = (ArrayList<EMMessage>) conversation.getAllMessages();
                    Collections.reverse(messageList);
                    //如果是审批通知 则不显示重复的
                    if (mCategory == EnumNoticeCategory.APPROVAL) {
                        //去除重复消息，并从数据库删除
                        messageList = deleteDuplicateMessage(messageList, conversation);
                    }
                    // For approvals this is the pruned list; every other category gets all
                    // messages read above.
                    subscriber.onNext(messageList);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ArrayList<EMMessage>>() {
                        @Override
                        public void call(ArrayList<EMMessage> messages) {
                            // Runs on the main thread and replaces the list with the loaded
                            // messages.
                            setAdapter(messages);
                        }
                    });
        }
    }


    /**
     * Expects a newest-first list, so the first message seen for each formId is kept and later,
     * older ones are marked read and deleted. Example: formIds [7, 5, 7] keep the first 7 and the
     * 5, while the last 7 is removed. It runs on the IO thread of loadData, and the unread
     * refreshes at its end are called from there as well.
     */
    private ArrayList<EMMessage> deleteDuplicateMessage(ArrayList<EMMessage> messageList, EMConversation conversation) {
        ArrayList<EMMessage> newMessageList = new ArrayList<>();
        //如果收到审批消息，则把原始重复的消息清除
        ArrayList<Long> existIdList = new ArrayList<>();
        for (int i = 0; i < messageList.size(); i++) {
            EMMessage message = messageList.get(i);
            Object extFormIdObj = message.ext().get("formId");
            //如果不是审批消息，则都添加
            if (extFormIdObj == null) {
                // Messages without formId are always shown and never deleted.
                newMessageList.add(message);
                continue;
            }
            //如果存在formId属性
            long formId = parseObjToLong(extFormIdObj);
            // A formId that does not parse is dropped from the displayed list but is not deleted
            // from the store.
            if (formId == 0) {
                continue;
            }
            //如果列表中存在，则直接标记为已读 和 从数据库中删除
            if (existIdList.contains(formId)) {
                // Marked read before deletion so the duplicate no longer counts as unread.
                markMessageAsRead(message);
                conversation.removeMessage(message.getMsgId());
            } else {
                //否则就认为是最新的，直接添加
                existIdList.add(formId);
                // Only the kept message gets its read state adjusted by updateMessageState.
                newMessageList.add(message);
                //更新消息状态
                updateMessageState(message);
            }
        }
        //更新该界面的未读数量
        updateUnreadCount();
        //更新主界面的所有未读数量
        mActivity.updateUnreadCount();
        // Messages keep their newest-first order.
        return newMessageList;

    }

    /**
     * 加载下一页数据
     */
    private void onLoadNextData() {
        // Also cancels an initial load still in flight, since both share one subscription.
        if (subscription != null) {
            subscription.unsubscribe();
        }

        subscription = Observable.create(new Observable.OnSubscribe<ArrayList<EMMessage>>() {
            @Override
            public void call(Subscriber<? super ArrayList<EMMessage>> subscriber) {

                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mCategory.getAccount());
                if (conversation == null) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                // The adapter's size is read on the IO thread. Example: 40 rows shown and 100
                // stored, so 20 messages older than the last row are loaded, reversed to
                // newest-first and appended.
                int current = mAdapter.getItemCount();
                // With no rows, or with every stored message already shown, nothing is emitted and
                // onCompleted only ends the loading state.
                if (current > 0 && current < conversation.getAllMsgCount()) {
                    String msgId = mAdapter.getItem(current - 1).getMsgId();
                    // The last row is the oldest shown, so the batch continues from there.
                    ArrayList<EMMessage> messageList = (ArrayList<EMMessage>) conversation.loadMoreMsgFromDB(msgId, 20);

                    Collections.reverse(messageList);
                    subscriber.onNext(messageList);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<EMMessage>>() {
                    // The cast assumes the adapter built in setupAdapter; completion clears its
                    // loading flag so the next scroll to the end can page again.
                    @Override
                    public void onCompleted() {
                        ((NoticesAdapter) mAdapter).setLoadingMore(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<EMMessage> messages) {
                        // Older messages go to the end of the newest-first list.
                        mAdapter.addAll(messages);
                    }
                });
    }

    /**
     * Writes the message back into the category's conversation store on an IO thread; nothing is
     * returned or observed.
     */
    private void updateMessage(EMMessage message) {
        rx.Observable.just(message)
                .map(new Func1<EMMessage, Object>() {
                    @Override
                    public Object call(EMMessage message) {
                        //将消息保存至数据库
                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(mCategory.getAccount());
                        // Without a conversation nothing is saved.
                        if (conversation != null) {
                            conversation.updateMessage(message);
                        }
                        return null;
                    }
                }).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Adds one path segment and the id and customerID parameters, e.g. segment
     * "H5/#/contract/detail", id 5 and customer 9 add that segment with id=5 and customerID=9; a
     * null Integer would be sent as "null".
     */
    private void setBuilder(HttpUrl.Builder builder, String url, Integer id, Integer customerId) {
        builder.addPathSegment(url);
        builder.addQueryParameter("id", "" + id);
        builder.addQueryParameter("customerID", "" + customerId);
    }


    @Override
    public void onItemClick(View v, int pos, int lyId) {
        // The message at this position is also the one marked read, whatever the layout.
        EMMessage message = mAdapter.getItem(pos);
        //每次点击都取消通知栏的通知
        mNotificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(0);
        // Marking read, refreshing the main badge and redrawing the row happen before routing, so
        // a click that routes nowhere still clears the unread state.
        markMessageAsRead(message);
        mActivity.updateUnreadCount();
        //刷新未读数和红点
        mAdapter.notifyItemChanged(pos);
        // lyId is the layout given to the adapter, so it selects the system alert, approval or
        // feedback branch.
        if (lyId == R.layout.list_sys_alert_item) {
            Map ext = message.ext();
            //判断当前的消息的businessID和当前用户的businessID是否一致
            long buniessId = UserPreference.getInstance().getBusinessId();
            Long buninessidMsg = 0L;
            try {
                Object bussinessIdObject = ext.get("businessID");
                if (bussinessIdObject != null) {
                    Log.i("buninessid", bussinessIdObject.toString());
                    buninessidMsg = Long.valueOf(bussinessIdObject.toString());
                }

            } catch (Exception e) {
                buninessidMsg = 0L;
            }
            //提示不是当前公司的消息,没有businessID的消息不做判断
            if (buninessidMsg != null && buninessidMsg != 0L && buniessId!= buninessidMsg) {
                ToastUtil.showLongToast(getContext(),"此消息非当前公司所属，请切换公司后查看！");
                return;
            }

            Object typeObj = ext.get("type");
            Object customIdObj = ext.get("customer_id");
            Object objIdObj = ext.get("obj_id");
            // Each id defaults to 0; a null or non-numeric value makes Integer.parseInt throw and
            // the catch keeps 0.
            Integer objId = 0;
            Integer customId = 0;
            Integer type = 0;
            try {
                objId = Integer.parseInt(objIdObj == null ? null : objIdObj.toString());
            } catch (Exception ex) {
                objId = 0;
            }
            try {
                customId = Integer.parseInt(customIdObj == null ? null : customIdObj.toString());
            } catch (Exception ex) {
                customId = 0;
            }
            try {
                type = Integer.parseInt(typeObj == null ? null : typeObj.toString());
            } catch (Exception ex) {
                type = 0;
            }
            //跳转
            HttpUrl.Builder builder = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder();
            if (type != null) {
                switch (type) {
                    case 11:  //跟进记录
                        // objId 0 opens the list page, any other value opens the detail page for
                        // that record.
                        if (objId == 0) {
                            setBuilder(builder, "H5/#/proceed", objId, customId);
                        } else {
                            setBuilder(builder, "H5/#/proceed/detail", objId, customId);
                        }
                        break;
                    case 12://施工计划
                        // parameter1 holds the construction id; 0 or unparsable opens the
                        // construction list, otherwise the detail page also gets constructionID
                        // and confirmed, taken from "parameter".
                        Object uinitObj = ext.get("parameter1");
                        Integer uinitId = 0;
                        try {
                            uinitId = Integer.parseInt(uinitObj == null ? null : uinitObj.toString());
                        } catch (Exception ex) {
                            uinitId = 0;
                        }

                        if (uinitId == null || uinitId == 0) {
                            setBuilder(builder, "H5/#/construction", objId, customId);
                        } else {
                            Object conFirmedObj = ext.get("parameter");
                            Integer conFirmed = 0;
                            try {
                                conFirmed = Integer.parseInt(conFirmedObj == null ? null : conFirmedObj.toString());
                            } catch (Exception ex) {
                                conFirmed = 0;
                            }

                            if (objId == null || customId == null || conFirmed == null || uinitId == null) {
                                return;
                            }
                            setBuilder(builder, "H5/#/construction/detail", objId, customId);
                            builder.addQueryParameter("constructionID", "" + uinitId);
                            builder.addQueryParameter("confirmed", "" + conFirmed);
                        }
                        break;
                    case 13:   //质检
                        if (objId == null || customId == null) {
                            return;
                        }
                        setBuilder(builder, "H5/#/inspection/detail", objId, customId);
                        break;
                    case 14:    //验收
                        if (objId == null || customId == null) {
                            return;
                        }
                        setBuilder(builder, "H5/#/acceptance/detail", objId, customId);
                        break;
                    case 15:   //预算
                        // "parameter" is sent as is_budgets, 0 when missing or unparsable.
                        Object budgetObj = ext.get("parameter");
                        Integer budget = 0;
                        try {
                            budget = Integer.parseInt(budgetObj == null ? null : budgetObj.toString());
                        } catch (Exception ex) {
                            budget = 0;
                        }

                        if (objId == null || customId == null || budget == null) {
                            return;
                        }
                        builder.addPathSegment("H5/#/price/detail");
                        builder.addQueryParameter("id", "" + objId);
                        builder.addQueryParameter("customerID", "" + customId);
                        builder.addQueryParameter("is_budgets", "" + budget);

                        break;
                    case 16:   //设计
                        if (objId == null || customId == null) {
                            return;
                        }

                        builder.addPathSegment("H5/#/design/detail");
                        builder.addQueryParameter("id", "" + objId);
                        builder.addQueryParameter("customerID", "" + customId);
                        break;
                    case 17:  //量房
                        // Only customerID is passed; objId is not used for this type.
                        builder.addPathSegment("H5/#/house-survey");
                        builder.addQueryParameter("customerID", "" + customId);
                        break;
                    case 18: //合同
                        if (objId == 0) {
                            setBuilder(builder, "H5/#/contract", objId, customId);
                        } else {
                            setBuilder(builder, "H5/#/contract/detail", objId, customId);
                        }
                        break;
                    case 19:    //售前调度
                        if (objId == null || customId == null) {
                            return;
                        }

                        setBuilder(builder, "H5/#/presale/schedule/detail", objId, customId);
                        break;
                    case 21:   //投诉
                        if (objId == null) {
                            return;
                        }

                        setBuilder(builder, "H5/#/complain/detail", objId, customId);
                        break;
                    case 22:  //返修
                        if (objId == null) {
                            return;
                        }

                        setBuilder(builder, "H5/#/repair/detail", objId, customId);
                        break;
                    case 23:   //材料
                        setBuilder(builder, "H5/#/material", objId, customId);
                        break;
                    case 24: //变更
                        if (objId == 0) {
                            setBuilder(builder, "H5/#/change", objId, customId);
                        } else {
                            setBuilder(builder, "H5/#/change/detail", objId, customId);
                        }
                        break;
                    case 25: //付款
                        if (objId == 0) {
                            setBuilder(builder, "H5/#/payment", objId, customId);
                        } else {
                            setBuilder(builder, "H5/#/payment/detail", objId, customId);
                        }
                        break;
                    case 30: //公告
                        setBuilder(builder, "H5/#/notice/detail", objId, customId);
                        break;
                    // Types 26 to 29 and any unknown type open nothing, though the message has
                    // already been marked read.
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    default:
                        return;
                }
                // Every routed system alert link gets from=notice, the same parameter the approval
                // link carries.
                builder.addQueryParameter("from", "notice");
                HttpUrl url = builder.build();
                startActivity(CrmWebViewFragment.newIntent(getContext(), "", url));
            }
        } else if (lyId == R.layout.list_approval_notice_item) { //审批跳转
            // The approval content is fetched from the adapter by message id; without it the click
            // stops after marking the message read.
            ApprovalMessage approvalMessage = (ApprovalMessage) ((NoticesAdapter) mAdapter).getContent(message.getMsgId());
            if (approvalMessage == null) return;
            startActivity(newApprovalIntent(getContext(), approvalMessage));
        } else if (lyId == R.layout.list_feedback_notice_item) { //反馈跳转
            // Feedback content comes from the adapter the same way; null leaves only the read
            // update done above.
            NoticeMessage noticeMessage = ((NoticesAdapter) mAdapter).getContent(message.getMsgId());
            if (noticeMessage == null) return;
            startActivity(newNoticeIntent(getContext(), noticeMessage));
        }
    }

    public static Intent newNoticeIntent(Context context, NoticeMessage message) {
        // The feedback stage is turned into a name by EnumFeedbackType and passed with the message
        // id and business id to the web page intent.
        return CrmWebViewFragment.newMessageIntent(context, EnumFeedbackType.getName(message.getStage()), message.getId(), message.getBusinessId());
    }

    public static Intent newApprovalIntent(Context context, ApprovalMessage message) {
        // Static so other screens can open the same approval page; addPathSegments splits the path
        // at each slash, and form_id carries the approval id.
        HttpUrl.Builder builder = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder();
        builder.addPathSegments("H5/#/custom-approval/detail");
        builder.addQueryParameter("form_id", String.valueOf(message.getId()));
        builder.addQueryParameter("from", "notice");
        HttpUrl url = builder.build();
        return CrmWebViewFragment.newIntent(context, context.getString(R.string.title_activity_approval_detail), url);
    }
}
