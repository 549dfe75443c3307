/*
 * Shows one level of a contacts tree in which users can be picked for a group, and keeps the picks
 * in lists owned by the host AddGroupActivity (users, employees, oldMember) that every page
 * shares. The root page loads the whole contact schema. Tapping a business, class, department or
 * customer status pushes a new instance in the "!firstPage" state, which loads that node's
 * children. Tapping a user toggles it in the shared selection; the select-all button, its label
 * and the selected-count line are then recomputed from that selection against the current page.
 * Results from the ChoiceContactsActivity search screen replace the whole selection.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.features.contacts.adapter.AddGroupAdapter;
import com.valtefen.xsoft.x6.features.contacts.ui.AddGroupItemDivider;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.AddGroupActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.ChoiceContactsActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加好友到分组---分组列表
 * AddGroupFragment
 */
@NBSInstrumented
public class AddGroupFragment extends GroupFragment implements BaseRecyclerViewAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Either "initContacts" (or null) for the root page or "!firstPage" for a drilled-down page;
     * it decides what initData loads and is saved across recreation.
     */
    private String currentState;
    /**
     * Host activity, cast in initData; its users list is the selection shared by every page, so
     * methods that read it expect initData to have run.
     */
    private AddGroupActivity mActivity;

    private static String KEY_CHECK_SIZE = "checkSize";
    private static String KEY_TAG = "TAG";

    /**
     * Created by the first setAdapter call (initChildView passes null); later calls only swap its
     * data. setCurrentState, initData and onItemClick use it without checking for null.
     */
    public AddGroupAdapter mAdapter;

    protected BackHandlerInterface backHandlerInterface;

    @Override
    public void onStart() {
        super.onStart();
        // Only a host implementing BackHandlerInterface is told that this fragment is now the
        // selected one; other hosts are left alone.
        if (getActivity() instanceof BackHandlerInterface) {
            this.backHandlerInterface = (BackHandlerInterface) getActivity();
            this.backHandlerInterface.setSelectedFragment(AddGroupFragment.this);
        }
    }

    @Override
    protected void initChildView() {
        float divider  = getResources().getDimension(R.dimen.add_group_divider);
        int color = ContextCompat.getColor(getContext(), R.color.d9d9d9);

        mListView.addItemDecoration(new AddGroupItemDivider(getContext(), divider, color));

        cbtnChoice.setOnClickListener(this);
        vBottomBar.setVisibility(View.VISIBLE);
        cbtnChoice.setVisibility(View.INVISIBLE);

        // Creates mAdapter with no data so that later steps have an adapter to work on; with null
        // data the select-all button stays hidden.
        setAdapter(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentState", currentState);
        outState.putParcelable("contacts", mContacts);
        outState.putString(KEY_TAG, tag);
    }

    @Override
    protected void initData() {
        mActivity = (AddGroupActivity) getActivity();
        // Saved state wins over arguments, so a recreated page keeps the node it showed; otherwise
        // the arguments bundle must carry the same three keys that onItemClick writes.
        if (mSavedInstanceState != null) {
            currentState = mSavedInstanceState.getString("currentState");
            tag = mSavedInstanceState.getString(KEY_TAG);
            mContacts = mSavedInstanceState.getParcelable("contacts");
        } else {
            Bundle extra = getArguments();
            currentState = extra.getString("currentState");
            tag = extra.getString(KEY_TAG);
            mContacts = extra.getParcelable("contacts");
        }

        // Root page: shows the search bar and loads the schema for the current business. A
        // drilled-down page instead loads the children of the contact it was opened with, chosen
        // by that contact's type.
        if (currentState == null || currentState.equals("initContacts")) {
            llSearchView.setVisibility(View.VISIBLE);
            mContentView.findViewById(R.id.ll_search).setOnClickListener(this);

            mPresenter.getContactSchema(UserPreference.getInstance().getBusinessId());
        } else if (currentState.equals("!firstPage")) {
            if (mContacts instanceof Business) {
                // A business is loaded with department id 0, while a department passes its own
                // business id and its own id.
                mPresenter.getBusinessEmployees(mContacts.getId(), 0);
            } else if (mContacts instanceof ContactsClass) {
                // classId is set before the friends request, which itself takes no argument.
                classId = mContacts.getId();
                mPresenter.getFriends();
                setCurrentState("!firstPage");
            } else if (mContacts instanceof Department) {//企业部门
                Department dp = (Department) mContacts;
                mPresenter.getBusinessEmployees(dp.getBusinessId(), dp.getId());
            } else if (mContacts instanceof CustomerStatus) {
                // Customers are requested by the status name, not by its id.
                mPresenter.getCustomers(mContacts.getName());
            }
        }

        if (mActivity != null) {
            // Gives the adapter the activity's selection so it can mark selected rows.
            mAdapter.setUsers(mActivity.users);
        }
    }

    @Override
    protected void setCurrentState(String state) {
        // Only forwards to the adapter; the currentState field is not changed here.
        mAdapter.setCurrentState(state);
    }

    @Override // recyclerView的Item点击
    public void onItemClick(View view, int position, int clickType) {
        // A position with no item is ignored.
        Contacts contacts = mAdapter.getItem(position);
        if (contacts == null) {
            return;
        }

        // User rows toggle selection by uid. In add-member mode an existing member (found in
        // oldMember) cannot be toggled at all. Example: uid 7, absent from users, is appended; a
        // second tap finds it at its index and removes it.
        if (contacts instanceof BaseUser) {
            mAdapter.setUsers(mActivity.users);

            if (mActivity.isAddMember) {
                mAdapter.setUsers(mActivity.users);

                if (isContains(mActivity.oldMember, (BaseUser)contacts) != -1) {
                    return;
                }
            }

            int index = isContains(mActivity.users, (BaseUser)contacts);
            if (index != -1) {
                mActivity.users.remove(index);
                // Each selected employee adds its business id as a string to employees, and
                // deselecting removes that string again, so the two lists change together.
                if (contacts instanceof Employee) {
                    mActivity.employees.remove("" + ((Employee) contacts).getBusinessId());
                }
            } else {
                mActivity.users.add((BaseUser)contacts);
                if (contacts instanceof Employee) {
                    mActivity.employees.add("" + ((Employee) contacts).getBusinessId());
                }
            }
            mAdapter.notifyItemChanged(position);
            // The select-all state may flip after a single toggle, for example when the last
            // unselected user on the page is picked.
            checkIsSelectedAll();
        } else if (contacts instanceof ContactsTitle) {
            // Title rows are handled by the adapter and change no selection.
            mAdapter.toggledTitleItem(position);
        } else {
            // Any other contact is a node with children: a new page is opened for it with the same
            // tag, and that page's initData loads the children.
            GroupFragment groupFragment = new AddGroupFragment();

            Bundle args = new Bundle();
            args.putString("currentState", "!firstPage");
            args.putParcelable("contacts", contacts);
            args.putString(KEY_TAG, tag);

            groupFragment.setArguments(args);
            switchFragment(this, groupFragment);
        }
    }

    @Override
    protected void setAdapter(ArrayList<Contacts> data) {
        // Its work is posted to the UI thread, so the counting happens after the data below has
        // been set.
        checkIsSelectedAll();
        if (mActivity != null) {
            mAdapter.setAddMember(mActivity.isAddMember);
            mAdapter.setOldMember(mActivity.oldMember);
            if (data != null) {
                // The select-all button appears for lists of friends or customers (judged by the
                // first item) or for lists ending in an employee, such as a department page where
                // sub-departments come first and employees last. An empty list leaves the button
                // as it was; null data hides it.
                if (data.size() > 0) {//处理一些特殊情况
                    if (data.get(0) instanceof Friend) {
                        cbtnChoice.setVisibility(View.VISIBLE);
                    } else if (data.get(0) instanceof Customer) {
                        cbtnChoice.setVisibility(View.VISIBLE);
                    } else if (data.get(data.size() - 1) instanceof Employee) {
                        cbtnChoice.setVisibility(View.VISIBLE);
                    } else {
                        cbtnChoice.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                cbtnChoice.setVisibility(View.INVISIBLE);
            }

        }

        // The first call builds the adapter and wires clicks; later calls replace its data and
        // refresh the selected-count text.
        if (mAdapter == null) {
            mAdapter = new AddGroupAdapter(getActivity(), data);
            mAdapter.setOnItemClickListener(this);

            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
            setCheckInfo();
        }
        // Shows or hides the empty-data message according to whether the new data holds anything
        // besides a title.
        shotToastView(getString(R.string.toast_empty_data));
    }

    @Override
    public void showProgress(boolean shown) {
        if (getActivity() == null) {
            return;
        }
        if (shown) {
            // Clears the empty-data message, then shows the full loading animation only when the
            // list is empty and no pull-to-refresh is running; the refresh indicator is switched
            // on either way.
            vLoading.hideMessage();
            // 显示加载动画
            if ((mAdapter == null || mAdapter.isEmpty())
                    && !mRefreshLayout.isRefreshing()) {// 下拉刷新判断, 为空时才显示加载动画
                vLoading.showProgress(true);
            }
            mRefreshLayout.setRefreshing(true);
        } else {
            vLoading.showProgress(false);
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * description: toast视图消息
     */
    private void shotToastView(String msg) {
        // The empty message shows when there is no adapter, no data, or the only item is a
        // ContactsTitle. For example, a list holding one title and nothing else counts as empty;
        // any other data hides the message.
        boolean isHide = mAdapter != null && !mAdapter.isEmpty();
        if (isHide) {
            if (mAdapter.getData().size() == 1 && mAdapter.getData().get(0) instanceof ContactsTitle) {
                vLoading.showMessage(msg);
                isHide = false;
            }
        } else {
            vLoading.showMessage(msg);
        }
        if (isHide) {
            vLoading.hideMessage();
        }
    }


    @Override
    protected void setCheckBox(List<Department> departments, List<Employee> employees) {
        // Shows the select-all button if any department has children or any employee is listed;
        // this method never hides the button.
        if (departments != null) {
            for (Department dp : departments) {
                if (dp.getChildCount() > 0) {
                    cbtnChoice.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        if (employees != null && employees.size() > 0) {
            cbtnChoice.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.cbtn_choice://全选
                cbtnChoice.setClickable(false);

                checkAll();

                cbtnChoice.setClickable(true);
                break;
            case R.id.ll_search:
                // The search screen receives both the existing members and the current selection;
                // its result comes back in onActivityResult under REQUEST_SEARCH.
                startActivityForResult(ChoiceContactsActivity.newSearchIntent(getContext(), mActivity.oldMember, mActivity.users), REQUEST_SEARCH);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Request code for the search screen, matched in onActivityResult.
     */
    private static int REQUEST_SEARCH = 1;

    /**
     * 全选
     */
    private void checkAll() {
        // Works from the button's checked state as it stands when the click arrives: unchecked
        // means deselect the users on this page, checked means select them all.
        if (mAdapter.getData() == null) {
            return;
        }

        // Deselecting skips the logged-in user, users that are not activated and existing members,
        // so those stay selected. Example: with activated users A and B plus the logged-in user
        // all selected, only the logged-in user stays selected.
        if (!cbtnChoice.isChecked()) {
            cbtnChoice.setChecked(false);
            cbtnChoice.setText("全选");
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i) instanceof BaseUser) {
                    int index = isContains(mActivity.users, (BaseUser)mAdapter.getData().get(i));
                    int oldmenberIndex = isContains(mActivity.oldMember, (BaseUser)mAdapter.getData().get(i));
                    boolean activated = ((BaseUser)mAdapter.getData().get(i)).getActivated() == 1;
                    if (((BaseUser)mAdapter.getData().get(i)).getUid() != AppPreference.getInstance().getLoginUserId() && index != -1 && activated && oldmenberIndex == -1) {
                        mAdapter.notifyItemChanged(i);
                        mActivity.users.remove(index);
                        if (mAdapter.getData().get(i) instanceof Employee) {
                            mActivity.employees.remove("" + ((Employee) mAdapter.getData().get(i)).getBusinessId());
                        }
                    }
                }
            }
        } else {
            cbtnChoice.setChecked(true);
            cbtnChoice.setText("取消全选");
            // Selecting adds every activated user on the page who is not yet selected. Users whose
            // activated value is not 1 are never added, and unlike deselection, old members and
            // the logged-in user are not excluded.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i) instanceof BaseUser) {
                    boolean activated = ((BaseUser)mAdapter.getData().get(i)).getActivated() == 1;
                    if (isContains(mActivity.users, (BaseUser)mAdapter.getData().get(i)) == -1 && activated) {
                        mAdapter.notifyItemChanged(i);
                        mActivity.users.add((BaseUser)mAdapter.getData().get(i));
                        if (mAdapter.getData().get(i) instanceof Employee) {
                            mActivity.employees.add("" + ((Employee) mAdapter.getData().get(i)).getBusinessId());
                        }
                    }
                }
            }
        }
        // Refreshes the selected-count line once, after the whole pass.
        setCheckInfo();
    }

    public void checkIsSelectedAll() {
        // The thread only hops back onto the UI thread through runOnUiThread, so the count runs
        // after the caller's current work; if the fragment has no activity by then, nothing
        // happens.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    // sum counts the activated users on the page and checkSum those of them
                    // already selected. Example: 4 activated users with 4 selected gives checked;
                    // a page with no activated users gives 0 == 0 and also shows checked. An empty
                    // or missing list leaves the button untouched.
                    int sum = 0;
                    int checkSum = 0;
                    if (mActivity != null) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (mAdapter.getData().get(i) instanceof BaseUser) {
                                boolean activated = ((BaseUser)mAdapter.getData().get(i)).getActivated() == 1;
                                if (activated) {
                                    sum++;
                                    if (isContains(mActivity.users, (BaseUser)mAdapter.getData().get(i)) != -1) {
                                        checkSum++;
                                    }
                                }
                            }
                        }
                    }
                    // The counting runs on the UI thread, where the shared lists are changed, so
                    // the views are set here directly.
                    if (sum == checkSum) {
                        cbtnChoice.setChecked(true);
                        cbtnChoice.setText("取消全选");
                    } else {
                        cbtnChoice.setChecked(false);
                        cbtnChoice.setText("全选");
                    }

                    if (tvCheckedSize != null) {
                        setCheckInfo();
                    }
                }
                    }
                });
            }
        }).start();

    }

    public void setCheckInfo() {
        // Reads mActivity.users, so it must not run before initData has set mActivity. The line is
        // shown only while at least one contact is selected.
        String text = "已选择:" + mActivity.users.size() + "位联系人";
        tvCheckedSize.setText(text);
        tvCheckedSize.setText(text);
        if (mActivity.users.size() > 0) {
            tvCheckedSize.setVisibility(View.VISIBLE);
        } else {
            tvCheckedSize.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SEARCH && data != null) {
            if (mActivity.users != null && mActivity.users.size() > 0) {
                mActivity.users.clear();
            }

            // The list returned by the search screen replaces the whole selection rather than
            // being merged into it. The same list object stays shared with the adapter.
            ArrayList<BaseUser> selected = data.getParcelableArrayListExtra("data");
            if (selected != null) {
                mActivity.users.addAll(selected);
            }
            // Every row is redrawn because any of them may have changed selection.
            mAdapter.notifyDataSetChanged();
            setCheckInfo();
        }
    }

    /**
     * Linear search by uid that returns the index of the first match or -1. Object identity does
     * not matter, so users from another page or from the search result match too.
     */
    private int isContains(ArrayList<BaseUser> array, BaseUser contacts) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getUid() == contacts.getUid()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Implemented by a host activity that needs to know which AddGroupFragment is currently shown;
     * onStart registers each instance.
     */
    public interface BackHandlerInterface {
        void setSelectedFragment(AddGroupFragment selectedFragment);
    }

}
