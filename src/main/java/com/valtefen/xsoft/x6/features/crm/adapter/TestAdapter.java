/*
 * Adapter over untyped items whose bind step does nothing and whose holder factory returns null.
 * It also declares a holder that wraps any data binding.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class TestAdapter extends BaseRecyclerViewAdapter<Object, BaseRecyclerViewAdapter.BaseViewHolder> {

    public TestAdapter(Context context, List<?> datas) {
        super(context, datas);
    }

    @Override
    public void onBindDefaultViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Keeps a generic ViewDataBinding and uses its root as the item view.
     */
    static class DefinedFormViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ViewDataBinding binding;

        public DefinedFormViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
