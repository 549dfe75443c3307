/*
 * Shows the members of one contacts node as a list with a letter fast-index and pull-to-refresh.
 * The node is a business, department, friend class or customer status. onCreate reads the node and
 * the page type from the arguments. setupData then restores the saved rows or calls onRefresh,
 * which picks a ContactsPresenter request by the node's runtime class. The presenter callbacks
 * build the rows and the index letters and pass the rows to setAdapter, which builds the adapter
 * once and afterwards only swaps its data. Search results from the search presenter replace the
 * rows the same way, and a scroll listener keeps the highlighted letter in step with the top row.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.dao.FriendDao;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.CustomerStatus;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.features.common.SearchFragment;
import com.valtefen.xsoft.x6.features.contacts.adapter.ContactsItemAdapter;
import com.valtefen.xsoft.x6.features.contacts.presenter.ContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.IContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.ISearchContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.SearchContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IContactsListView;
import com.valtefen.xsoft.x6.features.contacts.ui.i.ISearchContactsView;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.listener.OnSlideItemTouchListener;
import com.android.common.views.FastIndexerView;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/*
* 功能说明：通讯录item基类
*/
@NBSInstrumented
public class BaseContactsItemFragment extends SearchFragment implements
        BaseRecyclerViewAdapter.OnItemClickListener, ISearchContactsView, IContactsListView,
        SwipeRefreshLayout.OnRefreshListener, ClickHandlers {
    public static final String KEY_IS_ALLOW_SEARCH = "isAllowSearch";

    /**
     * Node whose contents are listed, read from the "contact" argument. Its runtime class chooses
     * the request in onRefresh, and its name becomes the title in onResume. It stays null without
     * arguments, and then onRefresh sends no request.
     */
    Contacts mContacts;
    /**
     * Stays -1 when the argument is missing. handlerLoadEmployee treats -1 like 0, and only 1 adds
     * departments and the top margin.
     */
    private int fragmentType = -1;//区分是哪个页面跟转过来的，1-架构，0-全部成员

    protected RecyclerView recyclerView;
    private FastIndexerView vLetter;
    protected LoadingView vLoading;
    private SwipeRefreshLayout refreshLayout;

    private IContactsPresenter mPresenter;
    public ISearchContactsPresenter mSearchPresenter;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Null until the first setAdapter call, so the methods that may run earlier check it for null.
     */
    protected BaseRecyclerViewAdapter<Contacts, ?> mAdapter;
    /**
     * Kept because setupData runs after onCreate and restores rows from it under the "data" key.
     */
    public Bundle mSavedInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;

        mSearchPresenter = new SearchContactsPresenter(this);
        mPresenter = new ContactsPresenter(this);

        // Arguments are optional, so both fields keep their defaults when none are given.
        if (getArguments() != null) {
            mContacts = getArguments().getParcelable("contact");
            fragmentType = getArguments().getInt("fragment_type", -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAdapter != null) {
            // Saving the rows lets setupData rebuild the list after recreation without a new
            // request.
            outState.putParcelableArrayList("data", mAdapter.getData());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The search view from SearchFragment may not exist yet. The hint is set here and in
        // onCreateOptionsMenu so that it is applied whichever of the two runs last.
        if (mSearchView != null)
            mSearchView.setQueryHint("输入姓名或手机号码");
        getBaseActivity().setDisplayShowTitleEnabled(true);
        if (mContacts != null)
            setTitle(mContacts.getName());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (mSearchView != null) {
            mSearchView.setQueryHint("输入姓名或手机号码");
        }
    }

    @Override
    protected View setupContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    /**
     * 设置View的Margin
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        // Margins are set only when the layout params support them; otherwise the call does
        // nothing. requestLayout makes the new margins take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Returns the first character of the pinyin, or "#" when it is null or empty; for example
     * "zhang" gives "z". The handlers build the index letters by the same rule, so the keys here
     * match them.
     */
    private static String indexKey(String pinyin) {
        return pinyin == null || pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
    }

    @Override
    public void setupView() {
        super.setupView();
        vLetter = (FastIndexerView) contentView.findViewById(R.id.v_letter);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.refresh_layout);
        // For the organisation page (type 1) the refresh layout is moved down by a top margin of
        // 50 in layout-param units.
        if (fragmentType == 1)
            setMargins(refreshLayout, 0, 50, 0, 0);
        vLoading = (LoadingView) contentView.findViewById(R.id.v_loading);


        mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.addOnItemTouchListener(new OnSlideItemTouchListener());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The refresh layout is null-checked because the layout may not contain it.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this);
            // Pull-to-refresh is disabled for TYPE_SEARCH only.
            refreshLayout.setEnabled(mType != TYPE_SEARCH);
        }

        // In the default mode the letter bar is padded at the top by the default_height dimension.
        if (mType == TYPE_DEFAULT) {
            int paddingTop = (int) getResources().getDimension(R.dimen.default_height);
            vLetter.setPadding(0, paddingTop, 0, 0);
        }

        vLetter.setOnTouchLetterChangedListener(new FastIndexerView.OnTouchLetterChangedListener() {
            @Override
            public void onChanged(int position, String s) {
                // Scans the rows in order and scrolls the first one whose key equals the touched
                // letter to the top. Departments never match. For example, touching "l" scrolls to
                // the first employee, customer or friend whose pinyin starts with "l"; with no
                // match the position is kept.
                int size = mAdapter.getItemCount();
                for (int i = 0; i < size; i++) {
                    Contacts contacts = mAdapter.getItem(i);
                    if (contacts instanceof Customer) {
                        String key = indexKey(((Customer) contacts).getPinyin());
                        if (s.equals(key)) {
                            mLinearLayoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    } else if (contacts instanceof Employee) {
                        String key = indexKey(((Employee) contacts).getPinyin());
                        if (s.equals(key)) {
                            mLinearLayoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    } else if (contacts instanceof Friend) {
                        String key = indexKey(((Friend) contacts).getPinyin());
                        if (s.equals(key)) {
                            mLinearLayoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The index letter of the top row is highlighted. "#" is used when the item is null
                // or of another type.
                View view = recyclerView.findChildViewUnder(0, 0);
                if (view != null) {
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                    // The adapter position of the top-left child is used to look up the row whose
                    // letter is shown as selected.
                    int position = layoutParams.getViewAdapterPosition();
                    Contacts contacts = mAdapter.getItem(position);
                    String key = "#";
                    if (contacts != null) {
                        if (contacts instanceof Customer)
                            key = indexKey(((Customer) contacts).getPinyin());
                        else if (contacts instanceof Friend)
                            key = indexKey(((Friend) contacts).getPinyin());
                        else if (contacts instanceof Employee)
                            key = indexKey(((Employee) contacts).getPinyin());
                    }
                    vLetter.setSelected(key);
                }
            }
        });
    }

    @Override
    protected void setupData() {
        // On a fresh fragment this builds an empty adapter and attaches it to the list, so later
        // data arrives through the setData branch.
        setAdapter(null);

        // A network request is made when there is no saved state, and also when the saved "data"
        // list is missing or empty.
        if (mSavedInstanceState == null) {
            onRefresh();
        } else {
            ArrayList<Contacts> save = mSavedInstanceState.getParcelableArrayList("data");
            if (save == null || save.isEmpty()) {
                onRefresh();
            } else {
                setAdapter(save);
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The first call builds the adapter through setupAdapter and registers this fragment for item
     * clicks. Later calls replace the data and refresh the empty message, which is why the first
     * call shows no message.
     */
    protected void setAdapter(List<? extends Contacts> data) {
        if (mAdapter == null) {
            mAdapter = setupAdapter(data);
            mAdapter.setOnItemClickListener(this);

            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
            // showToastView shows the empty-data image only when the adapter has no rows and
            // otherwise hides the message.
            showToastView(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));

        }
    }

    @Override
    public void onClickClear() {
        super.onClickClear();
        // Clearing the search removes all rows and hides the loading view.
        mAdapter.clear();
        vLoading.hide();
    }



    @Override
    public boolean onQueryTextSubmit(String query) {
        // The search is asynchronous; its result comes back through handleSearch or
        // handleSearchFailed.
        mSearchPresenter.search(query);

        return super.onQueryTextSubmit(query);
    }

    @Override
    public void onItemClick(View itemView, int position, int itemId) {

    }

    /**
     * Hook that subclasses override to supply their own adapter. It is called once, from the first
     * setAdapter call.
     */
    public BaseRecyclerViewAdapter<Contacts, ?> setupAdapter(List<? extends Contacts> data) {
        return new ContactsItemAdapter(getContext(), data);
    }

    /**
     * Shows an image and text only when there are no rows. When rows exist the message is hidden,
     * so a failure never covers a visible list.
     */
    private void showToastView(@DrawableRes int imageResId, String text) {
        if (mAdapter != null && !mAdapter.isEmpty()) {
            vLoading.hideMessage();
        } else {
            vLoading.showMessage(imageResId, text);
        }
    }
    //---------------------------------------------------------------------------------------------
    // Callback from online
    //---------------------------------------------------------------------------------------------

    @Override
    public void handleSearch(ArrayList<Contacts> data) {
        // Callbacks can arrive after the fragment has left its activity; they are dropped then.
        if (getActivity() == null) return;

        setAdapter(data);
    }

    @Override
    public void handleSearchFailed(String message) {
        if (getActivity() == null) return;

        showToastView(R.drawable.ic_loading_data_failed, message);
    }

    @Override
    public void handlerLoadEmployee(ArrayList<Employee> data) {
        if (getActivity() == null) return;
        List<Contacts> list = new ArrayList<>();

        // For type 1 the rows are only the departments: root departments under a business, or
        // child departments under a department, each in their natural order. The employees in data
        // are not added for this type.
        if (fragmentType == 1) {
            if (mContacts instanceof Business) {
                List<Department> departments = DaoHelper.getDepartmentDao().queryRoot(mContacts.getId());
                Collections.sort(departments);
                if (departments != null && !departments.isEmpty()) {
                    list.addAll(departments);
                }
            } else if (mContacts instanceof Department) {
                List<Department> departments = DaoHelper.getDepartmentDao().queryChild(mContacts.getId());
                Collections.sort(departments);
                list.addAll(departments);
            }
        }

        //判断显示0-全部成员
        if (fragmentType == -1 || fragmentType == 0) {
            if (data != null) {
                list.addAll(data);
            }
            // With no employees the method returns before setAdapter, so the rows and letters
            // already shown stay as they were.
            if (data == null || data.size() == 0) {
                return;
            }

            List<String> letters = new ArrayList<>();

            // The set removes duplicate initials, and the list is then sorted case-insensitively.
            // For example, pinyins "wang", "li", "" and "lu" give {"w", "l", "#"}, which sorts to
            // ["#", "l", "w"]. setSelected(0) then highlights the first letter.
            HashSet<String> set = new HashSet<>();
            for (Employee employee : data) {
                if (employee.getPinyin() != null && !employee.getPinyin().equals("")) {
                    set.add(employee.getPinyin().substring(0, 1));
                } else {
                    set.add("#");
                }
            }
            for (Object obj : set) {
                letters.add(obj.toString());
            }

            Collections.sort(letters, String.CASE_INSENSITIVE_ORDER);

            String[] letterCharArray = new String[letters.size()];
            letters.toArray(letterCharArray);
            vLetter.setLetters(letterCharArray);
            vLetter.setSelected(0);
        }

        //数据填充
        setAdapter(list);
    }

    @Override
    public void handlerLoadEmployeeFailed(String message) {
        if (getActivity() == null) return;
        showToastView(R.drawable.ic_loading_data_failed, message);

        // When rows are visible, showToastView has just hidden the message, so a short toast
        // reports the failure instead.
        if (mAdapter != null && !mAdapter.isEmpty()) {
            getBaseActivity().showShortToast(message);
        }
    }

    @Override
    public void handlerDeleteFriend(boolean success, String message) {

    }

    @Override
    public void handlerFriendsList(ArrayList<ContactsClass> data) {
        if (getActivity() == null) return;

        if (data != null) {
            // All classes are written to the local database first. The rows shown are then read
            // back for the class id of mContacts only, so mContacts must be set here.
            FriendDao friendDao = DaoHelper.getFriendDao();

            //保存至本地数据库
            friendDao.createOrUpdate(data);
            List<Friend> friends = friendDao.queryByClassId(mContacts.getId());
            setAdapter(friends);

            List<String> letters = new ArrayList<>();
            HashSet<String> set = new HashSet<>();
            // The index letters are those of the shown class.
            if (friends.isEmpty()) {
                // With no friends in this class the letter bar is left unchanged.
                return;
            }
            for (Friend friend : friends) {
                if (friend.getPinyin() != null && !friend.getPinyin().equals("")) {
                    set.add(friend.getPinyin().substring(0, 1));
                } else {
                    set.add("#");
                }
            }
            for (Object obj : set) {
                letters.add(obj.toString());
            }

            Collections.sort(letters, String.CASE_INSENSITIVE_ORDER);

            String[] letterCharArray = new String[letters.size()];
            letters.toArray(letterCharArray);
            vLetter.setLetters(letterCharArray);
            vLetter.setSelected(0);

        } else {
            // A null result clears the list and shows the empty message.
            setAdapter(null);
        }
    }

    /**
     * Customers are shown straight from the response. Their letters follow the same rule as
     * employees and friends.
     */
    @Override
    public void handlerCustomer(ArrayList<Customer> data) {
        if (getActivity() == null) return;
        //保存至本地数据库---暂时未做

        setAdapter(data);

        if (data == null || data.size() == 0) {
            return;
        }


        List<String> letters = new ArrayList<>();
        HashSet<String> set = new HashSet<>();
        for (Customer customer : data) {
            if (customer.getPinyin() != null && !customer.getPinyin().equals("")) {
                set.add(customer.getPinyin().substring(0, 1));
            } else {
                set.add("#");
            }
        }
        for (Object obj : set) {
            letters.add(obj.toString());
        }

        Collections.sort(letters, String.CASE_INSENSITIVE_ORDER);

        String[] letterCharArray = new String[letters.size()];
        letters.toArray(letterCharArray);
        vLetter.setLetters(letterCharArray);
        vLetter.setSelected(0);
    }

    @Override
    public void handlerLoadFailed(String message) {
        if (getActivity() == null) return;
        showToastView(R.drawable.ic_loading_data_failed, message);
        // Unlike the employee failure, this shows the toast even when the list is empty.
        getBaseActivity().showShortToast(message);
    }

    @Override
    public void showProgress(boolean show) {
        if (getActivity() == null) return;

        // The central spinner appears only when the list is empty, so refreshing a visible list
        // shows only the swipe indicator. Hiding stops both the spinner and the swipe indicator.
        if (show) {
            if (mAdapter == null || mAdapter.isEmpty()) {
                vLoading.showProgress(true);
            }
            vLoading.hideMessage();
        } else {
            vLoading.showProgress(false);
            if (refreshLayout != null)
                refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showProgressDialog(boolean show) {

    }

    @Override
    public void onRefresh() {
        // The request depends on the node type. A business asks for employees with 0L as the
        // second id, and a department asks with its business id and its own id. A friend class
        // asks for all friends, and a customer status asks for customers by its name. Any other
        // node, or a destroyed presenter, sends nothing.
        if (mPresenter != null) {
            if (mContacts instanceof Business) {
                mPresenter.getBusinessEmployees(mContacts.getId(), 0L);
            } else if (mContacts instanceof Department) {
                Department item = (Department) mContacts;
                mPresenter.getBusinessEmployees(item.getBusinessId(), item.getId());
            } else if (mContacts instanceof ContactsClass) {
                //常用联系人
                mPresenter.getFriendsAll();
            } else if (mContacts instanceof CustomerStatus) {//客户
                mPresenter.getCustomers(mContacts.getName());
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mSearchPresenter != null) {
            mSearchPresenter.onDestroy();
        }
        // With the presenters nulled, a later onRefresh call sends no request.
        mPresenter = null;
        mSearchPresenter = null;

        super.onDestroy();
    }
}
