/*
 * Abstract base for contact list screens that show one level of the contact tree at a time: the
 * top-level overview when mContacts is null, or the children of the opened node. onCreate creates
 * an AddGroupPresenter bound to this view. onRefresh picks a presenter request from the runtime
 * type of mContacts, and the presenter answers through the handle* callbacks. Those callbacks
 * flatten the results into one ArrayList<Contacts>, then pass it to the subclass through
 * setCurrentState and setAdapter. The content view is inflated once and reused, so initViews,
 * initChildView and initData run only on the first onCreateView.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.dao.FriendDao;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.ContactsMyGroup;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.contacts.presenter.AddGroupPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.IAddGroupPresenter;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IAddGroupView;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public abstract class GroupFragment extends BaseFragment
        implements  IAddGroupView.IAddGroupFragmentView, SwipeRefreshLayout.OnRefreshListener{

    public NBSTraceUnit _nbs_trace;

    /**
     * Kept across onCreateView calls so the list, its adapter and any selection survive when the
     * fragment is hidden and shown again.
     */
    protected View mContentView;

    /**
     * The node whose children are listed, or null for the top-level overview. Its runtime type
     * chooses the request in onRefresh, and its name becomes the title in onResume.
     */
    public Contacts mContacts;

    protected IAddGroupPresenter mPresenter;

    /**
     * Reusable row buffer for the customer, employee and friend callbacks. It is cleared before
     * each refill so a refresh replaces the rows instead of appending to them.
     */
    private ArrayList<Contacts> mArrayList;

    protected RecyclerView mListView;

    protected SwipeRefreshLayout mRefreshLayout;

    protected FrameLayout vBottomBar;

    protected CheckBox cbtnChoice;

    protected TextView tvCheckedSize;

    protected LinearLayout llSearchView;

    /**
     * Must be set before handleLoadContactSchema runs, because that method calls tag.equals; the
     * value "AddGroupActivity" leaves out the group row.
     */
    protected String tag;

    protected LoadingView vLoading;

    /**
     * Written by onRefresh from the opened ContactsClass before getFriends, and read by
     * handlerFriendsList to choose which stored friends to show.
     */
    protected long classId;

    protected Bundle mSavedInstanceState;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // Created before the view exists, so the initData call made from onCreateView can already
        // issue requests.
        mPresenter = new AddGroupPresenter(this);
        setHasOptionsMenu(true);
        setTitle("联系人");
        mSavedInstanceState = savedInstanceState;
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // On the first call, inflate and bind the view. On later calls, detach the cached view
        // from its old parent, because a View with a parent cannot be added to another container
        // and the framework would throw.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_add_group, container, false);
            initViews();
            initData();
        }
        else {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupFragment");
        return mContentView;
    }


    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupFragment");
        // With no node opened, the title stays the default set in onCreate.
        if (mContacts != null) {
            setTitle(mContacts.getName());
        }
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupFragment");
    }

    /**
     * Binds the shared widgets before initChildView so subclasses can use them. The bottom bar
     * starts hidden and is left to subclasses to show.
     */
    private void initViews() {
        mListView = mContentView.findViewById(R.id.list);
        vLoading = mContentView.findViewById(R.id.v_loading);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        vBottomBar = mContentView.findViewById(R.id.v_bottom_bar);
        cbtnChoice = mContentView.findViewById(R.id.cbtn_choice);
        tvCheckedSize = mContentView.findViewById(R.id.tv_checked_size);
        llSearchView = mContentView.findViewById(R.id.ll_search_view);
        vBottomBar.setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshListener(this);
        initChildView();
    }

    @Override
    public void handleLoadCustomer(ArrayList<Customer> list) {
        // Presenter callbacks can arrive after the fragment has left its activity; returning early
        // keeps them from touching views or resources.
        if (getActivity() == null) return;
        if (list != null) {
            if (mArrayList == null)
                mArrayList = new ArrayList<>();
            else
                mArrayList.clear();
            mArrayList.addAll(list);
            setAdapter(mArrayList);
        } else
            setAdapter(null);
        // Set even when the list is null, so the subclass treats the page as a child level either
        // way.
        setCurrentState("!firstPage");
    }

    /**
     * Builds departments first, then employees. A Business contributes its root departments and a
     * Department its child departments. For a department with 2 sub-departments and 3 employees,
     * the adapter gets 5 rows with the 2 departments on top. For other node types, groups stays
     * null when handed to setCheckBox.
     */
    @Override
    public void handlerLoadEmployee(ArrayList<Employee> list) {
        if (getActivity() == null) return;
        List<Department> groups = null;
        if (mArrayList == null)
            mArrayList = new ArrayList<>();
        else
            mArrayList.clear();
        if (mContacts instanceof Business) {
            groups = DaoHelper.getDepartmentDao().queryRoot(mContacts.getId());
            if (groups != null && !groups.isEmpty())
                mArrayList.addAll(groups);
        } else if (mContacts instanceof Department) {
            groups = DaoHelper.getDepartmentDao().queryChild(mContacts.getId());
            mArrayList.addAll(groups);
        }
        if (list != null) {
            mArrayList.addAll(list);
            setCheckBox(groups, list);
        }
        setCurrentState("!firstPage");
        setAdapter(mArrayList);
    }

    /**
     * Stores every received class through the friend DAO, then reads back only the friends of
     * classId. A null list changes nothing, and no matching friends gives an empty adapter.
     */
    @Override
    public void handlerFriendsList(ArrayList<ContactsClass> list) {
        if (getActivity() == null) return;
        if (list != null) {
            FriendDao dao = DaoHelper.getFriendDao();
            dao.createOrUpdate(list);
            List<Friend> friends = dao.queryByClassId(classId);

            if (friends.size() > 0) {
                if (mArrayList == null)
                    mArrayList = new ArrayList<>();
                else
                    mArrayList.clear();
                mArrayList.addAll(friends);
                setAdapter(mArrayList);
            } else
                setAdapter(null);
        }
    }

    /**
     * Builds the top-level page as titled sections in this order: business with my departments,
     * customers, contacts, then an optional group row. Each ContactsTitle row is followed by its
     * items and also holds them through setData.
     */
    @Override
    public void handleLoadContactSchema(ContactResponse mResponse) {
        if (getActivity() == null) return;
        if (null != mResponse) {
            ArrayList<ContactsClass> contact = mResponse.getContact();
            ArrayList<CustomerStatus> customers = mResponse.getCustomers();
            ArrayList<Contacts> arrayList = new ArrayList<>();
            ContactsTitle titleDept = new ContactsTitle("企业通讯录");
            ArrayList<Contacts> listDept = new ArrayList<>();
            if (null != mResponse.getDepartments()) {
                UserPreference userPreference = UserPreference.getInstance();
                Business business = DaoHelper.getBusinessDao().load(userPreference.getBusinessId());
                // The section title is added only when departments are present, but setData below
                // still runs, so the title then holds an empty list.
                arrayList.add(titleDept);
                if (business != null) {
                    arrayList.add(business);
                    listDept.add(business);
                }
            }
            // Copies the business id from the full department list onto the matching "my"
            // department entries. onRefresh needs Department.getBusinessId when such a department
            // is opened. The nested loop compares every pair, so its cost is the product of the
            // two list sizes.
            if (mResponse.getDepartments() != null) {
                for (Department department : mResponse.getDepartments()) {
                    for (Department myDepartment : mResponse.getMyDepartments()) {
                        if (myDepartment.getId() == department.getId()) {
                            myDepartment.setBusinessId(department.getBusinessId());
                        }
                    }
                }
                arrayList.addAll(mResponse.getMyDepartments());
                listDept.addAll(mResponse.getMyDepartments());
            }
            titleDept.setData(listDept);
            if (customers != null) {
                ContactsTitle customer = new ContactsTitle("客户联系人");
                customer.setData(customers);
                arrayList.add(customer);
                arrayList.addAll(customers);
            }
            if (contact != null) {
                ContactsTitle contacts = new ContactsTitle("联系人");
                contacts.setData(contact);
                arrayList.add(contacts);
                arrayList.addAll(contact);
            }

            // Groups are saved locally so that opening the ContactsMyGroup row can list them from
            // the DAO without a request. The row shows a count of 0 when the response carries no
            // groups.
            if (!tag.equals("AddGroupActivity")) {
                List<UserGroup> groups = mResponse.getGroup();
                if (groups != null)
                    DaoHelper.getUserGroupDao().insertOrUpdate(groups);
                int size = groups == null ? 0 : groups.size();
                arrayList.add(new ContactsMyGroup("我的群", R.drawable.ic_contact_group, size));
            }
            // "initContacts" marks the top-level page, while child pages pass "!firstPage".
            setCurrentState("initContacts");
            setAdapter(arrayList);
        } else {
            setAdapter(null);
        }
    }

    @Override
    public void handlerLoadBusinessListFailed(String msg) {
        if (getActivity() == null) return;
        // Reuses the schema failure path for the toast, so the adapter is emptied there and again
        // here.
        handleLoadContactSchemaFailed(msg);
        setAdapter(null);
    }

    @Override
    public void handleLoadContactSchemaFailed(String msg) {
        if (getActivity() == null) return;
        getBaseActivity().showShortToast(msg);
        setAdapter(null);
    }

    @Override
    public void handlerFriendListFailed(String msg) {
        if (getActivity() == null) return;
        ToastUtil.showToast(getActivity(), msg);
        setAdapter(null);
    }

    @Override
    public void handlerLoadEmployeeFailed(String msg) {
        if (getActivity() == null) return;
        ToastUtil.showToast(getActivity(), msg);
        setAdapter(null);
    }

    /**
     * Dispatches on the opened node. With none, it loads the schema for the current business. A
     * Business loads employees with department id 0, and a Department passes its own business and
     * department ids. ContactsClass loads friends, CustomerStatus loads customers by name, and
     * ContactsMyGroup is served synchronously from the DAO. Any other type issues nothing.
     */
    @Override
    public void onRefresh() {
        IAddGroupPresenter presenter = mPresenter;
        if (presenter != null) {
            if (mContacts == null) {
                presenter.getContactSchema(UserPreference.getInstance().getBusinessId());
            } else {
                if (mContacts instanceof Business) {
                    presenter.getBusinessEmployees(mContacts.getId(), 0);
                } else if (mContacts instanceof Department) {
                    Department mDepartment = (Department) mContacts;
                    presenter.getBusinessEmployees(mDepartment.getBusinessId(), mDepartment.getId());
                } else if (mContacts instanceof ContactsClass) {
                    classId = mContacts.getId();
                    // classId has to be assigned first because handlerFriendsList filters by it
                    // when the response arrives.
                    mPresenter.getFriends();
                } else if (mContacts instanceof CustomerStatus) {
                    presenter.getCustomers(mContacts.getName());
                } else if(mContacts instanceof ContactsMyGroup) {
                    ArrayList<Contacts> list = new ArrayList<>();
                    list.addAll(DaoHelper.getUserGroupDao().loadAll());
                    setCurrentState("!firstPage");
                    setAdapter(list);
                    // No presenter callback follows this local load, so the spinner is stopped
                    // here.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        }
    }

    /**
     * After this, onResume keeps the default title and onRefresh would load the top-level schema
     * again, since mContacts is null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null)
            mPresenter.onDestroy();
        if (mArrayList != null)
            mArrayList.clear();
        if (mContacts != null)
            mContacts = null;
    }



    /**
     * The first time, "to" is added into R.id.v_content over a hidden "from" with a back stack
     * entry, so Back returns to "from". If "to" is already added, "from" is removed and "to" shown
     * without a back stack entry. Needs the fragment to be attached, since it uses getActivity().
     */
    public void switchFragment(Fragment from, Fragment to) {
        if (from != null && to != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // 判断to是否被添加到Activity当中, 如果没有则添加
            if (!to.isAdded()) {
                // 隐藏from
                // 添加to
                transaction.hide(from).add(R.id.v_content, to).addToBackStack(null).commit();
            } else {
                // 移除from
                // 展示to
                transaction.remove(from).show(to).commit();
            }
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupFragment");
    }



    /**
     * Runs at the end of initViews, after the shared widgets are bound.
     */
    protected abstract void initChildView();

    /**
     * Runs once, right after the first inflation, and typically starts the first load.
     */
    protected abstract void initData();

    /**
     * Receives the departments listed above the employees, which may be null, plus the employee
     * list, so the subclass can restore check states.
     */
    protected abstract void setCheckBox(List<Department> groups, List<Employee> list);

    /**
     * A null argument is passed on failure or when there is nothing to show.
     */
    protected abstract void setAdapter(ArrayList<Contacts> arrayList);

    /**
     * Receives "initContacts" for the top-level page or "!firstPage" for child pages.
     */
    protected abstract void setCurrentState(String currentState);



}
