/*
 * Lets the user browse a contact tree to pick the person or group a message is forwarded to. Each
 * level of the tree is a separate instance of this fragment. initData reads its page state and
 * contact from saved state or from the arguments. The first page shows a search bar and loads the
 * contact schema. Deeper pages load their content according to the subtype of the contact they
 * were opened for. Picked users and groups, including search results that come back through
 * onActivityResult, go to mCallback, which is the host ShareToChatActivity. Any other item opens a
 * new instance marked "!firstPage" through switchFragment.
 */
package com.valtefen.xsoft.x6.features.share.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.ContactsMyGroup;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.ContactsItemActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupFragment;
import com.valtefen.xsoft.x6.features.share.adapter.ShareToChatAdapter;
import com.valtefen.xsoft.x6.features.share.ui.ShareItemDivider;
import com.valtefen.xsoft.x6.features.share.ui.activity.ShareToChatActivity;
import com.valtefen.xsoft.x6.features.share.ui.i.IShareView;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ShareToChatFragment extends GroupFragment implements BaseRecyclerViewAdapter.OnItemClickListener, View.OnClickListener {
    private ShareToChatActivity mActivity;
    private ShareToChatAdapter mAdapter;
    private IShareView.ItemClickHelp mCallback;
    /**
     * A null or "initContacts" value means the first page, and "!firstPage" means a deeper level
     * of the tree.
     */
    private String currentState;                           //fragment的状态


    /**
     * onActivityResult matches this request code to the search started from the search bar.
     */
    private static int REQUEST_SEARCH = 0x01;


    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls wrap the handler, so the exit call must stay
        // after the switch.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.ll_search:
                // Opens the contact search with a null contact and the flag set to true, and waits
                // for its result under REQUEST_SEARCH.
                startActivityForResult(ContactsItemActivity.newIntent(getContext(),null,true),REQUEST_SEARCH);
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The host activity implements this to learn which share fragment is current. onStart
     * registers the fragment each time it starts, so the most recently started page is the one
     * held.
     */
    public interface BackHandlerInterface {
        public abstract void setSelectedFragment(ShareToChatFragment selectedFragment);
    }

    protected BackHandlerInterface backHandlerInterface;

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() instanceof BackHandlerInterface) {
            backHandlerInterface = (BackHandlerInterface) getActivity();
            backHandlerInterface.setSelectedFragment(this);
        }
    }

    public void setmCallback(IShareView.ItemClickHelp mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Left empty because the share list shows no checkboxes.
     */
    @Override
    protected void setCheckBox(List<Department> commdepartments, List<Employee> commonemployees) {

    }


    @Override
    protected void initChildView() {

        float margin = getResources().getDimension(R.dimen.add_group_divider);
        int color = ContextCompat.getColor(getContext(), R.color.d9d9d9);
        mListView.addItemDecoration(new ShareItemDivider(getContext(), margin, color));

        // Creates the adapter with null data so that mAdapter exists. setCurrentState and
        // onItemClick dereference mAdapter without checking it.
        setAdapter(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones initData reads, so a recreated page returns to the same level
        // and contact.
        outState.putString("currentState", currentState);
        outState.putParcelable("contacts", mContacts);
        outState.putString("TAG", tag);
    }


    @Override
    protected void initData() {
        // The host must be a ShareToChatActivity. The same object becomes the item callback below.
        mActivity = (ShareToChatActivity) getActivity();
        setTitle("转发给联系人");
        // Saved state is preferred over arguments. A fresh instance must carry arguments. Pages
        // opened from onItemClick set no "TAG", so tag is null on them.
        if (mSavedInstanceState != null) {
            currentState = mSavedInstanceState.getString("currentState");
            tag = mSavedInstanceState.getString("TAG");
            mContacts = mSavedInstanceState.getParcelable("contacts");
        } else {
            Bundle bundle = getArguments();
            currentState = bundle.getString("currentState");
            tag = bundle.getString("TAG");
            mContacts = bundle.getParcelable("contacts");
        }

        setmCallback(mActivity);


        // The first page shows the search bar, wires its click, and loads the contact schema for
        // the current business id.
        if (currentState == null || currentState.equals("initContacts")) {
            llSearchView.setVisibility(View.VISIBLE);
            mContentView.findViewById(R.id.ll_search).setOnClickListener(this);
            mPresenter.getContactSchema(UserPreference.getInstance().getBusinessId()); //加载通讯录结构
        } else if (currentState.equals("!firstPage")) {
            // Each subtype of mContacts chooses its own load. A Business loads employees with
            // department id 0L, and a Department uses its own business id and id. A contact of any
            // other subtype loads nothing.
            if (mContacts instanceof Business) {  //加载员工
                mPresenter.getBusinessEmployees(mContacts.getId(), 0L);
            } else if (mContacts instanceof ContactsClass) {  //加载好友列表

                // classId is stored before getFriends is called.
                classId = mContacts.getId();
                mPresenter.getFriends();
                setCurrentState("!firstPage");
            } else if (mContacts instanceof Department) {    //加载员工
                Department mDepartment = (Department) mContacts;
                mPresenter.getBusinessEmployees(mDepartment.getBusinessId(), mDepartment.getId());
            } else if (mContacts instanceof ContactsMyGroup) {      //加载群列表
                ArrayList<Contacts> data = new ArrayList<>();
                // Groups come straight from the local DAO, synchronously, rather than through the
                // presenter.
                List<UserGroup> groups = DaoHelper.getUserGroupDao().loadAll();
                data.addAll(groups);
                setCurrentState("!firstPage");
                setAdapter(data);
            } else if (mContacts instanceof CustomerStatus) {   //加载客户信息
                mPresenter.getCustomers(((CustomerStatus) mContacts).getName());
                setCurrentState("!firstPage");
            }
        }
    }

    @Override
    protected void setCurrentState(String currentState) {
        // Only the adapter receives the new state; the currentState field is left unchanged.
        mAdapter.setCurrentState(currentState);
    }


    @Override
    protected void setAdapter(ArrayList<Contacts> data) {
        // The first call builds the adapter and attaches it to the list. Later calls only replace
        // its data.
        if (mAdapter == null) {
            mAdapter = new ShareToChatAdapter(getActivity(), data);
            mAdapter.setOnItemClickListener(this);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
        }
        // The empty-data message is checked again after every data change.
        shotToastView(getString(R.string.toast_empty_data));
    }


    @Override
    public void showProgress(boolean b) {
        // Returns early when the fragment is detached, because the loading views may no longer be
        // usable.
        if (getActivity() == null) {
            return;
        }
        if (b) {
            vLoading.hideMessage();
            // The full progress view appears only when nothing is listed and no pull-to-refresh is
            // running. Otherwise only the refresh indicator turns.
            if ((mAdapter == null || mAdapter.isEmpty()) && !mRefreshLayout.isRefreshing()) {
                vLoading.showProgress(true);
            }
            mRefreshLayout.setRefreshing(true);
        } else {
            vLoading.showProgress(false);
            mRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onItemClick(View itemView, int position, int viewType) {
        final Contacts checkedItem = mAdapter.getItem(position);
        User loginUser =  DaoHelper.getUserDao().getLoginUser();
        if (checkedItem!=null){
            if (checkedItem instanceof BaseUser){
                BaseUser user = (BaseUser) checkedItem;
                // Only an activated value of 1 counts as active.
                int isStart = (user.getActivated()==(short)1)?1:0;
                // The checks run in order: self first, then activation, and only then the
                // callback. For example, an inactive row for the logged-in user shows the self
                // message.
                if (user.getUid()==loginUser.getUid()){
                    ToastUtil.showToast(getContext(),"不能发送消息给自己");
                }else if (isStart==0){
                    ToastUtil.showToast(getContext(),"该联系人未激活");
                }else {
                    mCallback.onItemClick(checkedItem);
                }
            }else if (checkedItem instanceof ContactsTitle) {
                // A title row is toggled in the adapter at its position and does not navigate.
                mAdapter.toggledTitleItem(position);
            } else if (checkedItem instanceof UserGroup){   //选中群
                mCallback.onItemClick(checkedItem);
            } else {                //跳转下一页
                // The new page receives the tapped item as its contact and the "!firstPage" state,
                // which decides what its initData loads.
                ShareToChatFragment fragment = new ShareToChatFragment();
                Bundle bundle = new Bundle();
                bundle.putString("currentState", "!firstPage");
                bundle.putParcelable("contacts", checkedItem);
                fragment.setArguments(bundle);
                switchFragment(this, fragment);
            }
        }
    }

    private void shotToastView(String toastMessage) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            vLoading.showMessage(toastMessage);
        } else if (mAdapter.getData().size() == 1 && mAdapter.getData().get(0) instanceof ContactsTitle) {
            vLoading.showMessage(toastMessage);
        } else {
            vLoading.hideMessage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the search request is handled. The returned contact goes straight
        // to the callback without the self and activation checks of onItemClick.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SEARCH) {
            if (data != null) {
                Contacts contacts = data.getParcelableExtra("data");
                if (contacts!=null){
                    mCallback.onItemClick(contacts);
                }
            }
        }

    }
}
