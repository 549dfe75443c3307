/*
 * Shows a user's detail page as one list. Position 0 is an activated-status row. Positions 1 to n
 * are the n businesses from userDetail.getBusinesses(). Position n+1 is a dynamic row whose
 * binding comes from outside through setDynamicItem. getItem and getRealPosition shift positions
 * back by one to index the business list. Example: with personal data and 3 businesses the count
 * is 5, rows 1–3 map to businesses 0–2, and row 4 is dynamic.
 */
package com.valtefen.xsoft.x6.features.my.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.BR;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ListUserDetailActivatedItemBinding;
import com.valtefen.xsoft.x6.databinding.ListUserDetailDynamicItemBinding;
import com.valtefen.xsoft.x6.databinding.ListUserDetailItemBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.UserDetail;
import com.valtefen.xsoft.x6.entity.contacts.MyBusiness;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UserDetailAdapter extends BaseRecyclerViewAdapter<Object,
        UserDetailAdapter.UserDetailViewHolder> {

    public static final int TYPE_ACTIVATED_VIEW = 0;
    public static final int TYPE_BUSINESS_VIEW = 1;
    public static final int TYPE_DYNAMIC_VIEW = 2;
    private boolean isSelf;
    private User mUser;
    /**
     * Supplied from outside instead of being inflated. It must be set before a dynamic row is
     * created, since onCreateDefaultViewHolder uses it directly.
     */
    private ListUserDetailDynamicItemBinding dynamicItemBinding;

    public UserDetailAdapter(Context ctx, UserDetail userDetail, boolean isSelf) {
        super(ctx, userDetail == null ? null : userDetail.getBusinesses());
        this.isSelf = isSelf;
        mUser = userDetail != null ? userDetail.getPersonal() : null;
    }

    @Override
    public int getDefaultItemViewType(int position) {
        if (position == 0) {
            return TYPE_ACTIVATED_VIEW;
        } else if (position > super.getItemCount()) {
            return TYPE_DYNAMIC_VIEW;
        } else {
            return TYPE_BUSINESS_VIEW;
        }
    }

    @Override
    public Object getItem(int position) {
        int rawItemCount = super.getItemCount();

        // The status row at 0 and the dynamic row at n+1 have no business item and yield null.
        // Example: position 2 gives business index 1.
        if (position <= 0 || position > rawItemCount) {
            return null;
        }
        return super.getItem(position - 1);
    }

    @Override
    public int getRealPosition(int position) {
        int itemCount = super.getItemCount();
        // -1 marks the status and dynamic rows, which have no index in the business list.
        if (position <= 0 || position > itemCount) {
            return -1;
        }

        return position - 1;
    }

    public void setDynamicItem(ListUserDetailDynamicItemBinding binding) {
        dynamicItemBinding = binding;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();

        // The two extra rows, status and dynamic, are counted only when personal data is present;
        // otherwise only the business rows are counted.
        return itemCount + (mUser != null ? 2 : 0);
    }

    /**
     * Replaces the businesses and the personal user together, so the two row kinds stay in step
     * with one UserDetail.
     */
    public void setData(UserDetail userDetail) {
        super.setData(userDetail == null ? null : userDetail.getBusinesses());
        mUser = userDetail != null ? userDetail.getPersonal() : null;
    }

    @Override
    public UserDetailAdapter.UserDetailViewHolder onCreateDefaultViewHolder(ViewGroup parent,
                                                                            int viewType) {
        ViewDataBinding binding = null;

        switch (viewType) {
            case TYPE_ACTIVATED_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.list_user_detail_activated_item, parent, false);
                break;
            case TYPE_BUSINESS_VIEW:
                binding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.list_user_detail_item, parent, false);
                break;
            case TYPE_DYNAMIC_VIEW:
                // The same supplied binding instance backs the dynamic row instead of a newly
                // inflated layout.
                binding = dynamicItemBinding;
                break;
            default:
                break;
        }

        return new UserDetailAdapter.UserDetailViewHolder(binding);
    }

    @Override
    public void onBindDefaultViewHolder(UserDetailAdapter.UserDetailViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_ACTIVATED_VIEW:
                bindActivatedView(holder);
                break;
            case TYPE_BUSINESS_VIEW:
                bindBusinessView(holder, position);
                break;
            // The dynamic row gets no binding here; it shows whatever the supplied binding already
            // holds.
            default:
                break;
        }
    }

    private void bindActivatedView(UserDetailViewHolder holder) {
        ListUserDetailActivatedItemBinding binding =
                (ListUserDetailActivatedItemBinding) holder.binding;
        // Only the value 1 counts as activated. A missing user is treated as not activated.
        boolean isActivated = mUser != null && mUser.getActivated() == 1;

        binding.setActivated(isActivated);
        // The status view is visible only on another user's page when that user is activated.
        // Example: isSelf false and activated give VISIBLE; every other case gives GONE.
        binding.setVisible(isSelf || !isActivated ? View.GONE : View.VISIBLE);
    }

    private void bindBusinessView(UserDetailViewHolder holder, int position) {
        ListUserDetailItemBinding binding = (ListUserDetailItemBinding) holder.binding;
        // getItem already shifts by one, so position 1 yields the first business.
        MyBusiness myBusiness = (MyBusiness) getItem(position);

        binding.setUser(mUser);
        binding.setIsMyself(isSelf);
        binding.setBusiness(myBusiness);
        // The call button in the nested phone layout gets the user directly, separate from the
        // row-level user variable.
        binding.vPhone.btnCall.setUser(mUser);
        // Applies the bound values now rather than on the next frame, so a recycled row does not
        // briefly show the previous business.
        binding.executePendingBindings();
    }

    static class UserDetailViewHolder extends BaseViewHolder {

        ViewDataBinding binding;

        public UserDetailViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // data binding variable id of the click handler
            this.binding.setVariable(BR.onClick, new ClickHandlers() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    onItemClick(view, getAdapterPosition(),
                            getItemViewType());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }
}
