/*
 * Shows a chat conversation of Hyphenate EMMessage items in a RecyclerView, with a different row
 * layout for each kind of message. getDefaultItemViewType maps each message to a layout resource
 * id, using its custom "type" attribute first, then its body type, and then whether it was sent or
 * received. onCreateDefaultViewHolder switches on that same id to pick the holder class, and gives
 * each holder its own EMSendMessageCallBack around the shared Handler. Binding is handed to the
 * holder together with this adapter, so holders can read the login user, the otherMessage map and
 * the voice player. Voice playback goes through one VoicePlaying, created on first use and
 * released by onDestroy.
 */
package com.valtefen.xsoft.x6.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Handler;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListChatSysMsgBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.features.chat.holer.AlertMessageViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.FileViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.ImageViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.KnowledgeViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.LocationViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.MessageViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.ProjectShareViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.SystemMessageViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.TaskViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.TextViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.Type1001ViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.VideoViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.VoiceViewHolder;
import com.valtefen.xsoft.x6.features.chat.holer.WorkReportViewHolder;
import com.valtefen.xsoft.x6.features.chat.other.VoicePlaying;
import com.valtefen.xsoft.x6.listener.EMSendMessageCallBack;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ChatAdapter extends BaseRecyclerViewAdapter<EMMessage, MessageViewHolder> {
    private Dynamic mDynamic;
    private User loginUser;
    /**
     * Set from outside and exposed through getOtherMessage for the holders; this class never reads
     * it itself.
     */
    private HashMap<Long, String[]> otherMessage;

    /**
     * Created empty in the constructor and visible to the package; nothing else in this class
     * reads or writes it.
     */
    HashMap<String, Integer[]> mPictureSizes;

    /**
     * Stays null until the first startPlay call, so every use checks for null.
     */
    private VoicePlaying mVoicePlaying;

    /**
     * Wrapped in a new EMSendMessageCallBack for each holder, so every holder reports to the same
     * Handler.
     */
    private Handler mHandler;

    public ChatAdapter(Context context, List<EMMessage> data, Handler handler) {
        super(context, data);
        mHandler = handler;
        mPictureSizes = new HashMap<>();
    }

    public void setLoginUser(User loginUser) {
        this.loginUser = loginUser;
    }

    public void setOtherMessage(HashMap<Long, String[]> otherMessage) {
        this.otherMessage = otherMessage;
    }

    public User getLoginUser() {
        return loginUser;
    }

    public VoicePlaying getVoicePlaying() {
        return mVoicePlaying;
    }

    public HashMap<Long, String[]> getOtherMessage() {
        return otherMessage;
    }

    @Override
    public void add(EMMessage item) {
        // Appends to the list from getData and then redraws every row, rather than sending a
        // ranged insert notification.
        ArrayList<EMMessage> data = getData();
        data.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void addAll(Collection<? extends EMMessage> items) {
        // A null collection is ignored and triggers no refresh.
        if (items != null) {
            ArrayList<EMMessage> data = getData();
            data.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public void addAll(int position, Collection<? extends EMMessage> items) {
        if (items != null) {
            ArrayList<EMMessage> data = getData();
            // Inserts before the element now at position; ArrayList.addAll throws
            // IndexOutOfBoundsException if position is below 0 or above the size.
            data.addAll(position, items);
            notifyDataSetChanged();
        }
    }

    @Override
    public EMMessage remove(int position) {
        // Marks the row after the removed one as changed before removing. With 5 items, removing
        // position 2 notifies position 3; removing position 4 notifies nothing, because 5 < 5 is
        // false.
        if (position + 1 < getItemCount()) {
            notifyItemChanged(position + 1);
        }
        return super.remove(position);
    }

    @Override
    public MessageViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        MessageViewHolder holder;
        EMSendMessageCallBack cb = new EMSendMessageCallBack(mHandler);
        // viewType is the layout id returned by getDefaultItemViewType, so each case inflates the
        // same id it matched on. The send and received variants of a layout share one holder
        // class.
        switch (viewType) {
            case R.layout.list_chat_received_alert:
            case R.layout.list_chat_send_alert:
                holder = new AlertMessageViewHolder<>(createBinding(parent, viewType), cb);
                break;
            case R.layout.list_chat_knowladge_received_item:
            case R.layout.list_chat_knowladge_send_item:
                holder = new KnowledgeViewHolder<>(createBinding(parent, viewType), cb);
                break;
            case R.layout.list_chat_received_file:
            case R.layout.list_chat_send_file:
                holder = new FileViewHolder<>(createBinding(parent, viewType), cb);
                break;
            case R.layout.list_chat_received_image:
            case R.layout.list_chat_send_image:
                holder = new ImageViewHolder<>(createBinding(parent, viewType), cb);
                break;
            case R.layout.list_chat_received_location:
            case R.layout.list_chat_send_location:
                holder = new LocationViewHolder<>(createBinding(parent, viewType), cb);
                break;
            case R.layout.list_chat_received_project_share:
            case R.layout.list_chat_send_project_share:
                holder = new ProjectShareViewHolder<>(createBinding(parent, viewType), cb);
                break;
            case R.layout.list_chat_received_task:
            case R.layout.list_chat_send_task:
                holder = new TaskViewHolder<>(createBinding(parent, viewType), cb);
                break;
            case R.layout.list_chat_received_video:
            case R.layout.list_chat_send_video:
                holder = new VideoViewHolder<>(createBinding(parent, viewType), cb);
                break;
            case R.layout.list_chat_received_voice:
            case R.layout.list_chat_send_voice:
                holder = new VoiceViewHolder<>(createBinding(parent, viewType), cb);
                break;
            case R.layout.list_chat_received_work_report:
            case R.layout.list_chat_send_work_report:
                holder = new WorkReportViewHolder<>(createBinding(parent, viewType), cb);
                break;
            case R.layout.list_chat_sys_msg:
                // This is the only case that casts the binding to its concrete class, because
                // SystemMessageViewHolder takes a ListChatSysMsgBinding and is not generic.
                holder = new SystemMessageViewHolder((ListChatSysMsgBinding) createBinding(parent, viewType), cb);
                break;
            case R.layout.list_chat_knowladge_received_item_1001:
            case R.layout.list_chat_knowladge_send_item_1001:
                holder = new Type1001ViewHolder<>(createBinding(parent, viewType), cb);
                break;
            default:
                // Text layouts and any type not listed above get a TextViewHolder.
                holder = new TextViewHolder<>(createBinding(parent, viewType), cb);
                break;
        }
        return holder;
    }

    private ViewDataBinding createBinding(ViewGroup parent, int layoutRes) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only for layout parameters.
        return DataBindingUtil.inflate(getLayoutInflater(), layoutRes, parent, false);
    }

    // The layout is picked from the custom "type" attribute first, then from the message body type.
    @Override
    public int getDefaultItemViewType(int position) {
        EMMessage message = getItem(position);
        EMMessage.Direct direct = message.direct();
        // A missing "type" attribute becomes 0, which matches no custom type and falls through to
        // the body-type switch; a value that is not a number makes Integer.valueOf throw
        // NumberFormatException.
        int type = Integer.valueOf(message.getStringAttribute("type", "0"));
        try {
            // Parses the "content" JSON into mDynamic on every call. If the attribute is absent,
            // the HyphenateException is printed and mDynamic keeps the value from an earlier
            // message.
            JSONObject jsonObject = message.getJSONObjectAttribute("content");
            Gson gson = new Gson();
            mDynamic = gson.fromJson(jsonObject.toString(), Dynamic.class);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        // The custom types take priority over the body type. For example, a sent message with type
        // 6 gets list_chat_send_work_report whatever its body is.
        if (type == 1 || type == 2 || type == 3 || type == 5) {
            return direct == EMMessage.Direct.SEND ? R.layout.list_chat_send_alert : R.layout.list_chat_received_alert;
        } else if (type == 6 || type == 7) {
            return direct == EMMessage.Direct.SEND ? R.layout.list_chat_send_work_report : R.layout.list_chat_received_work_report;

        } else if (type == 8) {
            return direct == EMMessage.Direct.SEND ? R.layout.list_chat_send_project_share : R.layout.list_chat_received_project_share;
        } else if (type == 14) {
            return direct == EMMessage.Direct.SEND ? R.layout.list_chat_send_task : R.layout.list_chat_received_task;
        } else if (type == 11) {
            return direct == EMMessage.Direct.SEND ? R.layout.list_chat_knowladge_send_item : R.layout.list_chat_knowladge_received_item;
        } else if (type == 1001) {
            return direct == EMMessage.Direct.SEND ? R.layout.list_chat_knowladge_send_item_1001 : R.layout.list_chat_knowladge_received_item_1001;
        } else if (!message.getUserName().equals("admin") && type != -1) {
            switch (message.getType()) {
                case TXT:
                    // A text message whose "msgtype" attribute is "image" is shown in the image
                    // layout.
                    if ("image".equals(message.getStringAttribute("msgtype", null))){
                        return direct != EMMessage.Direct.SEND ? R.layout.list_chat_received_image : R.layout.list_chat_send_image;
                    }
                    // Text flagged as a big expression also uses the image layout; all other text
                    // uses the text layout.
                    return message.getBooleanAttribute("em_is_big_expression", false)
                            ? (direct != EMMessage.Direct.SEND ? R.layout.list_chat_received_image : R.layout.list_chat_send_image)
                            : (direct == EMMessage.Direct.SEND ? R.layout.list_chat_send_txt : R.layout.list_chat_received_txt);
                case VIDEO:
                    return direct == EMMessage.Direct.SEND ? R.layout.list_chat_send_video : R.layout.list_chat_received_video;
                case VOICE:
                    return direct == EMMessage.Direct.SEND ? R.layout.list_chat_send_voice : R.layout.list_chat_received_voice;
                case IMAGE:
                    return direct != EMMessage.Direct.SEND ? R.layout.list_chat_received_image : R.layout.list_chat_send_image;
                case LOCATION:
                    return direct == EMMessage.Direct.SEND ? R.layout.list_chat_send_location : R.layout.list_chat_received_location;
                case FILE:
                    return direct == EMMessage.Direct.SEND ? R.layout.list_chat_send_file : R.layout.list_chat_received_file;
                // Any other body type falls back to the text layout, which the default holder case
                // also covers.
                default:
                    return direct == EMMessage.Direct.SEND ? R.layout.list_chat_send_txt : R.layout.list_chat_received_txt;
            }
        } else {
            return R.layout.list_chat_sys_msg;
        }
    }

    @Override
    public void onBindDefaultViewHolder(MessageViewHolder holder, int position) {
        // The holder fills itself in, reading the message and shared state through the adapter it
        // is given.
        holder.onBindViewHolder(this, position);
        // Applying pending bindings now means the row shows the new values in this layout pass,
        // rather than on the next frame.
        if (holder.binding.hasPendingBindings()) {
            holder.binding.executePendingBindings();
        }
    }

    /**
     * synchronized keeps two concurrent calls from each creating a VoicePlaying; the one player is
     * reused for every voice row.
     */
    public synchronized void startPlay(VoiceViewHolder viewHolder) {
        if (mVoicePlaying == null) {
            mVoicePlaying = new VoicePlaying(getContext(), this);
        }
        mVoicePlaying.startPlay(viewHolder);
    }

    /**
     * Does nothing if no voice was ever played, because the player is only created in startPlay.
     */
    public void onDestroy() {
        if (mVoicePlaying != null)
            mVoicePlaying.onDestroy();
    }
}
