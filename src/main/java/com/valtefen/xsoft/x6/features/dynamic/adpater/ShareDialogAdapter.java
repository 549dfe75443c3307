/*
 * Fills a share dialog with one text cell per ShareDailogBean, each showing the bean's title with
 * its drawable above it. Views are recycled by keeping the data binding in the root view's tag.
 */
package com.valtefen.xsoft.x6.features.dynamic.adpater;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListShareItemDialogBinding;
import com.valtefen.xsoft.x6.entity.ShareDailogBean;

import java.util.List;

public class ShareDialogAdapter extends BaseAdapter{

    private List<ShareDailogBean> mList;
    private Context context;

    public ShareDialogAdapter(List<ShareDailogBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The constructor must receive a non-null list, because getCount calls size on it without
        // a check.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListShareItemDialogBinding binding;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_share_item_dialog, null, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListShareItemDialogBinding) convertView.getTag();
        }

        binding.tvShareItem.setText(mList.get(position).getTitle());
        Drawable drawable = ContextCompat.getDrawable(context, mList.get(position).getDrawableId());
        // setCompoundDrawables draws with the drawable's bounds, so they are set to its intrinsic
        // size first. The drawable goes in the top slot, above the title.
        drawable.setBounds(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        binding.tvShareItem.setCompoundDrawables(null, drawable, null, null);
        return convertView;
    }
}
