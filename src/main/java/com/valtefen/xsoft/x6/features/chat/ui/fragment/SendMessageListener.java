/*
 * Builds and sends chat messages of six kinds (text, image, voice, video, location, file) for a
 * ChatFragment, acting as its send listener. Every message passes through sendMessage. It stamps
 * sender and recipient attributes with setMessage, optionally appends the message to the
 * fragment's list, hands it to the chat manager and forwards type-4 group text to the backend.
 * When the conversation has a unionid, text messages are also recorded through
 * MessageUpDownLoadPresenter at once. Image messages are recorded only after their upload
 * succeeds, through a separate listener created for each image. Upload-failure and download
 * callbacks do nothing.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.LatLngAddress;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.chat.presenter.MessageUpDownLoadPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.UploadPicturePresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.IUploadImageView;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.valtefen.xsoft.x6.listener.OnSendMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendMessageListener implements OnSendMessageListener, IUploadImageView, MessageUpDownLoadPresenter.MessageUpDownloadView {


    /**
     * Supplies chat type, login user, contact, target username, adapter and layout manager; its
     * fields are read directly.
     */
    private final ChatFragment mFragment;
    /**
     * Set only on the per-image listeners made in onSendImage; on the fragment's own listener it
     * stays null, so onUploadSuccess returns early there.
     */
    private EMMessage mMessage;
    /**
     * Each listener owns its upload presenter, created with this listener as its view, so upload
     * callbacks reach the instance that started the upload.
     */
    private UploadPicturePresenter uploadPicturePresenter;
    private MessageUpDownLoadPresenter messagePresenter;

    public SendMessageListener(ChatFragment fragment) {
        this.mFragment = fragment;
        uploadPicturePresenter = new UploadPicturePresenter(mFragment.getBaseActivity(), this);
        messagePresenter = new MessageUpDownLoadPresenter(this);
    }


    /**
     * Attributes are set before the message is added to the list and sent, so the displayed and
     * the sent message carry the same ext. The position is read before adding, so it is the new
     * item's index: with 10 items the message lands at 10 and the list scrolls to 10.
     */
    public void sendMessage(EMMessage message, boolean addToData) {
        setMessage(message, mFragment.mChatType, mFragment.mLoginUser, mFragment.mContacts, mFragment.getUnionid());

        if (addToData) {
            int position = mFragment.mAdapter.getItemCount();
            mFragment.mAdapter.add(message);
            mFragment.mLayoutManager.scrollToPosition(position);
        }

        // 发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
        // 发送互动消息
        sendMessageToServer(message, mFragment.mContacts);
    }

    @Override
    public void onSendText(String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, mFragment.mToChatUsername);

        //----------------------------------@消息----------------------------------------------------
        if (mFragment.getAlertMember() != null) {
            // The @-mention ids become the "remindEId" attribute, and the map is then cleared so
            // the next message carries no stale mentions.
            String eIds = mFragment.getAlertMember().get("alertIds");
            if (!TextUtils.isEmpty(eIds)) {
                message.setAttribute("remindEId", eIds);
                mFragment.getAlertMember().clear();
            }
        }


        //----------------------------------消息发送----------------------------------------------------
        sendMessage(message, true);

        String unionid = mFragment.getUnionid();
        String from = message.getFrom();
        String to = message.getTo();


        long fromUserId = AppPreference.getInstance().getLoginUserId();
        long businessId = UserPreference.getInstance().getBusinessId();

        Map<String, Object> msg = new HashMap<>();

        msg.put("msg", text);//消息体内容

        Map<String, Object> ext = message.ext();
        ext.put("toId", to);//emMsgTo
        ext.put("unionid", unionid);//emMsgUnionId
        ext.put("fromId", from);//emMsgFrom
        msg.put("ext", ext);//扩展

        Map<String, Object> payloadMap = new HashMap<>();
        // The message id and time come from the message that was sent, so the backend record can
        // be matched to the chat message.
        payloadMap.put("messageId", String.valueOf(message.getMsgId()));//环信生成的消息id
        payloadMap.put("timestamp", message.getMsgTime());//消息生成时间


        payloadMap.put("msg", msg);//消息体

        //----------------------------------后台合并聊天接口----------------------------------------------------
        if (!TextUtils.isEmpty(unionid)) {


           // Runs only for conversations with a unionid. Text messages pass 1 where the image path
           // in onUploadSuccess passes 2.
           messagePresenter.addChatMessage(from, unionid, 1, to, businessId, payloadMap, fromUserId, 1);

        }

    }

    @Override
    public void onSendImage(String absolutePath, boolean isOriginal) {
        // The image goes to chat at once, and the backend upload below runs separately; its
        // outcome does not change the chat message.
        EMMessage message = EMMessage.createImageSendMessage(absolutePath, isOriginal, mFragment.mToChatUsername);
        sendMessage(message, true);
        // Each image message is held by its own listener. onUploadSuccess builds its backend
        // payload from the message that started that upload.
        SendMessageListener imageListener = new SendMessageListener(mFragment);
        imageListener.mMessage = message;
        ArrayList<MediaImage> imagesList = new ArrayList<>();
        MediaImage mediaImage = new MediaImage();
        mediaImage.setOriginalPath(absolutePath);
        imagesList.add(mediaImage);
        imageListener.uploadPicturePresenter.uploadFile(imagesList, false, false);
    }

    @Override
    public void onSendVoice(String filePath, int duration) {
        EMMessage message = EMMessage.createVoiceSendMessage(filePath, duration, mFragment.mToChatUsername);
        // Voice, video, location and file messages only go through sendMessage and get no unionid
        // backend record.
        sendMessage(message, true);

    }

    @Override
    public void onSendVideo(String videoPath, String thumbPath, int videoLength) {
        EMMessage message = EMMessage.createVideoSendMessage(videoPath, thumbPath, videoLength, mFragment.mToChatUsername);
        sendMessage(message, true);
    }

    @Override
    public void onSendLocation(LatLngAddress latLngAddress) {
        //发送定位
        if (latLngAddress != null) {
            EMMessage message = EMMessage.createLocationSendMessage(latLngAddress.getLatitude(), latLngAddress.getLongitude(), latLngAddress.getAddress(), mFragment.mToChatUsername);
            sendMessage(message, true);
        }

    }

    @Override
    public void onSendFile(String path) {
        File file = new File(path);
        // A path that does not exist sends nothing and reports nothing.
        if (file.exists()) {
            // create a file message.
            EMMessage message = EMMessage.createFileSendMessage(path, mFragment.mToChatUsername);
            sendMessage(message, true);
        }
    }

    @Override
    public void onOpenAlertMemberFragment() {

        // Replaces the v_content container with the member picker and adds the change to the back
        // stack, so back returns to the chat. commitAllowingStateLoss lets the commit run even
        // after the activity's state is saved.
        mFragment.getFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.v_content, AlertMemberFragment.newInstance(mFragment.mContacts.getId()), "AlertMemberFragment")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commitAllowingStateLoss();
    }

    /**
     * 设置消息的属性
     *
     * @param message  消息实例，不为null
     * @param type     聊天类型
     * @param fromUser 自己信息
     * @param toUser   聊天对象
     * @param unionId  客服unionId，可为空
     * @return 返回相同的消息实例
     */
    public static EMMessage setMessage(@NonNull EMMessage message, EMMessage.ChatType type, @NonNull User fromUser, @NonNull Contacts toUser, String unionId) {
        // The time is set to now and the status to CREATE, overwriting whatever the message held.
        message.setChatType(type);
        message.setMsgTime(System.currentTimeMillis());
        message.setStatus(EMMessage.Status.CREATE);

        String empName = UserPreference.getInstance().getEmployeeName();
        // 不论是单聊还是群聊都是 from 聊天发起者 to 接收者。
        message.setAttribute("fromId", String.valueOf(fromUser.getUid()));
        // The employee name is preferred; an empty one falls back to the user's name or nickname.
        message.setAttribute("fromName", TextUtils.isEmpty(empName) ? fromUser.getNameOrNickname() : empName);//优先使用员工名字，否则用登录名称
        message.setAttribute("fromLogo", fromUser.getLogo());
        message.setAttribute("fromGender", fromUser.getGender());
        message.setAttribute("toName", toUser.getName());
        message.setAttribute("toLogo", toUser.getLogo());
        // With a unionId and a stored service logo, the service logo replaces the user's logo and
        // the unionId is attached.
        if (!TextUtils.isEmpty(unionId) && !TextUtils.isEmpty(AppPreference.getInstance().getKeyServiceLogo())) {
            message.setAttribute("fromLogo", AppPreference.getInstance().getKeyServiceLogo());
            message.setAttribute("unionId", unionId);//unionId
        }
        // The later writes win over the earlier ones. With a unionId, a non-Customer contact, or a
        // Customer without its own unionId, gets the kf name and logo as the sender name and logo,
        // even after the service logo above.
        if (!TextUtils.isEmpty(unionId)) {
            if (toUser instanceof Customer) {
                Customer customer = (Customer) toUser;
                if (TextUtils.isEmpty(customer.getUnionId())) {//客户没有unionId
                    message.setAttribute("fromName", AppPreference.getInstance().getKfName());
                    message.setAttribute("fromLogo", AppPreference.getInstance().getKfLogo());
                }
            } else {
                message.setAttribute("fromName", AppPreference.getInstance().getKfName());
                message.setAttribute("fromLogo", AppPreference.getInstance().getKfLogo());
            }
        }

        // Single chat casts toUser to BaseUser and group chat casts it to UserGroup. Any other
        // chat type gets no toId.
        if (type == EMMessage.ChatType.Chat) {
            BaseUser user = (BaseUser) toUser;
            message.setAttribute("toId", String.valueOf(user.getUid()));
            message.setAttribute("toGender", user.getGender());
        } else if (type == EMMessage.ChatType.GroupChat) {
            message.setAttribute("toId", String.valueOf(toUser.getId()));
            message.setAttribute("groupId", "" + toUser.getId());
            message.setAttribute("groupType", ((UserGroup) toUser).getType());
            message.setAttribute("memberCount", toUser.getChildCount());
            message.setAttribute("fromNickname", fromUser.getNameOrNickname());
            message.setAttribute("position", fromUser.getPosition());
        }
        return message;
    }


    /**
     * Wraps the message in a one-element list and passes it to EMChatHelper.sendMessageReceived,
     * the same call used for received messages.
     */
    public static void sendToLocal(Context context, EMMessage message) {
        ArrayList<EMMessage> list = new ArrayList<>(1);
        list.add(message);

        if (message.getChatType() == EMMessage.ChatType.Chat) {//单聊
            message.setFrom(message.getFrom());
        }
        EMChatHelper.sendMessageReceived(context, list);
    }

    /**
     * 将类型为4的群里的文本消息同步到服务端
     */
    private static void sendMessageToServer(EMMessage message, Contacts contacts) {
        String from = message.getFrom();
        EMMessage.Type msgType = message.getType();//消息类型
        String to = message.getTo();
        switch (msgType) {
            case TXT:
                break;
            case IMAGE:
                break;
            case VOICE:
                break;
            case LOCATION:
                break;
            case FILE:
                break;
            case VIDEO:
                return;
        }

        if (contacts instanceof UserGroup) {
            UserGroup group = (UserGroup) contacts;

            String id = message.getMsgId();

            if (msgType == EMMessage.Type.TXT) {
                if (group.getType() == 4) {
                    EMTextMessageBody txtMessage = (EMTextMessageBody) message.getBody();
                    Map<String, Object> parameterMap = new HashMap<>();
                    Map<String, Object> textMessage = new HashMap<>(2);
                    // The enum name in lower case, so TXT gives "txt".
                    textMessage.put("type", msgType.toString().toLowerCase());//txt
                    textMessage.put("msg", txtMessage.getMessage());
                    parameterMap.put("msg", textMessage);
                    parameterMap.put("ext", message.ext());
                    parameterMap.put("from", from);
                    parameterMap.put("to", to);
                    parameterMap.put("id", id);
                    // The request runs on the io scheduler and is observed on the main thread;
                    // both callbacks are empty, so success and failure go unreported.
                    AppRetrofitFactory.getApiService().sendMessageToServer(parameterMap)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new OnRxHttpResponseListener<String>() {
                                @Override
                                public void onResponse(String data, String msg) {

                                }

                                @Override
                                public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {

                                }
                            });
                }
            }
        }
    }

    @Override
    public void onUploadSuccess(ArrayList<WebPhoto.PhotoItem> itemList) {
        // Only the per-image listeners created in onSendImage have a message to record.
        if (mMessage == null) return;

        String unionid = mFragment.getUnionid();

        String emMsgFrom = mMessage.getFrom();// EMMessageFrom
        String emMsgTo = mMessage.getTo();
        long fromUserId = AppPreference.getInstance().getLoginUserId();
        long businessId = UserPreference.getInstance().getBusinessId();


        //----------------------------------消息内容----------------------------------------------------
        Map<String, Object> msg = new HashMap<>();
        String service;
        // An empty or null upload result records an empty body; otherwise the first item's service
        // value becomes the message body.
        if(itemList == null || itemList.size() == 0){
            service = "";
        }else {
            service = itemList.get(0).getService();
        }
        msg.put("msg", service);//消息体内容
        Map<String, Object> ext = mMessage.ext();
        msg.put("ext", ext);//扩展

        //------------------------------消息内容形成的总体框架-----------------------------

        Map<String, Object> payloadMap = new HashMap<>();
        payloadMap.put("messageId", "" + mMessage.getMsgId());//环信生成的消息id
        payloadMap.put("timestamp", mMessage.getMsgTime());//消息生成时间


        payloadMap.put("msg", msg);//消息体

        //----------------------------------后台合并聊天接口----------------------------------------------------
        if (!TextUtils.isEmpty(unionid)) {

            // The payload mirrors the text path in onSendText but comes from the image message
            // that started this upload, and it is sent only when a unionid exists.
            messagePresenter.addChatMessage(emMsgFrom, unionid, 2, emMsgTo, businessId, payloadMap, fromUserId, 1);

        }
    }

    @Override
    public void onUploadFailed(String msg) {
        //上传图片失败
    }

    @Override
    public void onMessageDownloadSuccess(List<EMMessage> messages) {

    }

    @Override
    public void onMessageDownloadFailed(String msg) {
        //消息下载失败
    }
}
