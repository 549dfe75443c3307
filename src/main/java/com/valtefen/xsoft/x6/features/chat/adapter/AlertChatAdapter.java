/*
 * Shows chat messages in a paged RecyclerView list, one swipeable row per message. Each bind fills
 * in the text body, a formatted send time and an unread marker. When the message's "content"
 * attribute parses as a CustomerOperation, the row shows that operator's name and logo instead of
 * the sender's. The adapter registers itself as slide listener on every row and keeps the one row
 * whose panel was last opened, so closeOpenedItemView can close it when another view is touched.
 */
package com.valtefen.xsoft.x6.features.chat.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.ListAlertChatItemBinding;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.CustomerOperation;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.DateUtil;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;
import com.android.common.util.JsonUtil;
import com.android.common.widget.SlideItemLayout;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Date;
import java.util.List;

public class AlertChatAdapter extends LoadMoreAdapter<EMMessage, AlertChatAdapter.AlertChatViewHolder> implements SlideItemLayout.OnPanelSlideListener {
    private User loginUser;
    /**
     * Row whose slide panel was most recently opened; null once it has been closed through
     * closeOpenedItemView.
     */
    private SlideItemLayout openItemView;

    public AlertChatAdapter(Context context, List<? extends EMMessage> list) {
        super(context, list);
        // The logged-in user is read from the DAO once, when the adapter is built.
        this.loginUser = DaoHelper.getUserDao().getLoginUser();
    }

    @Override
    public AlertChatViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListAlertChatItemBinding binding
                = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_alert_chat_item, parent, false);

        return new AlertChatViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(AlertChatViewHolder holder, int position) {
        EMMessage message = getItem(position);
        // Sender user, still used for the avatar's gender even when an operator's name and logo
        // are shown.
        BaseUser user = EMChatHelper.getUser(message);

        // Reads the "content" attribute with an empty default; a null result from the parse
        // selects the sender branch below.
        CustomerOperation customerOperation = JsonUtil.json2Bean(
                message.getStringAttribute("content", ""), CustomerOperation.class);

        // The cast requires every message in this list to have a text body; any other body type
        // throws ClassCastException here.
        EMTextMessageBody textMessageBody = (EMTextMessageBody) message.getBody();
        holder.itemBinding.tvMessage.setText(textMessageBody.getMessage());
        String chatDate = DateUtil.getChatDate(new Date(message.getMsgTime()), true);
        holder.itemBinding.tvDate.setText(chatDate);
        if (customerOperation != null) {
            holder.itemBinding.tvUsername.setText(customerOperation.getOperator().getName());
            FrescoUtil.loadThumbAvatar(customerOperation.getOperator().getLogo(), user.getGender(),
                    holder.itemBinding.avatar);
        } else {
            holder.itemBinding.tvUsername.setText(user.getName());
            FrescoUtil.loadThumbAvatar(user.getLogo(), user.getGender(),
                    holder.itemBinding.avatar);
        }

        // Both branches set visibility because holders are recycled and would otherwise keep the
        // previous row's state; INVISIBLE keeps the marker's space so the row layout does not
        // shift.
        if (message.isUnread()) {
            holder.itemBinding.ivUnread.setVisibility(View.VISIBLE);
        } else {
            holder.itemBinding.ivUnread.setVisibility(View.INVISIBLE);
        }

        // Set on each bind so that every row, recycled or new, reports open and close events to
        // this adapter.
        holder.itemBinding.silDel.setOnPanelSlideListener(this);

    }

    @Override
    public void onPanelClosed(SlideItemLayout view) {
        // Restores clicks on the row content that onPanelOpened turned off.
        view.getChildAt(0).setClickable(true);
    }

    @Override
    public void onPanelOpened(SlideItemLayout view) {
        // Remembers the open row and makes its content unclickable, so a tap on an open row does
        // not also fire the item click.
        openItemView = view;
        openItemView.getChildAt(0).setClickable(false);
    }

    @Override
    public boolean closeOpenedItemView(View v) {
        // Closes the remembered row only when the touched view is a different one; for example,
        // touching row B while row A is open closes A and returns true, while touching A itself
        // returns false and leaves it open.
        if (openItemView != null && openItemView != v) {
            openItemView.closePane();
            openItemView = null;
            return true;
        }
        return false;
    }

    public class AlertChatViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ListAlertChatItemBinding itemBinding;

        public AlertChatViewHolder(ListAlertChatItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
            // Binds the layout's onClick variable to a handler that passes the holder's current
            // adapter position and view type to the base adapter's onItemClick, between the
            // instrumentation enter and exit calls.
            this.itemBinding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    onItemClick(view, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
