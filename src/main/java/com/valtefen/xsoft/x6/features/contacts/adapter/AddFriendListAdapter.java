/*
 * Binds BaseUser rows for an add-friend list through data binding. Each row shows the name, the
 * phone and whether the user is already a contact. Phone contacts get a fixed bundled avatar,
 * while other users get a thumbnail built from their logo and gender. The holder puts a click
 * handler into the binding, and that handler forwards clicks to the base adapter's item-click path
 * with the row's current position.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListAddFriendItemBinding;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class AddFriendListAdapter extends BaseRecyclerViewAdapter<BaseUser,AddFriendListAdapter.AddFriendViewHolder> {

    public AddFriendListAdapter(Context context, List<? extends BaseUser> data) {
        super(context, data);
    }

    @Override
    public AddFriendViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListAddFriendItemBinding addFriendItemBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.list_add_friend_item,parent,false);
        return new AddFriendViewHolder(addFriendItemBinding);
    }



    @Override
    public void onBindDefaultViewHolder(AddFriendViewHolder holder, int position) {
        BaseUser user = getItem(position);
        holder.itemBinding.setName(user.getName());
        holder.itemBinding.setPhone(user.getPhone());
        // The add button carries its bind-time position as a tag. If rows move without a rebind,
        // this can differ from the getAdapterPosition value that the click handler reports.
        holder.itemBinding.btnItemAdd.setTag(position);
        // Only the value 1 marks the user as already a contact; any other value shows the row as
        // not yet added.
        holder.itemBinding.setIsContact(user.getIsContact()==1);
        if (user instanceof  PhoneContact) {
            FrescoUtil.loadImageResourceId(R.drawable.ic_not_avatar,holder.itemBinding.avatar);
        } else {
            FrescoUtil.loadThumbAvatar(user.getLogo(),user.getGender(),holder.itemBinding.avatar);
        }
    }

    static class AddFriendViewHolder extends BaseViewHolder {
        ListAddFriendItemBinding itemBinding;
        public AddFriendViewHolder(ListAddFriendItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
            // One handler serves every view in the layout that uses the binding's onClick
            // variable, and the view passed in tells them apart. The NBS enter and exit calls
            // bracket the click for instrumentation.
            itemBinding.setOnClick(new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    AddFriendViewHolder.this.onItemClick(view, getAdapterPosition(), getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

    }
}
