/*
 * Shows a group's members in a pinyin-sorted, letter-indexed list so the user can pick people to
 * mention in a chat, then hands the picked ids and names to the hosting ChatActivity and stores
 * them in the group's Draft. On creation the group is fetched through the presenter or restored
 * from saved state. ContactAsyncTask then builds mList by giving each member a sort letter, sorts
 * it, moves the owner's "☆" entry to the front, and installs the header row and adapter. Row taps
 * toggle selection in the adapter and update the OK item. OK or the all-members header writes to
 * the activity and draft and pops back, while search filters the adapter and finishing search
 * restores the full mList.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.Draft;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.entity.contacts.GroupMember;
import com.valtefen.xsoft.x6.features.chat.adapter.AlertMemberListAdapter;
import com.valtefen.xsoft.x6.features.chat.presenter.AlertMemberPresenter;
import com.valtefen.xsoft.x6.features.chat.presenter.IAlertMemberPresenter;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.chat.ui.i.IAlertMemberView;
import com.valtefen.xsoft.x6.features.contacts.sortutil.PinyinComparator;
import com.valtefen.xsoft.x6.features.contacts.sortutil.SortModel;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.HanziToPinyin;
import com.android.common.util.ToastUtil;
import com.android.common.views.FastIndexerView;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class AlertMemberFragment extends BaseFragment implements View.OnClickListener,IAlertMemberView,
        AlertMemberListAdapter.ListItemClickHelp {
    private static String KEY_ADAPTER_DATA = "adapterData";
    public NBSTraceUnit _nbs_trace;
    /**
     * Kept so initData, which runs later from onCreateView, can choose between restoring the
     * parcelled group and fetching it again.
     */
    private Bundle mSavedInstanceState;
    /**
     * Cached across onCreateView calls: when it already exists it is detached from its old parent
     * and returned again, so initView and initData run once per fragment instance.
     */
    private View mContentView;
    private ListView mListView;
    private LinearLayout llSearchView,llSearch;
    private EditText etSearch;
    private LoadingView vLoading;

    private FastIndexerView sideBar;
    /**
     * Index sections built by filledData; if filledData leaves it empty, onPostExecute fills it
     * from the sidebar's own letters instead of pushing it to the sidebar.
     */
    private String[] letters = null;
    private TextView title;
    private ActionMenuItemView menuOk;

    private IAlertMemberPresenter mPresent;
    private AlertMemberListAdapter mAdapter;

    private Group mGroup;
    private User loginUser;
    private View vBackground;
    private InputMethodManager imm;
    /**
     * True while the search bar is open: set when ll_search is tapped, cleared in finishSearch.
     */
    private boolean isSearching;
    private ChatActivity activity;
    /**
     * The member whose id equals the group owner id, found in filledData; its presence decides
     * whether "☆" heads the section list.
     */
    private GroupMember groupManager;
    private PinyinComparator pinyinComparator;
    /**
     * Full sorted member list; it is cleared and refilled on each filledData run, and both
     * searchMember and finishSearch hand it back to the adapter.
     */
    private ArrayList<GroupMember> mList;


    /**
     * The group id is stored under "data"; onSaveInstanceState later reuses the same key for the
     * parcelled Group.
     */
    public static AlertMemberFragment newInstance(long emgroupId) {
        Bundle args = new Bundle();
        args.putLong("data", emgroupId);
        AlertMemberFragment fragment = new AlertMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the loaded group lets recreation skip the fetch; if it is saved before the fetch
        // returns, mGroup is null and initData falls back to fetching by the argument id.
        outState.putParcelable("data", mGroup);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.AlertMemberFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        this.mSavedInstanceState = savedInstanceState;
        if(mContentView == null){
            mContentView = inflater.inflate(R.layout.fragment_alert_member, container, false);
            initView();
            initData();
        }else {
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if(parent != null){
                parent.removeView(mContentView);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.AlertMemberFragment");
        return mContentView;
    }

    private void initView(){

        mListView = (ListView) mContentView.findViewById(R.id.list);
        vLoading = (LoadingView)mContentView.findViewById(R.id.v_loading);

        sideBar = (FastIndexerView) mContentView.findViewById(R.id.sidebar);
        llSearchView = (LinearLayout)mContentView.findViewById(R.id.ll_search_view);

        llSearch = (LinearLayout)mContentView.findViewById(R.id.ll_search);
        etSearch = (EditText)mContentView.findViewById(R.id.et_search);


        vBackground = mContentView.findViewById(R.id.v_background);

        title = (TextView) mContentView.findViewById(R.id.action_bar_title);
        Toolbar toolbar = (Toolbar) mContentView.findViewById(R.id.v_toolbar);

        // The title and the search hint are set in code rather than taken from the layout.
        title.setText("选择提醒人");

        etSearch.setHint("输入名字/手机号");
        mListView.setDividerHeight(0);

        Button btnSearch = (Button)mContentView.findViewById(R.id.btn_search);
        Button btnCancel = (Button)mContentView.findViewById(R.id.btn_cancel);

        toolbar.inflateMenu(R.menu.menu_ok);

        menuOk = (ActionMenuItemView)toolbar.findViewById(R.id.menu_ok);
        // OK starts disabled; onListItemClick enables it once at least one member is selected and
        // disables it again at zero.
        menuOk.setEnabled(false);
        toolbar.setOnMenuItemClickListener(bottomItemClickListener);
        if(btnSearch != null){
            btnSearch.setOnClickListener(this);
        }
        if(btnCancel != null){
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    getActivity().onBackPressed();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        llSearchView.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        llSearch.setOnClickListener(this);
        vBackground.setOnClickListener(this);

        // An alpha of 90 out of 255 dims the overlay that shows behind the open search bar.
        vBackground.getBackground().setAlpha(90);
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter consumes both its down and up events by returning true, but search runs
                // only on key down, so a single press searches once.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        search();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Keeps the side index in step with scrolling. At the top, position 0 is the "all"
                // header added with no data, so getItem returns null and the index resets to its
                // first entry.
                int position = mListView.getFirstVisiblePosition();
                int indexerPosition = sideBar.getSelectedPosition();
                GroupMember groupMember = null;
                if(mListView.getAdapter() != null && mListView.getAdapter().getItem(position) != null){
                    groupMember = (GroupMember)mListView.getAdapter().getItem(position);
                }
                // && binds tighter than ||, so this reads as (no member and position >= 0) or
                // nothing selected in the index.
                if(groupMember == null && position >=0 || indexerPosition == -1){
                    sideBar.setSelected(0);
                }else  if(indexerPosition >= 0 && groupMember != null &&
                        !sideBar.getSelectedLetter().equals(groupMember.getSortLetters()) &&
                        position >= 0){
                    // The member's letter is selected only when it differs from the current one,
                    // so scrolling within one section does not reselect it.
                    sideBar.setSelected(groupMember.getSortLetters());
                }
            }
        });

    }


    private void initData() {
        // The login user is passed to the adapter and used in onListItemClick to stop the user
        // from selecting themselves.
        loginUser = DaoHelper.getUserDao().getLoginUser();
        this.mPresent = new AlertMemberPresenter(this);
        vLoading.showProgress(true);
        activity = (ChatActivity) getActivity();
        pinyinComparator = new PinyinComparator();
        // On first creation the group is fetched by the argument id. After recreation the
        // parcelled group is used if it has members, otherwise it is fetched again. Fetch results
        // arrive in handlerGetGroupInfoSuccess or handlerGetGroupInfoFailed.
        if(mSavedInstanceState == null){
            Bundle bundle = getArguments();
            mPresent.getGroupInfo(bundle.getLong("data"));
        }else {
            mGroup = mSavedInstanceState.getParcelable("data");
            if(mGroup != null && mGroup.getMembers() != null){
                //为异步做准备
                new ContactAsyncTask().execute(0);
            }else {
                mPresent.getGroupInfo(getArguments().getLong("data"));
            }
        }

    }

    /**
     * 设置列表头部
     */
    private void listViewHeader() {
        View headerView = View.inflate(getActivity(),R.layout.layout_alert_list_item,null);
        LinearLayout llAll = (LinearLayout) headerView.findViewById(R.id.ll_all);
        TextView tvAll = (TextView)headerView.findViewById(R.id.tv_all);

        // The count shown is the member count minus one, so a group of 8 members shows 7.
        String allName = "所有人(" + (mGroup.getMembers().size() - 1 ) + ")";
        llAll.setOnClickListener(this);
        tvAll.setText(allName);
        // On the first run mAdapter is null, so this only constructs the adapter without attaching
        // it. The setAdapter(mList) call that follows in onPostExecute attaches it, after the
        // header has been added.
        setAdapter(null);
        mListView.addHeaderView(headerView);
    }

    @Override
    public void onListItemClick(GroupMember member) {
        // Taps on the user's own entry and on members whose activated value is 0 are ignored; any
        // other tap toggles the member in or out of the adapter's selection.
        if(!member.getEmUsername().equals(loginUser.getEmUsername()) && member.getActivated() !=0){
            if(mAdapter.getSelected().contains(member)){
                mAdapter.getSelected().remove(member);
            }else {
                mAdapter.getSelected().add(member);
            }
            String okInfo;
            if(mAdapter.getSelected().size() > 0){
                // With 3 members selected the label shows "(3)" before the confirm text; dropping
                // back to zero disables OK and shows the plain label.
                okInfo = "(" + mAdapter.getSelected().size() + ")确定";
                menuOk.setEnabled(true);
            }else {
                menuOk.setEnabled(false);
                okInfo = "确定";
            }
            menuOk.setText(okInfo);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handlerGetGroupInfoSuccess(Group group) {
        // Presenter callbacks can arrive after the fragment has left its activity; returning early
        // avoids touching views then.
        if(getActivity() == null){
            return;
        }
        // Only a group with a member list starts the list build; otherwise the loading indicator
        // is left as it is.
        if(group != null && group.getMembers() != null){
            this.mGroup = group;
            new ContactAsyncTask().execute(0);
        }
    }

    @Override
    public void handlerGetGroupInfoFailed(String err) {
        if(getActivity() == null){
            return;
        }
        // shotToastView puts the error in the loading view only while the adapter holds no rows;
        // otherwise it hides the message.
        shotToastView(R.drawable.ic_loading_data_failed,err);
        vLoading.showProgress(false);
    }

    @SuppressWarnings("unchecked")
    private class ContactAsyncTask extends AsyncTask<Integer,Integer,Integer> {

        @Override
        protected Integer doInBackground(Integer... params) {
            if(mGroup.getMembers() == null){
                return  0;
            }else {
                return 1;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if(result == 1){
                // Names are kept parallel to getMembers() by index, so filledData can map data[i]
                // back to member i. A member whose name is null or empty uses their phone instead.
                String[] username  = new String[mGroup.getMembers().size()];
                int index = 0;
                for (GroupMember item : mGroup.getMembers()){
                    // A null or empty name falls back to the phone number.
                    if(item.getName() == null || TextUtils.isEmpty(item.getName())){
                        username[index] = item.getPhone();
                    }else {
                        username[index] = item.getName();
                    }
                    index++;
                }
                filledData(username);
                Collections.sort(mList, pinyinComparator);
                // If the last entry after sorting carries "☆", it is moved to the front by adding
                // it at 0 and then removing the now-last copy, e.g. [A,B,☆] -> [☆,A,B,☆] ->
                // [☆,A,B].
                if(mList.get(mList.size() -1 ).getSortLetters().equals("☆")){
                    mList.add(0,mList.get(mList.size() - 1));
                    mList.remove(mList.size() - 1);
                }
                listViewHeader();
                setAdapter(mList);
                // Sections built by filledData replace the sidebar's letters; if none were built,
                // the sidebar's existing letters are adopted instead.
                if(letters == null || letters.length <=0)
                    letters = sideBar.getLetters();
                else
                    sideBar.setLetters(letters);

                sideBar.setOnTouchLetterChangedListener(new FastIndexerView.OnTouchLetterChangedListener() {
                    @Override
                    public void onChanged(int position, final String s) {
                        // "☆" jumps straight to row 0, the header, and the lookup below can still
                        // reposition the list if the adapter reports a section for it.
                        if (s.equals("☆")){
                            sideBar.setSelected(s);
                            mListView.setSelection(0);
                        }
                        int index = mAdapter.getPositionForSection(s.charAt(0));
                        if (index != -1){
                            // +1 skips the header row at list position 0, so adapter position 5
                            // becomes list row 6. A letter without a section returns -1 and is
                            // ignored.
                            mListView.setSelection(index+1);
                            sideBar.setSelected(s);
                        }

                    }
                });

                vLoading.showProgress(false);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void filledData(String[] data){
        // The list is rebuilt from scratch on each call, so a second load does not duplicate
        // members.
        if(mList == null){
            mList = new ArrayList<>();
        }else {
            mList.clear();
        }
        ArrayList<String> mySections = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            // A null entry (empty name and null phone) is skipped, so that member is left out of
            // mList. The index i still matches getMembers(), so the mapping stays aligned.
            if(data[i] != null) {
                SortModel sortModel = new SortModel();
                sortModel.setName(data[i]);
                // The first character of the upper-case pinyin decides the member's section.
                String pinYin = HanziToPinyin.getPinYinUpperCase(data[i]);
                String firstLetter = pinYin.substring(0, 1);
                // The owner gets "☆" as its sort letter and does not add to mySections; "☆" is
                // prepended after sorting instead.
                if(mGroup.getMembers().get(i).getId() == mGroup.getGroupInfo().getOwnerId()){
                    groupManager = mGroup.getMembers().get(i);
                    mList.add(mGroup.getMembers().get(i));
                    mGroup.getMembers().get(i).setSortLetters("☆");
                }else {
                    // Names whose pinyin starts with A to Z get their own section; anything else,
                    // such as a phone number starting with a digit, goes under "#".
                    if (firstLetter.matches("[A-Z]")) {
                        String upperCase = firstLetter.toUpperCase();
                        if (!mySections.contains(upperCase)) {
                            mySections.add(upperCase);
                        }
                        sortModel.setSortLetters(firstLetter.toUpperCase());
                    } else {
                        //设置等于”#“的一组数据放到所有字母集合的最后一位
                        sortModel.setSortLetters("#");
                        if (!mySections.contains("#")) {
                            mySections.add("#");
                        }
                    }
                    mList.add(mGroup.getMembers().get(i));
                    // SortModel only holds the computed letter for a moment; the letter that
                    // sorting and the index use is stored on the GroupMember itself.
                    mGroup.getMembers().get(i).setSortLetters(sortModel.getSortLetters());
                }
            }
        }
        // Puts "@" first and "#" last and orders the rest alphabetically, e.g. [C,#,A] becomes
        // [A,C,#].
        Collections.sort(mySections, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                if (lhs.equals("@") || rhs.equals("#")) {
                    return -1;
                } else if (lhs.equals("#") || rhs.equals("@")) {
                    return 1;
                } else {
                    return lhs.compareTo(rhs);
                }
            }
        });
        // "☆" heads the sections only when an owner was found among the members.
        if(groupManager != null){
            mySections.add(0,"☆");
        }
        letters = new String[mySections.size()];
        mySections.toArray(letters);
    }
    private void setAdapter(ArrayList<GroupMember> list){
        // The first call only constructs the adapter; later calls swap in the given list and
        // attach the adapter to the list view again.
        if(mAdapter == null) {
            mAdapter = new AlertMemberListAdapter(getActivity(),list,this,loginUser);
        } else {
            mAdapter.updateListView(list);
            mListView.setAdapter(mAdapter);
        }
    }

    /**
     * 显示吐丝数据
     * @param res 图片
     * @param err 错误信息
     */
    private void shotToastView(int res,String err){
        // The error image and text are shown only when no rows are loaded, so a failed refresh
        // does not cover a list that is already showing.
        if(mAdapter == null || mAdapter.getList() == null || mAdapter.getList().size() ==0) {
            vLoading.showMessage(res, err);
        } else {
            vLoading.hideMessage();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            // The search button and a tap on the dimmed background both close search and restore
            // the full list.
            case R.id.btn_search :
                finishSearch();
                break;
            case R.id.v_background :
                finishSearch();
                break;
            // Opening search focuses the field, shows the overlay and the expanded bar in place of
            // the collapsed one, and forces the soft keyboard. The InputMethodManager is fetched
            // lazily and reused.
            case R.id.ll_search :
                etSearch.requestFocus();
                vBackground.setVisibility(View.VISIBLE);
                llSearchView.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                isSearching = true;
                //显示软件盘
                if(imm == null){
                    imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
                break;
            // The all-members header puts one fixed mention string in as both ids and names and
            // saves it to the draft, replacing any earlier mentions there rather than merging with
            // them as setAlertInfo does.
            case R.id.ll_all :
                Map<String ,String> allMember = new HashMap<>();
                allMember.put("alertIds","@所有人 ");
                allMember.put("alertNames","@所有人");
                activity.setAlertMember(allMember);
                activity.setAddNewAlertMember(true);
                activity.setAlertNames("@所有人 ");
                saveDraft(allMember);
                getActivity().onBackPressed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void search(){
        String info = etSearch.getText().toString();
        // Empty input shows a toast and leaves the list unfiltered.
        if(TextUtils.isEmpty(info)){
            ToastUtil.showToast(getContext(),"请输入搜索内容");
            return;
        }
        searchMember();
    }
    private void finishSearch(){
        vBackground.setVisibility(View.GONE);
        llSearchView.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        isSearching = false;
        if(imm == null){
            imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        setAdapter(mList);
    }

    /**
     * Only menu_ok triggers setAlertInfo, but every item click is reported as handled.
     */
    private Toolbar.OnMenuItemClickListener bottomItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            NBSActionInstrumentation.onMenuItemClickEnter(item, this);
            if(item.getItemId() == R.id.menu_ok){
                setAlertInfo();
            }
            NBSActionInstrumentation.onMenuItemClickExit();
            return  true;
        }
    };

    /**
     *  选择@人 完成
     */
    private void setAlertInfo(){
        // Each selected member adds "username," to the ids and "@name " to the names, with the
        // phone used when the name is empty. Earlier draft mentions are prepended only if both
        // draft strings are non-empty. For example, draft "u1," and "@Ann " plus selected u2/Bob
        // give "u1,u2," and "@Ann @Bob ".
        ChatActivity activity = (ChatActivity) getActivity();
        StringBuilder alertId = new StringBuilder();
        StringBuilder alertName = new StringBuilder();

        StringBuilder alertIds = new StringBuilder();
        StringBuilder alertNames = new StringBuilder();
        // The draft is looked up by the group's em group id, the same key saveDraft writes under.
        final Draft draft = DaoHelper.getDraftDao().load(mGroup.getGroupInfo().getEmGroupId());

        if(draft != null) {
            Map<String, String> draftAlertNamesIds = new HashMap<>();
            String draftIds = draft.getAlertId();
            String draftNames = draft.getAlertName();
            if(!TextUtils.isEmpty(draftIds) && !TextUtils.isEmpty(draftNames)){
                alertIds.append(draftIds);
                alertNames.append(draftNames);
            }
        }
        if (mAdapter.getSelected() != null && mAdapter.getSelected().size() > 0){
            for (int i = 0; i < mAdapter.getSelected().size(); i++) {
                GroupMember item = mAdapter.getSelected().get(i);
                alertId.append(item.getEmUsername());
                alertId.append(",");
                if(TextUtils.isEmpty(item.getName())){
                    alertName.append("@").append(item.getPhone());
                }else {
                    alertName.append("@").append(item.getName());
                }
                alertName.append(" ");
            }
        }
        Map<String,String> alertNamesIds = new HashMap<>();

        String allIds =alertIds.toString() + alertId.toString();
        String allNames =alertNames.toString() + alertName.toString();
        alertNamesIds.put("alertIds",allIds);
        alertNamesIds.put("alertNames",allNames);
        activity.setAlertMember(alertNamesIds);
        activity.setAddNewAlertMember(true);
        // setAlertNames receives only the newly picked names, while the map and the draft receive
        // the merged strings.
        activity.setAlertNames(alertName.toString());
        saveDraft(alertNamesIds);
        getActivity().onBackPressed();
    }
    private void searchMember() {
        if(mAdapter == null){
            return;
        }
        // The adapter is given the full mList before filtering, so the query runs against all
        // members rather than an earlier result.
        mAdapter.setList(mList);
        // The filter completes asynchronously; the callback hides the overlay and the keyboard but
        // leaves the search bar open until finishSearch.
        mAdapter.getFilter().filter(etSearch.getText().toString().trim(), new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                vBackground.setVisibility(View.GONE);
                //隐藏软件盘
                if(imm == null){
                    imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            }
        });
    }

    /**
     * The names string is written both as the draft text and as alertName. A Draft keyed by the
     * group id is inserted when none exists and updated otherwise.
     */
    private void saveDraft(Map<String,String> map){
        String id = mGroup.getGroupInfo().getEmGroupId();
        String content = map.get("alertNames");
        String alertId = map.get("alertIds");
        final Draft draft = DaoHelper.getDraftDao().load(id);
        if (draft == null) {
            final Draft newDraft = new Draft();
            newDraft.setEmId(id);
            newDraft.setDraft(content);
            newDraft.setAlertId(alertId);
            newDraft.setAlertName(content);
            DaoHelper.getDraftDao().insert(newDraft);
        }else {
            draft.setDraft(content);
            draft.setAlertName(content);
            draft.setAlertId(alertId);
            DaoHelper.getDraftDao().update(draft);
        }
    }

    @Override
    public void onDetach() {
        // The presenter is destroyed and dropped when the fragment leaves its activity; the
        // callback handlers separately guard on getActivity() being null.
        if(mPresent != null){
            mPresent.onDestroy();
            mPresent = null;
        }
        super.onDetach();
    }

    /**
     * The lifecycle overrides here and below only wrap the super calls with instrumentation
     * session hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.AlertMemberFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.AlertMemberFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.AlertMemberFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.valtefen.xsoft.x6.features.chat.ui.fragment.AlertMemberFragment");
    }
}
