/*
 * Lays out a customer's related entries as grid cells that are each one column wide. The view type
 * depends on position: up to 15, a CrmItem cell or an empty cell for a null entry; 16, the
 * evaluation cell; later, user-defined forms unless the entry is a CrmItem. The item count is
 * padded up to a multiple of the span count so the last row is full. Padding cells get the form
 * layout but are cleared and bound with nothing.
 */
package com.valtefen.xsoft.x6.features.crm.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.LayoutUserDefinedFormItemBinding;
import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.entity.crm.DefinedForm;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class CustomerDetailRelatedAdapter extends BaseRecyclerViewAdapter<Object, BaseRecyclerViewAdapter.BaseViewHolder> {
    private int mSpanCount;

    /**
     * Plain integers used as view types; getItemViewType and onCreateDefaultViewHolder must agree
     * on them.
     */
    private static final int TYPE_DEFAULT_VIEW = 0;
    private static final int TYPE_EMPTY_VIEW = 1;
    private static final int TYPE_DEFINED_FORM = 2;
    private static final int TYPE_EVELUATE = 3;

    public CustomerDetailRelatedAdapter(Context context, List<? extends Object> data, int spanCount) {
        super(context, data);
        mSpanCount = spanCount;
    }

    @Override
    public BaseViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;

        if (viewType == TYPE_EMPTY_VIEW) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_crm_empty_item, parent, false);
            return new CrmViewHolder(binding);
        } else if (viewType == TYPE_DEFINED_FORM) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_user_defined_form_item, parent, false);
            return new DefinedFormViewHolder(binding);
        } else if (viewType == TYPE_EVELUATE) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_customer_detail_related_eveluate_item, parent, false);
            return new EveluateViewHolder(binding);
        } else {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_customer_detail_related_item, parent, false);
            return new CrmViewHolder(binding);
        }
    }


    @Override
    public void onBindDefaultViewHolder(BaseViewHolder viewHolder, int position) {
        // Padding positions past the data clear any recycled form content and bind nothing else.
        if (position >= getData().size()) {
            // Padding positions take the form type, so a recycled form cell would otherwise keep
            // its old icon and name.
            if (viewHolder instanceof DefinedFormViewHolder) {
                ViewDataBinding padding = ((DefinedFormViewHolder) viewHolder).binding;
                padding.setVariable(BR.icon, null);
                padding.setVariable(BR.name, null);
            }
            return;
        }
        // binding variable ids: 6 score, 35 name, 44 icon
        int type = getItemViewType(position);
        if (type == TYPE_EVELUATE) {
            CrmItem item = (CrmItem) getItem(position);
            if (item != null) {
                EveluateViewHolder binding = (EveluateViewHolder) viewHolder;
                binding.binding.setVariable(BR.score, item.getScore());
                binding.binding.setVariable(BR.name, item.getName());
            }
        } else if (type == TYPE_DEFINED_FORM) {
            DefinedForm item = (DefinedForm) getItem(position);
            if (item != null) {
                DefinedFormViewHolder binding = (DefinedFormViewHolder) viewHolder;
                binding.binding.setVariable(BR.icon, ContextCompat.getDrawable(getContext(), getDrwIcon(item.getImgs_type())));
                binding.binding.setVariable(BR.name, item.getName());
                LayoutUserDefinedFormItemBinding binding1 = (LayoutUserDefinedFormItemBinding) binding.binding;
                // Both borders are hidden first so recycled cells reset. Only positions 20 to 23
                // show them again.
                binding1.tvBorderTop.setVisibility(View.GONE);
                binding1.viewLineTop.setVisibility(View.GONE);
                if (position >= 20 && position <= 23) {
                    binding1.viewLineTop.setVisibility(View.VISIBLE);
                    binding1.tvBorderTop.setVisibility(View.VISIBLE);
                }
            }
        } else {
            CrmItem item = (CrmItem) getItem(position);
            if (item != null) {
                int resId = item.getIcon();
                // A zero icon id means no resource, so such a cell keeps whatever its view already
                // shows.
                if (resId != 0) {
                    CrmViewHolder binding = (CrmViewHolder) viewHolder;
                    binding.binding.setVariable(BR.icon, ContextCompat.getDrawable(getContext(), resId));
                    binding.binding.setVariable(BR.name, item.getName());
                }
            }
        }
    }

    @Override
    public int getDefaultItemViewType(int position) {
        // Positions 0..15 are fixed slots, and a null entry yields an empty cell.
        if (position <= 15) {
            return (CrmItem) getItem(position) == null ? TYPE_EMPTY_VIEW : TYPE_DEFAULT_VIEW;
        } else if (position == 16) {
            return TYPE_EVELUATE;
        } else {
            // A CrmItem beyond position 16 is shown as an empty cell, and positions past the data
            // fall through to the form type.
            if (position < getData().size() && getItem(position) instanceof CrmItem) {
                return TYPE_EMPTY_VIEW;
            } else {
                return TYPE_DEFINED_FORM;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Overrides the dispatch directly with the same rules, so changing the slot layout means
        // editing both methods.
        if (position <= 15) {
            return (CrmItem) getItem(position) == null ? TYPE_EMPTY_VIEW : TYPE_DEFAULT_VIEW;
        } else if (position == 16) {
            return TYPE_EVELUATE;
        } else {
            if (position < getData().size() && getItem(position) instanceof CrmItem) {
                return TYPE_EMPTY_VIEW;
            } else {
                return TYPE_DEFINED_FORM;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every cell, padding included, spans a single column.
                    return 1;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int dataSize = getData().size();
        // For example, 22 entries with 4 columns give 22 % 4 = 2 and endSize 2, so the count
        // becomes 24; an exact multiple adds nothing.
        int endSize = dataSize % mSpanCount == 0 ? 0 : mSpanCount - dataSize % mSpanCount;
        return endSize + super.getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);

    }

    private int getDrwIcon(int mImgs_type) {
        // 0 其它 1销售 2建筑 3金融 4材料
        int drwId;
        // Any code outside 0..4 falls back to the "none" picture.
        switch (mImgs_type) {
            case 0:
                drwId = R.drawable.pic_self_define_other;
                break;
            case 1:
                drwId = R.drawable.pic_self_define_sale;
                break;
            case 2:
                drwId = R.drawable.pic_self_define_construction;
                break;
            case 3:
                drwId = R.drawable.pic_self_define_finance;
                break;
            case 4:
                drwId = R.drawable.pic_self_define_material;
                break;
            default:
                drwId = R.drawable.pic_self_define_none;
                break;

        }

        return drwId;
    }

    /**
     * Used for both default and empty cells, which differ only in layout.
     */
    static class CrmViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ViewDataBinding binding;

        public CrmViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class DefinedFormViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ViewDataBinding binding;

        public DefinedFormViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class EveluateViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ViewDataBinding binding;

        public EveluateViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
