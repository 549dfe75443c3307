/*
 * Shows ChatMoreMenuItem entries in a RecyclerView as icon-and-label cells, all inflated from one
 * layout with a single view type. Binding sets the icon as an image resource from getIcon and the
 * label from getName.
 */
package com.valtefen.xsoft.x6.features.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.ChatMoreMenuItem;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class ChatMoreMenuAdapter extends BaseRecyclerViewAdapter<ChatMoreMenuItem, ChatMoreMenuAdapter.VH> {

    public ChatMoreMenuAdapter(Context context, List<? extends ChatMoreMenuItem> list) {
        super(context, list);
    }

    @Override
    public VH onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_chat_more_menu_item, parent, false);

        return new VH(view);
    }

    @Override
    public void onBindDefaultViewHolder(VH holder, int position) {
        ChatMoreMenuItem menuItem = getItem(position);
        // getIcon is passed to setImageResource, so it must be a drawable resource id.
        holder.icon.setImageResource(menuItem.getIcon());
        holder.tvName.setText(menuItem.getName());
    }

    static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {
        private ImageView icon;
        private TextView tvName;

        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        VH(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
