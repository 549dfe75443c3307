/*
 * Shows each WebMenuItem as a data-bound row with its title and an icon. The icon source is chosen
 * per row. A non-empty URL is loaded remotely; otherwise a non-empty icon name is resolved to a
 * local drawable; with neither, the icon is hidden. Images are loaded through FrescoUtil.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListWebMoreItemBinding;
import com.valtefen.xsoft.x6.entity.crm.WebMenuItem;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class WebMoreMenuAdapter extends BaseRecyclerViewAdapter<WebMenuItem, WebMoreMenuAdapter.WebMoreMenuViewHolder> {

    public WebMoreMenuAdapter(Context context, List<WebMenuItem> mDataList) {
        super(context, mDataList);
    }

    @Override
    public WebMoreMenuViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so layout params apply; attachToRoot is false because
        // RecyclerView attaches the row itself.
        ListWebMoreItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_web_more_item, parent, false);
        return new WebMoreMenuViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(WebMoreMenuViewHolder holder, int position) {
        WebMenuItem menuItem = getItem(position);
        holder.binding.title.setText(menuItem.getTitle());
        String dataImgPath = menuItem.getUrl();
        String appItemLocalImgId = menuItem.getIcon();
        // Rows are recycled, so every branch sets the icon's visibility explicitly. With no source
        // at all, the view is given a null Uri and then hidden.
        if(TextUtils.isEmpty(dataImgPath) && TextUtils.isEmpty(appItemLocalImgId)) {
            FrescoUtil.loadImage(null, holder.binding.icon);
            holder.binding.icon.setVisibility(View.GONE);
        } else if(!TextUtils.isEmpty(dataImgPath)){
            holder.binding.icon.setVisibility(View.VISIBLE);
            FrescoUtil.loadImage(Uri.parse(menuItem.getUrl()), holder.binding.icon);
        } else {
            // Local icons are drawables named "ic_crm_menu_<icon>"
            int resId = getContext().getResources().getIdentifier(TextUtils.concat("ic_crm_menu_", appItemLocalImgId).toString(), "drawable", getContext().getPackageName());
            // getIdentifier returns 0 when no drawable has that name, and the icon is then hidden.
            // For example, icon "visit" looks up ic_crm_menu_visit in this package.
            holder.binding.icon.setVisibility(resId==0?View.GONE:View.VISIBLE);
            FrescoUtil.loadImageResourceId(resId, holder.binding.icon);
        }
    }

    /**
     * Holds the generated binding so that binding can reach the title and icon views directly.
     */
    static class WebMoreMenuViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder{
        ListWebMoreItemBinding binding;

        public WebMoreMenuViewHolder(ListWebMoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
