/*
 * Shows the user positions available for one customer and lets the user pick one, in one of two
 * modes fixed when the fragment attaches. When the host is SelectServiceJobActivity, a tap hands
 * the position back as the activity result and closes the screen. Otherwise the host must
 * implement OnAddTeamMemberListener. A tap first passes permission checks and then marks the row,
 * and the "next" menu item hands the marked position to the host. onRefresh asks a
 * CustomerDetailPresenter for the list, which answers through handlerPosition or
 * handlerPositionFailed.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.UserPosition;
import com.valtefen.xsoft.x6.entity.crm.MyCustomerPermission;
import com.valtefen.xsoft.x6.features.crm.adapter.ChoicePositionAdapter;
import com.valtefen.xsoft.x6.features.crm.adapter.SingleChoiceAdapter;
import com.valtefen.xsoft.x6.features.crm.presenter.CustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.ICustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.activity.SelectServiceJobActivity;
import com.valtefen.xsoft.x6.features.crm.ui.i.IChoiceUserPositionView;
import com.valtefen.xsoft.x6.features.crm.ui.i.OnAddTeamMemberListener;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;

/**
 * 选择团队成员职位
 */
@NBSInstrumented
public class ChoiceMemberPositionFragment extends SingleChoiceFragment<UserPosition> implements IChoiceUserPositionView {

    /**
     * Set only in team-member mode and stays null under SelectServiceJobActivity, which is why the
     * menu is never inflated in that mode.
     */
    private OnAddTeamMemberListener mListener;
    private ICustomerDetailPresenter mPresenter;
    private long mCustomerId;

    private User mLoginUser;
    /**
     * Chooses between returning a tapped position at once and the permission-checked
     * select-then-next flow.
     */
    private boolean isSelectJobOnly = false;


    /**
     * The keys "type" and "customerId" must match the ones read in onRefresh and onCreate.
     */
    public static ChoiceMemberPositionFragment newInstance(String customerType, long customerId) {
        Bundle args = new Bundle();
        args.putString("type", customerType);
        args.putLong("customerId", customerId);
        ChoiceMemberPositionFragment fragment = new ChoiceMemberPositionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof SelectServiceJobActivity) {
            isSelectJobOnly = true;
        } else {
            // Any host other than SelectServiceJobActivity must implement OnAddTeamMemberListener,
            // or this cast throws ClassCastException.
            mListener = (OnAddTeamMemberListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new CustomerDetailPresenter(this);
        // Kept for onItemClick, which compares this user's uid with the department manager id.
        mLoginUser = DaoHelper.getUserDao().getLoginUser();
        mCustomerId = getArguments().getLong("customerId");
        setTitle(getString(R.string.choice_position));
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the loaded positions under "data" so they go into the saved state.
        if (mAdapter != null) {
            //保存数据。
            outState.putParcelableArrayList("data", mAdapter.getData());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Without a menu in select-only mode, menu_next can never reach onOptionsItemSelected
        // while mListener is null.
        if (isSelectJobOnly) {
            return;
        }
        inflater.inflate(R.menu.menu_next, menu);
        MenuItem itemNext = menu.findItem(R.id.menu_next);
        setupMenu(itemNext);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_next) {
            mListener.onNext(mAdapter.getSelectedItem());
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    @Override
    public SingleChoiceAdapter<UserPosition, ?> setupAdapter(ArrayList<UserPosition> userPositions) {
        return new ChoicePositionAdapter(getContext(), userPositions);
    }

    @Override
    public void onItemClick(View view, int position, int itemViewType) {
        // In select-only mode the position is returned under "userposition" with RESULT_OK and no
        // permission checks apply.
        UserPosition userPosition = mAdapter.getItem(position);
        if (isSelectJobOnly) {
            Intent data = new Intent();
            data.putExtra("userposition", userPosition);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
            return;
        }

        //当前选中的 职位如果是 业务员
        if ("\u4e1a\u52a1\u5458".equals(userPosition.getName())) {
            //且当前用户既不是管理员也不是部门经理则给出提示
            MyCustomerPermission permission = getActivity().getIntent().getParcelableExtra("data");
            // This check runs only when the host intent carries a permission under "data". For
            // example, isAdmin false, dept manager id 7 and login uid 9 shows the toast and leaves
            // the selection unchanged.
            if (null != permission && !permission.isAdmin() && permission.getDeptManagerId() != mLoginUser.getUid()) {
                ToastUtil.showShortToast(getContext(), getString(R.string.toast_delete_or_set_customer));
                return;
            }

            // The "isClerk" flag defaults to false, so a missing extra does not block the choice.
            if (getActivity().getIntent().getBooleanExtra("isClerk", false)) {
                ToastUtil.showLongToast(getContext(), R.string.toast_add_team_member_clerk);
                return;
            }
        }

        // Reached only after both checks pass. The superclass then records the tap as the
        // selection.
        super.onItemClick(view, position, itemViewType);
    }

    @Override
    public void handlerPosition(ArrayList<UserPosition> out) {
        // A presenter reply that arrives after the fragment has left its activity is dropped.
        if (getActivity() == null) {
            return;
        }
        setAdapter(out);
    }

    @Override
    public void handlerPositionFailed(String toast) {
        if (getActivity() == null) {
            return;
        }
        getBaseActivity().showShortToast(toast);
    }

    @Override
    public void onRefresh() {
        String type = getArguments().getString("type");
        mPresenter.getUserPosition(type, mCustomerId);
    }

    @Override
    public void onDetach() {
        // Tells the presenter the view is going away before the detach completes.
        if (null != mPresenter) {
            mPresenter.onDestroy();
        }
        super.onDetach();
    }

}
