/*
 * Wraps the chat SDK client as a process-wide singleton: it starts the client, listens for
 * connection and message events, and turns incoming messages into system notifications and local
 * broadcasts. init must run once before getInstance returns anything but null; the constructor
 * sets client options, registers both listeners, and on Android 8.0+ creates the "chat" and
 * "subscribe" channels. A received message goes from onMessageReceived to notification, through
 * the isShowNotification gate, then to singleChat or chatGroup. Those build on
 * getNotificationBuilder and getPendingIntent. Recall commands swap the original message for a
 * locally saved notice. The static helpers rebuild users and groups from message ext attributes,
 * trying the local database first.
 */
package com.valtefen.xsoft.x6;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.valtefen.xsoft.x6.broadcast.NotificationClickReceiver;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.db.UserDaoManager;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.Draft;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.chat.FeedbackMessage;
import com.valtefen.xsoft.x6.entity.chat.NoticeMessage;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.chat.ui.EnumNoticeCategory;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.crm.EnumFeedbackType;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.DynamicMessagesActivity;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.EmojiUtil;
import com.android.common.util.JsonUtil;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@NBSInstrumented
public class EMChatHelper {

    private static final String TAG = "EMChatHelper";

    /**
     * Assigned only inside init, so it stays null until init has run.
     */
    private static EMChatHelper instance;
    /**
     * Shared by every notification path and by the recall and logout code, which cancel
     * notifications by the same ids used when posting them.
     */
    private NotificationManager mNotificationManager;

    private long mOldTimeMillis;

    private Context mContext;

    /**
     * Performs no lazy creation; callers get null if init has not been called yet.
     */
    public static EMChatHelper getInstance() {
        return instance;
    }

    /**
     * Synchronized so that two racing first calls create only one helper; any later call keeps the
     * first context and ignores its own argument.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new EMChatHelper(context);
        }
    }

    private EMChatHelper(Context context) {
        this.mContext = context;
        // Fetched before the client is initialised and the listeners are registered, so callbacks
        // never see a null manager.
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // 初始化EMChat
        EMClient.getInstance().init(mContext, initEMChatOptions());
        // 是否显示log
        EMClient.getInstance().setDebugMode(false);
        // Runs after EMClient.init because the listeners are attached to the client's connection
        // and chat managers.
        initListener();

        // Android8.0之后通知渠道改变
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 建立消息通知
            createNotificationChannel("chat", "聊天消息", NotificationManager.IMPORTANCE_HIGH);

            // 建立订阅消息渠道
            createNotificationChannel("subscribe", "订阅消息", NotificationManager.IMPORTANCE_DEFAULT);
        }
    }


    /**
     * 初始化EMChat相关参数
     *
     * @return
     */
    private EMOptions initEMChatOptions() {
        // Auto-login follows the stored login flag, so the client reconnects on start only for a
        // user who was logged in.
        EMOptions options = new EMOptions();
        // 设置自动登录
        options.setAutoLogin(AppPreference.getInstance().isLogin());
        // 设置是否需要同意后才能接受邀请
        options.setAcceptInvitationAlways(false);
        // Asks the SDK for read and delivery receipts, which are what arrive in onMessageRead and
        // onMessageDelivered below.
        options.setRequireAck(true);
        options.setRequireDeliveryAck(true) ;
        return options;
    }


    /**
     * 初始化事件监听
     */
    private void initListener() {
        registerConnectionListener();
        registerEventListener();
    }

    private void registerConnectionListener() {
        EMConnectionListener connectionListener = new EMConnectionListener() {

            @Override
            public void onDisconnected(int error) {
                // Code 207 leads to onUserRemove (handler code 0). Codes 201, 203 and 206 lead to
                // onConnectionConflict (handler code 1). Every other code is ignored, so ordinary
                // disconnects leave the login state alone.
                switch (error) {
                    case 207:      // 用户被删除的回调
                        onUserRemove();
                        break;
                    case 201:
                    case 203:
                    case 206:
                        onConnectionConflict();
                        break;
                }
            }

            @Override
            public void onConnected() {
                Log.d(TAG, "onConnected");
            }
        };
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    /**
     * 监听事件message指令消息 - 透传消息到应用
     */
    private void registerEventListener() {
        EMMessageListener messageListener = new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messageList) {
                // Each message is checked separately: ones this user sent are skipped, and so are
                // all messages while the app is in front with ChatActivity or
                // DynamicMessagesActivity on top. The broadcast after the loop still carries the
                // whole list, skipped messages included.
                for (EMMessage message : messageList) {
                    // 消息方向
                    if (message.direct() == EMMessage.Direct.SEND) {
                        continue;
                    }

                    // 正在聊天界面或动态消息界面时不弹通知
                    String topActivity = getTopActivity(mContext);
                    // getTopActivity returns an empty string when it finds no task, and that never
                    // equals either class name, so notifications still go out.
                    if (AppUtils.isAppRunningForeground(mContext)
                            && (topActivity.equals(ChatActivity.class.getName())
                            || topActivity.equals(DynamicMessagesActivity.class.getName()))) {
                        continue;
                    }

                    notification(message);
                }

                // 发送收到消息的广播
                sendMessageReceived(mContext, (ArrayList<? extends Parcelable>) messageList);
            }

            /*
             * 透传消息
             */
            @Override
            public void onCmdMessageReceived(List<EMMessage> messageList) {
                for (EMMessage message : messageList) {
                    // Every message delivered to this callback is cast to a command body; the
                    // action string decides what happens next.
                    EMCmdMessageBody cmdMessageBody = (EMCmdMessageBody) message.getBody();
                    String action = cmdMessageBody.action();
                    // Only the recall action changes local data. Any other action is just logged
                    // here and then forwarded in the broadcast below.
                    if ("REVOKE_FLAG".equals(action)) { // 消息撤回
                        try {
                            // "msgId" names the recalled message. The no-default attribute call
                            // throws HyphenateException when it is missing; the catch below then
                            // drops the recall for this command, and the loop goes on.
                            String msgId = message.getStringAttribute("msgId");
                            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(getEmUsername(message));
                            if (conversation == null) {
                                continue;
                            }
                            EMMessage original = EMClient.getInstance().chatManager().getMessage(msgId);
                            // A recall is ignored when the stored original exists and came from a
                            // different sender. When the original is not stored locally, the
                            // recall notice is still inserted.
                            if (original != null && (message.getFrom() == null || !message.getFrom().equals(original.getFrom()))) {
                                continue;
                            }
                            // The notice is built only for single and group conversations, using
                            // the conversation type rather than the command's own chat type.
                            EMMessage msg = null;
                            EMConversation.EMConversationType type = conversation.getType();
                            if (type == EMConversation.EMConversationType.Chat) {
                                Contacts contacts = getUser(message);
                                // In a single chat the notice names the contact found by getUser:
                                // the employee record when one exists, otherwise one rebuilt from
                                // the command's ext attributes.
                                msg = EMChatHelper.insertRecallSysMsg(
                                        message.getFrom(), message.getTo(), contacts.getName(),
                                        EMMessage.ChatType.Chat, contacts);
                                msg.setUnread(false);
                            } else if (type == EMConversation.EMConversationType.GroupChat) {
                                Contacts contacts = getUserGroup(message);
                                // In a group the notice names the speaker (nickname first, then
                                // fromName), while the group itself is the contact whose
                                // attributes are stored on the notice.
                                msg = EMChatHelper.insertRecallSysMsg(
                                        message.getFrom(), message.getTo(), getSpeakUser(message).getName(),
                                        EMMessage.ChatType.GroupChat, contacts);
                                msg.setUnread(false);
                            }

                            // The notification to cancel is the one posted for this chat: the
                            // sender's uid ("fromId") in a single chat, the group id ("toId") in
                            // a group. A missing or non-numeric value gives 0, the generic "new
                            // message" notification id.
                            BaseUser user = type == EMConversation.EMConversationType.Chat ? getFromUser(message) : getToUser(message);
                            // For example, a single-chat command with fromId "1001" cancels
                            // notification 1001, the id singleChat posted for that sender.
                            mNotificationManager.cancel((int) user.getUid());
                            // The original is removed first and the notice inserted after it, so
                            // the conversation shows the notice in place of the recalled text.
                            conversation.removeMessage(msgId);
                            conversation.insertMessage(msg);
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }

                    // 打印消息
                    Log.d(TAG, String.format("透传消息：action:%s,message:%s", action, message.toString()));
                }

                // Sent once after the loop with every command message, recall or not, so open
                // screens can refresh.
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
                Intent intent = new Intent("com.valtefen.xsoft.x6.intent.action.MESSAGE_REVOKE_RECEIVED");
                intent.putParcelableArrayListExtra("messageList", (ArrayList<? extends Parcelable>) messageList);
                broadcastManager.sendBroadcast(intent);
            }

            @Override
            public void onMessageRead(List<EMMessage> messageList) {
                // 收到消息已读的回执
                for (EMMessage message : messageList) {
                    message = EMClient.getInstance().chatManager().getMessage(message.getMsgId());
                }
                // Open chat screens receive read receipts through this local broadcast rather than
                // through the listener itself.
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
                Intent intent = new Intent("com.valtefen.xsoft.x6.intent.action.MESSAGE_READ_ACK_RECEIVED");
                intent.putParcelableArrayListExtra("messageList", (ArrayList<? extends Parcelable>) messageList);
                broadcastManager.sendBroadcast(intent);
            }

            @Override
            public void onMessageDelivered(List<EMMessage> messageList) {
                for (EMMessage message : messageList) {
                    // The flag is set before broadcasting, so receivers reading the parcelled
                    // messages see them as delivered.
                    message.setDelivered(true);
                }
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
                Intent intent = new Intent("com.valtefen.xsoft.x6.intent.action.MESSAGE_DELIVERY_ACK_RECEIVED");
                intent.putParcelableArrayListExtra("messageList", (ArrayList<? extends Parcelable>) messageList);
                broadcastManager.sendBroadcast(intent);
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                // 由聊天界面处理相应的消息变化，如已读，已送达等
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(mContext);
                // Carries one changed message; unlike the other broadcasts there is no list here.
                Intent intent = new Intent("com.valtefen.xsoft.x6.intent.action.MESSAGE_CHANGED_RECEIVED");
                intent.putExtra("message", message);
                broadcastManager.sendBroadcast(intent);
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * 用户被删除时回调
     */
    protected void onUserRemove() {
        // Hands the event to the handler, so logout runs on the handler's thread instead of the
        // SDK callback thread.
        handler.sendEmptyMessage(0);
    }

    /**
     * 连接冲突时，调用此会话冲突方法
     */
    protected void onConnectionConflict() {
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Created when the helper is constructed, so it is bound to the Looper of the thread that
     * called init. Code 0 means the account was deleted; code 1 means the account was logged in
     * elsewhere.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:     // 用户删除
                    logout(mContext.getString(R.string.alert_account_delete));
                    break;

                case 1: // 账号冲突
                    logout(mContext.getString(R.string.alert_account_login_other));
                    break;
            }
            // Returns true for every code, which tells Handler the message is consumed and its
            // handleMessage is not called.
            return true;
        }
    });

    /**
     * 账号被删除/账号冲突，退出当前账号，退到主页面
     *
     * @param message
     */
    private void logout(String message) {
        // Acts only while the app is in the foreground; in the background the call returns without
        // changing the login state. Clearing the flag and closing the user database come before
        // the main screen is shown in logout mode.
        if (AppUtils.isAppRunningForeground(mContext)) {
            AppPreference.getInstance().setLoginState(false);
            UserDaoManager.close();

            // 清除所有通知
            mNotificationManager.cancelAll();
            // 回到主页面
            mContext.startActivity(MainActivity.newLogoutIntent(mContext));
        }
    }



    /**
     * 显示通知
     *
     * @param message
     */
    public void notification(EMMessage message) {
        // 判断是否显示通知栏
        if (!isShowNotification(message)) {
            // When details are hidden, isShowNotification has already posted the generic
            // notification, so returning here does not drop the alert.
            return;
        }

        // 免打扰的群
        String contentStr = mContext.getSharedPreferences("config", Context.MODE_PRIVATE).getString("doNotDisturb", "");

        // 删除通知栏上"您有一条新消息"通知信息
        mNotificationManager.cancel(0);

        // Chat rooms get no notification. Groups go through the mute list and the @-mention check.
        // Every other chat type is treated as a single chat.
        switch (message.getChatType()) {
            case ChatRoom:
                break;
            case GroupChat:// 群聊
                UserGroup userGroup = getUserGroup(message);
                // "doNotDisturb" holds comma-separated group ids. For example, "12,34" with group
                // id 34 returns before posting, although notification 0 was already cancelled
                // above.
                if (!TextUtils.isEmpty(contentStr)) {
                    if (userGroup != null) {
                        String[] split = contentStr.split(",");
                        for (String mutedGroupId : split) {
                            if (mutedGroupId.equals("" + userGroup.getId())) {
                                return;
                            }
                        }
                    }
                }
                if (userGroup != null) {
                    chatGroup(message);


                    //判断接收到的群消息里有没有@我
                    Draft draft = DaoHelper.getDraftDao().load(userGroup.getEmGroupId());
                    String atStr;
                    try {
                        // "remindEId" is a comma-separated list of chat usernames, or the literal
                        // all-members tag. When it is missing, the call throws and the catch skips
                        // the draft update.
                        atStr = message.getStringAttribute("remindEId");
                        String[] atInfo = atStr.split(",") ;
                        User user = DaoHelper.getUserDao().getLoginUser();
                        if (!"".equals(atStr)) {
                            for (String anAtInfo : atInfo) {
                                // Entries are trimmed, so "u1, u2" matches "u2". The first match
                                // stores "speaker:text" in the draft and the loop stops.
                                if (user.getEmUsername().equals(anAtInfo.trim()) || "@所有人".equals(anAtInfo.trim())) {
                                    String msgStr = getSpeakUser(message).getName() + ":" + getMessage(mContext, message).toString();
                                    if (draft != null) {
                                        draft.setMsgId(message.getMsgId());
                                        draft.setMsgStr(msgStr);
                                        DaoHelper.getDraftDao().update(draft);
                                    } else {
                                        Draft newDraft = new Draft();
                                        newDraft.setEmId(userGroup.getEmGroupId());
                                        newDraft.setMsgId(message.getMsgId());
                                        newDraft.setMsgStr(msgStr);
                                        DaoHelper.getDraftDao().insert(newDraft);
                                    }
                                    break;
                                }

                            }
                        }
                    } catch (HyphenateException e) {
                        int errorCode = e.getErrorCode();
                    }
                }
                break;
            default: // 单聊
                singleChat(message);
                break;
        }

    }


    /**
     * 单聊消息通知
     *
     * @param message
     */
    private void singleChat(EMMessage message) {
        // 新建一个Notification.Builder
        NotificationCompat.Builder builder = getNotificationBuilder();

        // 设置Notification标题
        BaseUser user = getUser(message);
        // A message with no local conversation produces no notification; the unread count below
        // depends on that conversation.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(getEmUsername(message));
        if (conversation == null) {
            return;
        }
        // 推送订阅者的Alert
        String title = null;
        // Messages in the customer-alert conversation take their title from the feedback stage in
        // the JSON "content" attribute. A missing or unparsable value falls back to the contact's
        // name, then to the chat username.
        if ("sys_alert_customer".equals(conversation.conversationId())) {
            FeedbackMessage content = JsonUtil.json2Bean(message.getStringAttribute("content", ""), FeedbackMessage.class);
            title = content != null ? EnumFeedbackType.getName(content.getStage()) : null;
        }
        if (title == null) {
            title = TextUtils.isEmpty(user.getName()) ? user.getEmUsername() : user.getName();
        }

        // 设置Notification内容
        String content = getMessage(message);

        // 订阅推送
        EnumNoticeCategory subscribeNotification = EnumNoticeCategory.getValue(conversation.conversationId());
        // Conversations whose id maps to a notice category use the "subscribe" channel and a fixed
        // title.
        if (subscribeNotification != null) {
            builder.setChannelId("subscribe");
            title = "通知";
        } else {
            builder.setChannelId("chat");
        }

        // Subscription alerts share id 0 with the generic notice. A chat notification uses the
        // sender's uid, so uid 1001 posts id 1001 and each new message from that sender replaces
        // the previous one.
        int notifyId = subscribeNotification != null ? 0 : (int) user.getUid();
        Notification notification = builder.setContentTitle(title)
                .setContentText(content)
                .setNumber(conversation.getUnreadMsgCount())
                .setTicker(new StringBuilder(title).append(": ").append(content))
                .setContentIntent(getPendingIntent(message, user)).build();
        //启动
        mNotificationManager.notify(notifyId, notification);
    }


    /**
     * 群聊消息通知
     *
     * @param message
     */
    private NotificationCompat.Builder chatGroup(EMMessage message) {
        // 新建一个Notification.Builder
        NotificationCompat.Builder builder = getNotificationBuilder();
        // 群消息
        builder.setChannelId("chat");

        // Returns null, posting nothing, when the conversation or the group cannot be found;
        // notification ignores the returned builder anyway.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(getEmUsername(message));
        if (conversation == null) {
            return null;
        }

        UserGroup userGroup = getUserGroup(message);
        if (userGroup == null) {
            return null;
        }
        // Stores the group, with the name refreshed from the message, so later lookups by chat id
        // hit the database.
        DaoHelper.getUserGroupDao().insertOrReplace(userGroup);

        // 设置Notification标题
        String title = userGroup.getName();

        // 设置Notification内容
        String content;
        // Messages from the "admin" account show a fixed system label instead of a sender name.
        if (message.getUserName().equals("admin")) {
            content = "系统消息";
        } else {
            BaseUser user = getUser(message);
            content = TextUtils.isEmpty(user.getName()) ? user.getEmUsername() : user.getName();
        }

        // Keyed by group id, so every message in a group replaces that group's single
        // notification, and recall cancels it by the same id.
        int notifyId = (int) userGroup.getId();
        String msgString = getMessage(message);
        builder.setContentTitle(title)
                .setContentText(new StringBuilder().append(content).append(": ").append(msgString))
                .setNumber(conversation.getUnreadMsgCount())
                .setTicker(new StringBuilder("群消息").append(": ").append(msgString))
                .setContentIntent(getPendingIntent(message, userGroup));

        // Invite-to-group text still updates the notification but alerts only the first time it is
        // shown.
        if (msgString != null && msgString.contains("邀请") && msgString.contains("加入本群")) {
            builder.setOnlyAlertOnce(true);
        }

        Notification notification = builder.build();
        mNotificationManager.notify(notifyId, notification);

        return builder;
    }

    /**
     * 获取点击通知时广播到NotificationClickReceiver的PendingIntent
     *
     * @param message
     * @param contacts
     * @return
     */
    private PendingIntent getPendingIntent(EMMessage message, Contacts contacts) {
        // The PendingIntent below uses the contact id as its request code, so each contact gets
        // its own intent. FLAG_UPDATE_CURRENT then swaps in the latest message's extras for that
        // contact.
        Intent intent = new Intent(mContext, NotificationClickReceiver.class);
        intent.putExtra("message", message);
        intent.putExtra("contact", contacts);
        // 点击Notification，将PendingIntent广播出去
        return PendingIntent.getBroadcast(mContext, (int) (contacts.getId()), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * 是否显示推送通知
     *
     * @param message
     * @return
     */
    private boolean isShowNotification(EMMessage message) {
        // Three outcomes: nothing for the dynamic-message account or when notifications are off; a
        // generic notice with id 0 when details are hidden; otherwise true, so the caller builds a
        // detailed one.
        UserPreference userPreference = UserPreference.getInstance();
        // 判断是否是动态消息
        if ("admin_dynamic".equals(getToChatUsername(message)) || !userPreference.isShowNotification()) {
            return false;
        } else if (!userPreference.isShowNotificationDetail()) {
            // 不显示详情时只提示收到新消息
            Notification notification = getNotificationBuilder()
                    .setChannelId("chat")
                    .setContentTitle(mContext.getString(R.string.app_name))
                    .setContentText(mContext.getString(R.string.notify_receive_message))
                    .setTicker(mContext.getString(R.string.notify_receive_message))
                    .build();

            // Cancelling before notifying re-posts id 0, so the generic notice alerts again for
            // each new message instead of silently updating.
            mNotificationManager.cancel(0);
            mNotificationManager.notify(0, notification);
            return false;
        }
        return true;
    }


    /**
     * 获取默认Notification.Builder
     *
     * @return
     */
    private NotificationCompat.Builder getNotificationBuilder() {
        // Callers set the channel id themselves; the builder leaves it unset.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext);
        // 获取当前时间
        long currentTimeMillis = System.currentTimeMillis();
        UserPreference userPreference = UserPreference.getInstance();
        boolean isSound = userPreference.isNotificationSound();
        boolean isVibrate = userPreference.isNotificationVibrate();

        // Grouping by package name lets the system bundle all of this app's chat notifications
        // together.
        mBuilder.setSmallIcon(R.mipmap.ic_notification_small)
                .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setWhen(currentTimeMillis)
                .setAutoCancel(true)
                .setGroup(mContext.getPackageName())
                .setShowWhen(true);

        // 默认指示灯，声音和震动按用户设置
        mBuilder.setDefaults(Notification.DEFAULT_LIGHTS | (isSound ? Notification.DEFAULT_SOUND : 0) | (isVibrate ? Notification.DEFAULT_VIBRATE : 0));

        // Records when the last builder was made; the shared field is overwritten on every call.
        mOldTimeMillis = currentTimeMillis;

        return mBuilder;
    }

    /**
     * 建立通知消息的渠道（Android 8.0之后）
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        // Runs on every construction; the platform treats an existing channel id as an update, not
        // a duplicate.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);

    }


    /**
     * 根据群Id获取群信息
     *
     * @param message
     * @return
     */
    public static UserGroup getUserGroup(EMMessage message) {
        // Returns null for a null message or a message with no recipient; callers check for null
        // before posting.
        if (message == null) {
            return null;
        }

        String toChatUsername = message.getTo();
        if (toChatUsername != null) {
            // Looks up the database first. Only unknown groups are rebuilt from ext attributes,
            // with the name defaulting to the chat id and groupId "0" giving id 0.
            UserGroup userGroup = DaoHelper.getUserGroupDao().queryByEmGroupId(toChatUsername);
            if (userGroup == null) {
                userGroup = new UserGroup();
                String toName = message.getStringAttribute("toName", toChatUsername);
                userGroup.setName(toName);
                long groupId = Long.valueOf(message.getStringAttribute("groupId", "0"));
                userGroup.setId(groupId);
                userGroup.setLogo(message.getStringAttribute("toLogo", null));
                int groupType = message.getIntAttribute("groupType", 0);
                userGroup.setType(groupType);
                userGroup.setEmGroupId(toChatUsername);
                int memberCount = 0 ;
                try {
                    // A missing "memberCount" leaves the count at 0 instead of failing the lookup.
                    memberCount = message.getIntAttribute("memberCount") ;
                } catch (HyphenateException e) {
                }
                userGroup.setChildCount(memberCount);
            } else {
                // A known group still takes its name from the message, so a renamed group shows
                // the new name; it is saved only when chatGroup stores it.
                String toName = message.getStringAttribute("toName", toChatUsername);
                userGroup.setName(toName);
            }

            return userGroup;
        }

        return null;
    }


    /**
     * 获取message消息用户(fromUser or toUser)
     *
     * @param message
     * @return
     */
    public static BaseUser getUser(EMMessage message) {
        // Employees in the local database win; otherwise the user is rebuilt from the message's
        // own attributes.
        String userName = message.getUserName();
        BaseUser user = DaoHelper.getEmployeeDao().queryByEmUsername(userName);
        return user != null ? user : getChatUser(message);
    }


    /**
     * 获取message消息聊天User
     *
     * @param message
     * @return
     */
    public static BaseUser getChatUser(EMMessage message) {
        // For a received message the other party is the sender, so the "from*" attributes apply;
        // for a sent one the "to*" attributes apply.
        if (message.direct() == EMMessage.Direct.RECEIVE) { // 接收消息
            return EMChatHelper.getFromUser(message);
        }
        return EMChatHelper.getToUser(message);
    }

    /**
     * 获取接收人
     *
     * @param message
     * @return
     */
    public static BaseUser getToUser(EMMessage message) {
        // Each field has a default: gender "男", the name falls back to the chat username, and a
        // missing or non-numeric "toId" such as "abc" leaves uid at 0.
        BaseUser user = new User();
        String emUsername = message.getUserName();
        String gender = message.getStringAttribute("toGender", "男");
        user.setGender(gender);

        String name = message.getStringAttribute("toName", emUsername);
        user.setName(name);

        String toId = message.getStringAttribute("toId", "0");
        message.ext();
        long uId = 0;
        try {
            uId = Long.valueOf(toId);
        } catch (Exception e) {
        }
        user.setUid(uId);

        String logo = message.getStringAttribute("toLogo", null);
        user.setLogo(logo);

        user.setEmUsername(emUsername);

        return user;
    }

    /**
     * 获取发送人
     *
     * @param message
     * @return
     */
    public static BaseUser getFromUser(EMMessage message) {
        // Mirrors getToUser with the "from*" attributes and also reads a nickname. A missing or
        // non-numeric "fromId" gives uid 0, which matches the generic notification id.
        BaseUser user = new User();
        String emUsername = message.getUserName();

        message.ext();
        String name = message.getStringAttribute("fromName", emUsername);
        user.setName(name);

        String fromId = message.getStringAttribute("fromId", "0");
        message.ext();
        long uId = 0;
        try {
            uId = Long.valueOf(fromId);
        } catch (Exception e) {
        }
        user.setUid(uId);

        String logo = message.getStringAttribute("fromLogo", null);
        user.setLogo(logo);

        String nickname = message.getStringAttribute("fromNickname", null);
        user.setNickname(nickname);

        String gender = message.getStringAttribute("fromGender", "男");
        user.setGender(gender);

        user.setEmUsername(emUsername);

        return user;
    }

    /**
     * 获取说话人
     *
     * @param message
     * @return
     */
    public static BaseUser getSpeakUser(EMMessage message) {
        String emUsername = message.getUserName();
        BaseUser user = new User();

        // A non-empty nickname is preferred. Otherwise "fromName" is used, falling back to the
        // chat username.
        String nickname = (String) message.ext().get("fromNickname");
        if (TextUtils.isEmpty(nickname)) {
            String fromName = message.getStringAttribute("fromName", emUsername);
            user.setName(fromName);
        } else {
            user.setName(nickname);
        }

        user.setEmUsername(emUsername);

        return user;
    }

    /**
     * 获取栈顶Activity的类名
     * @return
     */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for the single top task and returns "" when there is none; on Android 5.0+ this
        // reports only the app's own tasks.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null && !runningTaskInfos.isEmpty())
            return runningTaskInfos.get(0).topActivity.getClassName();
        else
            return "";
    }

    public static EMConversation.EMConversationType getEmConversationType(EMMessage message) {
        EMConversation.EMConversationType type;
        // Any chat type other than ChatRoom or GroupChat maps to a single Chat conversation.
        switch (message.getChatType()) {
            case ChatRoom:
                type = EMConversation.EMConversationType.ChatRoom;
                break;
            case GroupChat:
                type = EMConversation.EMConversationType.GroupChat;
                break;
            default:
                type = EMConversation.EMConversationType.Chat;
                break;
        }
        return type;
    }

    /**
     * 获取要显示的消息
     *
     * @param emessage
     * @return
     */
    private String getMessage(EMMessage emessage) {
        // Media types become fixed labels. Text has any bracketed 2–3 character token replaced, so
        // "hi[abc]" becomes "hi[表情]"; text flagged with msgtype "image" shows as an image.
        EMMessage.Type type = emessage.getType();
        switch (type) {
            case IMAGE: // 处理图片消息
                return "[图片]";

            case VOICE: // 处理语音消息
                return "[语音]";

            case VIDEO: // 处理视频消息
                return "[视频]";

            case LOCATION: // 处理位置消息
                return "[位置]";

            case FILE: // 处理文件消息
                return "[文件]";

            default: // 处理文字和表情
                // The body is cast to a text body for every type not listed above.
                return "image".equals(emessage.getStringAttribute("msgtype", null)) ? "[图片]" : ((EMTextMessageBody) emessage.getBody()).getMessage().replaceAll("\\[.{2,3}\\]", "[表情]");
        }
    }

    /**
     * 获取要显示的消息(处理表情文字)
     *
     * @param emessage
     * @return
     */
    public static CharSequence getMessage(Context context, EMMessage emessage) {
        // Same labels as the private variant, but text is passed through EmojiUtil to produce
        // styled emoji text instead of a plain placeholder.
        EMMessage.Type type = emessage.getType();
        switch (type) {
            case IMAGE: // 处理图片消息
                return "[图片]";

            case VOICE: // 处理语音消息
                return "[语音]";

            case VIDEO: // 处理视频消息
                return "[视频]";

            case LOCATION: // 处理位置消息
                return "[位置]";

            case FILE: // 处理文件消息
                return "[文件]";

            default: // 处理文字和表情
                CharSequence digest;
                EMTextMessageBody txtBody = (EMTextMessageBody) emessage.getBody();
                String msgType = emessage.getStringAttribute("msgtype", null);
                if ("image".equals(msgType)) {
                    digest = "[图片]";
                } else {
                    digest = EmojiUtil.getSmiledText(context, txtBody.getMessage());
                }

                return digest;
        }
    }

    /**
     * 获取聊天对象的用户名
     *
     * @param message
     * @return
     */
    public static String getToChatUsername(EMMessage message) {
        // Unlike getEmUsername, a single chat returns the sender whatever the message direction.
        EMMessage.ChatType chatType = message.getChatType();
        if (chatType == EMMessage.ChatType.GroupChat || chatType == EMMessage.ChatType.ChatRoom) {
            return message.getTo();
        }
        return message.getFrom();
    }

    /**
     * 消息广播发送
     *
     * @param context
     * @param messageList
     */
    public static void sendMessageReceived(Context context, ArrayList<? extends Parcelable> messageList) {
        // 发送本地广播
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        // Local broadcast only, so just receivers registered inside this app process see the new
        // messages.
        Intent intent = new Intent("com.valtefen.xsoft.x6.intent.action.MESSAGE_RECEIVED");
        intent.putParcelableArrayListExtra("messageList", messageList);
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * 获取通信目标用户名
     *
     * @param message
     * @return
     */
    public static String getEmUsername(EMMessage message) {
        // Anything that is not a single chat uses the recipient id; a single chat returns the
        // other party according to direction.
        boolean isGroup = message.getChatType() != EMMessage.ChatType.Chat;
        if (isGroup) {
            return message.getTo();
        } else {
            return message.direct() == EMMessage.Direct.SEND ? message.getTo() : message.getFrom();
        }
    }


    /**
     * 插入一条“撤回了一条消息”的系统文本消息并保存到本地
     * @param from
     * @param to
     * @param userName
     * @param chatType
     * @param contacts
     */
    public static EMMessage insertRecallSysMsg(String from, String to, String userName, EMMessage.ChatType chatType, Contacts contacts) {
        // Reads the logged-in user first, because the "to*" attributes describe that user as the
        // notice's recipient.
        User user = DaoHelper.getUserDao().getLoginUser();
        // Built as an already-read, successfully received text message with a fresh UUID id, so it
        // never collides with the recalled message's id.
        EMMessage cmdMsg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        cmdMsg.setMsgId(UUID.randomUUID().toString());
        cmdMsg.setFrom(from); //不重要的字段，
        cmdMsg.setTo(to); //不重要的字段
        cmdMsg.addBody(new EMTextMessageBody(userName + "撤回了一条消息"));
        cmdMsg.setUnread(false);
        cmdMsg.setChatType(chatType);
        cmdMsg.setMsgTime(System.currentTimeMillis());
        cmdMsg.setStatus(EMMessage.Status.SUCCESS);
        // The attributes mirror what getFromUser, getToUser and getUserGroup read, so the notice
        // renders like a normal message from that contact or group.
        cmdMsg.setAttribute("fromName", contacts.getName());
        cmdMsg.setAttribute("fromLogo", contacts.getLogo());

        cmdMsg.setAttribute("toGender", user.getGender());
        cmdMsg.setAttribute("toId", String.valueOf(user.getUid()));
        cmdMsg.setAttribute("toLogo", user.getLogo());
        cmdMsg.setAttribute("type", "-1");

        if (chatType == EMMessage.ChatType.Chat) { // 单聊
            // For a single chat the contact must be a BaseUser; for a group chat it must be a
            // UserGroup, which the cast further down needs.
            BaseUser baseUser = (BaseUser) contacts;
            cmdMsg.setAttribute("fromId", String.valueOf(baseUser.getUid()));
            cmdMsg.setAttribute("toName", user.getName());
            cmdMsg.setAttribute("fromGender", baseUser.getGender());
        } else if (chatType == EMMessage.ChatType.GroupChat) { // 群聊
            cmdMsg.setAttribute("fromId", String.valueOf(contacts.getId()));
            cmdMsg.setAttribute("toName", contacts.getName());
            cmdMsg.setAttribute("groupId", "" + contacts.getId());

            UserGroup userGroup = (UserGroup) contacts;
            cmdMsg.setAttribute("groupType", userGroup.getType());
            cmdMsg.setAttribute("memberCount", contacts.getChildCount());
        }

        // Saving writes the notice to the SDK's local store; the recall handler also inserts it
        // into the open conversation.
        EMClient.getInstance().chatManager().saveMessage(cmdMsg);
        return cmdMsg;
    }


    /**
     * Parses the JSON in the "content" attribute into the requested notice type; when the
     * attribute is missing, an empty string goes to the parser.
     */
    public static <T extends NoticeMessage> T getExtContent(EMMessage message, Class<T> clazz) {
        String contentJson = message.getStringAttribute("content", "");
        return JsonUtil.json2Bean(contentJson, clazz);
    }

}
