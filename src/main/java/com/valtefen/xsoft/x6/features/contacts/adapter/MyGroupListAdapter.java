/*
 * RecyclerView adapter for the user's groups, using data binding. Each row shows the group name
 * followed by an icon for the group type, the member count, and the group logo. An empty logo
 * falls back to the default group icon. getName is static so it can build the same name-plus-icon
 * label outside this adapter.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListGroupItemBinding;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.ImageCenterSpan;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class MyGroupListAdapter extends BaseRecyclerViewAdapter<UserGroup, MyGroupListAdapter.GroupListViewHolder> {
    public MyGroupListAdapter(Context context, List<UserGroup> list) {
        super(context, list);
    }

    @Override
    public GroupListViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ListGroupItemBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_group_item, parent, false);
        return new GroupListViewHolder(itemBinding);
    }

    @Override
    public void onBindDefaultViewHolder(GroupListViewHolder holder, int position) {
        UserGroup userGroup = getItem(position);
        holder.itemBinding.tvUsername.setText(getName(getContext(), userGroup));
        // getChildCount is formatted through the format_num_people string resource.
        holder.itemBinding.tvCount.setText(getContext().getString(R.string.format_num_people, userGroup.getChildCount()));
        String avatarUrl = userGroup.getLogo();
        if (!TextUtils.isEmpty(avatarUrl)) {
            FrescoUtil.loadGroupAvatar(avatarUrl, holder.itemBinding.avatar);
        } else {
            FrescoUtil.loadImageResourceId(R.drawable.ic_contact_group, holder.itemBinding.avatar);
        }
    }

    /**
     * Builds the name text followed by one space that is replaced by the type icon. For a group
     * named "Team" the result is "Team" plus the icon; an empty name gives only the icon.
     */
    public static CharSequence getName(Context context, UserGroup group) {
        String text = group.getName();
        SpannableStringBuilder spannableStrBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(text)) {
            spannableStrBuilder.append(text);
        }

        // A single space acts as the placeholder that the image span covers, from index 0 to 1.
        SpannableString ss = new SpannableString(" ");
        Drawable d = AppUtils.getGroupType(context, group.getType());
        int padding = (int) context.getResources().getDimension(R.dimen.marginLeft_10dp);
        // The bounds start at the padding, so the icon sits marginLeft_10dp to the right of the
        // name and keeps its own size. For example, padding 30 and icon width 40 give left 30 and
        // right 70. AppUtils.getGroupType must return a non-null drawable.
        d.setBounds(padding, 0, padding + d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageCenterSpan span = new ImageCenterSpan(d);
        ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStrBuilder.append(ss);

        return spannableStrBuilder;
    }

    /**
     * Holds the item binding so onBindDefaultViewHolder can reach its views directly.
     */
    static class GroupListViewHolder extends BaseViewHolder {
        ListGroupItemBinding itemBinding;

        public GroupListViewHolder(ListGroupItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
