/*
 * Shows friends as single-type rows built from list_friend_tools_item in a RecyclerView.
 * onBindDefaultViewHolder fills the name, activated state, avatar and send-message button for each
 * friend. Each holder forwards clicks to onItemClick with its adapter position and view type.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListFriendToolsItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class FriendsListAdapter extends BaseRecyclerViewAdapter<Friend, FriendsListAdapter.FriendViewHolder> {
    /**
     * Read once at construction. A row whose uid equals it is the logged-in user's own entry.
     */
    private long loginUid = AppPreference.getInstance().getLoginUserId();

    public FriendsListAdapter(Context context, List<? extends Friend> list) {
        super(context, list);
    }

    @Override
    public FriendViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListFriendToolsItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_friend_tools_item, parent,
                false);
        return new FriendViewHolder(itemBinding);
    }

    @Override
    public void onBindDefaultViewHolder(FriendViewHolder holder, int position) {
        Friend friend = getItem(position);
        // Uses getName, while the friend rows in ContactsItemAdapter use getNameOrNickname.
        holder.itemBinding.setName(friend.getName());
        boolean activated = friend.getActivated() == 1;
        holder.itemBinding.vItemContent.setActivated(activated);
        // Hidden on the user's own row or for an inactive friend. For example, with uid 7 logged
        // in, friend 7 gets no button, and an activated value of 0 hides it for anyone.
        holder.itemBinding.btnSendMessage.setVisibility(loginUid == friend.getUid() || !activated ? View.GONE : View.VISIBLE);
        // The thumbnail loads regardless of activation; only the bound state and the button follow
        // the flag.
        FrescoUtil.loadThumbAvatar(friend.getLogo(), friend.getGender(), holder.itemBinding.vItemContent.avatar);
    }

    static class FriendViewHolder extends BaseViewHolder {
        ListFriendToolsItemBinding itemBinding;

        public FriendViewHolder(ListFriendToolsItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;

            // Uses the generated setOnClick because the binding class is fixed here, so a layout
            // without onClick would fail to compile instead of silently ignoring the handler.
            itemBinding.setOnClick(new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    FriendViewHolder.this.onItemClick(view, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
