/*
 * Binds each CustomerFileBean to one list row through ListCustomerFileTypeItemBinding, showing its
 * name and its count as text. Rows are recycled through the view tag.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtefen.xsoft.x6.databinding.ListCustomerFileTypeItemBinding;
import com.valtefen.xsoft.x6.entity.crm.CustomerFileBean;

import java.util.ArrayList;

/**
 * 客户文件类型列表：每行一个文件类型及其文件数。列表按引用保存，调用方修改后notifyDataSetChanged即可。
 */
public class CustomerFileTypeListAdapter extends BaseAdapter {

    /**
     * Must not be null, since getCount calls size on it directly.
     */
    private ArrayList<CustomerFileBean> mList;
    private Context context;

    public CustomerFileTypeListAdapter(Context context, ArrayList<CustomerFileBean> data) {
        this.context = context;
        this.mList = data;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an item's id changes when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListCustomerFileTypeItemBinding binding;
        // The binding is stored as the row's tag on inflation and read back when the list recycles
        // that row, so each row view inflates only once.
        if (convertView == null) {
            binding = ListCustomerFileTypeItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListCustomerFileTypeItemBinding) convertView.getTag();
        }
        CustomerFileBean bean = mList.get(position);
        binding.tvItemName.setText(bean.getName());
        // The count is turned into a string first, because setText with an int would read it as a
        // string resource id.
        binding.tvCount.setText(String.valueOf(bean.getCount()));
        return convertView;
    }
}
