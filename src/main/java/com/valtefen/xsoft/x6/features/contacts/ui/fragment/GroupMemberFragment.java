/*
 * Shows a group's members in a list sorted by the pinyin initial of each name, with the group
 * owner pinned as a header row and a side letter index for jumping through the list. initData
 * loads state from the fragment arguments on first creation, or from the bundle written by
 * onSaveInstanceState after recreation. It then starts ContactAsyncTask, whose onPostExecute
 * builds display names, lets filledData derive the index letters and the owner-free member list,
 * and binds that list through setAdapter. Row clicks open a member detail screen for a result or,
 * in owner-transfer mode, confirm a transfer through the presenter. Presenter callbacks and
 * onActivityResult update mGroup, mList and the adapter, then ask the hosting
 * GroupOperationActivity to reload.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.GroupMember;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.contacts.adapter.GroupMemberListAdapter;
import com.valtefen.xsoft.x6.features.contacts.presenter.GroupOperatePresent;
import com.valtefen.xsoft.x6.features.contacts.presenter.IGroupOperatePresenter;
import com.valtefen.xsoft.x6.features.contacts.sortutil.PinyinComparator;
import com.valtefen.xsoft.x6.features.contacts.sortutil.SortModel;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.AddGroupActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.GroupMemberActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.GroupOperationActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IGroupOperateView;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.HanziToPinyin;
import com.android.common.util.ToastUtil;
import com.android.common.views.FastIndexerView;
import com.android.common.views.LoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * description:展示群成员的Fragment
 */

@NBSInstrumented
@SuppressWarnings({"ConstantConditions", "deprecation"})
public class GroupMemberFragment extends BaseFragment implements View.OnClickListener, IGroupOperateView.IGroupMemberView, GroupMemberListAdapter.ListItemClickHelp {

    public NBSTraceUnit _nbs_trace;

    private ListView mListView;
    // Inflated once and reused on later onCreateView calls, so the list, header and loaded data
    // survive view recreation.
    private View mContentView;

    /**
     * 数据处理者
     */
    private IGroupOperatePresenter mPresenter;

    /**
     * 是否为管理员
     */
    private boolean isAdmin;

    /**
     * 成员数据
     */
    private ArrayList<GroupMember> mGroup;

    /**
     * 群主
     */
    private GroupMember groupManager;

    /**
     * 进度条
     */
    private ProgressDialog progressDialog;

    /**
     * 要删除的成员数据
     */
    private GroupMember delManager;

    /**
     * 该群的群信息
     */
    private UserGroup mGroupInfo;

    // Created by the first setAdapter call and updated in place after that.
    private GroupMemberListAdapter mAdapter;

    /**
     * 快速索引Letters
     */
    private String[] letters = null;
    // Receives the letters array built by filledData; its selection follows list scrolling and its
    // touches move the list.
    private FastIndexerView sideBar;

    private PinyinComparator pinyinComparator;


    private LoadingView vLoading;

    // Members shown as list rows, without the owner, sorted with pinyinComparator; the index
    // passed to onListItemClick is used to look up entries here.
    private ArrayList<GroupMember> mList;
    /**
     * 是否转让群主
     */
    private boolean isChangeOwner;

    /**
     * 显示群主的昵称
     */
    private TextView tvRemark;

    // Position of the member whose detail screen was last opened, or -1 for the owner header; read
    // in onActivityResult to decide where a changed nickname goes.
    private int index;

    private User loginUser;
    public Menu mMenu;
    // Kept from onCreate because initData runs later, from onCreateView, and must choose between
    // this bundle and the arguments.
    private Bundle mSavedInstanceState;

    /**
     * 群的类型
     */
    private int mGroupType;


    // Writes the same keys that initData reads back, so a recreated fragment can rebuild without
    // its arguments; mList and letters are not saved because ContactAsyncTask derives them again
    // from mGroup.
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isAdmin", isAdmin);
        outState.putParcelableArrayList("member", mGroup);
        outState.putParcelable("groupManager", groupManager);
        outState.putParcelable("mGroupInfo", mGroupInfo);
        outState.putParcelable("loginUser", loginUser);
        outState.putInt("type", mGroupType);
        outState.putBoolean("isChangeOwner", isChangeOwner);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its view, so its results come back through the
        // handler methods below; onDetach calls its onDestroy.
        mPresenter = new GroupOperatePresent(this);
        setTitle("群成员");
        mSavedInstanceState = savedInstanceState;
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Without this call onCreateOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupMemberFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // A reused view still attached to its old container must be removed first, because Android
        // throws when a view that already has a parent is added to another.
        if (mContentView == null) {
            //创建视图
            mContentView = inflater.inflate(R.layout.fragment_group_member_list, container, false);
            initView();
            initData();
        } else {
            ViewGroup group = (ViewGroup) mContentView.getParent();
            if (group != null) {
                group.removeView(mContentView);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container, "com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupMemberFragment");
        return mContentView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_group_member_operation, menu);
        MenuItem item = menu.getItem(0);
        item.setVisible(true);
        mMenu = menu;
        // The add-member item shows only to admins outside owner-transfer mode; for example
        // isAdmin true and isChangeOwner false keep it visible, and any other combination hides
        // it.
        if (!isAdmin || isChangeOwner) {
            mMenu.getItem(0).setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // Opens AddGroupActivity in add-member mode with the current members and the group id.
        // Request code 1 is also used for the member detail screen, so onActivityResult tells
        // results apart by their "result" extra, not by the code.
        if (item.getItemId() == R.id.menu_more) {
            Intent intent = new Intent(getContext(), AddGroupActivity.class);
            intent.putExtra("type", AddGroupActivity.ADD_MEMBER);
            intent.putExtra(AddGroupActivity.MEMBER, mGroup);
            intent.putExtra(AddGroupActivity.IS_ADD_MEMBER, true);
            intent.putExtra(AddGroupActivity.GROUP_ID, mGroupInfo.getId());
            startActivityForResult(intent, 1);
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;
    }

    private void initView() {
        mListView = (ListView) mContentView.findViewById(R.id.list);
        vLoading = (LoadingView) mContentView.findViewById(R.id.v_loading);
        sideBar = (FastIndexerView) mContentView.findViewById(R.id.sidebar);
        mListView.setDividerHeight(0);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Keeps the side index highlight in step with the first visible row. When the
                // owner header is at the top, the ListView's item data for that position is null,
                // so model stays null.
                int index = mListView.getFirstVisiblePosition();
                int num = sideBar.getSelectedPosition();
                GroupMember model = null;
                if (mListView.getAdapter() != null && mListView.getAdapter().getItem(index) != null) {
                    model = (GroupMember) mListView.getAdapter().getItem(index);
                }
                // Since && binds tighter than ||, this reads (model == null && index >= 0) || num
                // == -1. Either case selects the first index entry; otherwise the selection
                // changes only when the top member's letter differs from the one selected.
                if (model == null && index >= 0 || num == -1) {
                    sideBar.setSelected(0);
                } else if (num >= 0 && model != null && !sideBar.getSelectedLetter().equals(model.getSortLetters()) && index >= 0) {
                    sideBar.setSelected(model.getSortLetters());
                }
            }
        });
    }


    private void initData() {
        // Used in onPostExecute to order mList after filledData has set each member's sort letter.
        pinyinComparator = new PinyinComparator();

        // First creation reads the arguments; recreation reads the bundle from
        // onSaveInstanceState. In both cases isChangeOwner defaults to false when absent.
        if (mSavedInstanceState == null) {
            Bundle bundle = getArguments();
            isAdmin = bundle.getBoolean("isAdmin");
            mGroup = bundle.getParcelableArrayList("member");
            groupManager = bundle.getParcelable("groupManager");
            mGroupInfo = bundle.getParcelable("mGroupInfo");
            loginUser = bundle.getParcelable("loginUser");
            mGroupType = bundle.getInt("type");
            isChangeOwner = bundle.getBoolean("isChangeOwner", false);
        } else {
            isAdmin = mSavedInstanceState.getBoolean("isAdmin");
            mGroup = mSavedInstanceState.getParcelableArrayList("member");
            groupManager = mSavedInstanceState.getParcelable("groupManager");
            mGroupInfo = mSavedInstanceState.getParcelable("mGroupInfo");
            loginUser = mSavedInstanceState.getParcelable("loginUser");
            mGroupType = mSavedInstanceState.getInt("type");
            isChangeOwner = mSavedInstanceState.getBoolean("isChangeOwner", false);
        }

        // The dialog is hidden at the end of onPostExecute, once member data has been bound.
        showProgress(true);

        // The argument is not read. The background step only checks mGroup for null, and all list
        // building happens on the main thread in onPostExecute.
        new ContactAsyncTask().execute(0);

        // onPostExecute runs later on the main thread, so the header is in place before setAdapter
        // attaches the adapter. In transfer mode no header is added, and filledData still leaves
        // the owner out of mList, so the owner is not listed.
        if (!isChangeOwner) {
            listViewHeader();
        }
    }

    /**
     * ListView头部
     */
    private void listViewHeader() {
        // The header reuses the member row layout with its delete area hidden and its height taken
        // from a dimension resource.
        View mHeaderView = View.inflate(getActivity(), R.layout.layout_member_list_item, null);
        mHeaderView.findViewById(R.id.ll_delete).setVisibility(View.GONE);

        RelativeLayout rl = (RelativeLayout) mHeaderView.findViewById(R.id.rl_view);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl.getLayoutParams();
        linearParams.height = (int) getResources().getDimension(R.dimen.btn_fab_margins);

        SimpleDraweeView userIcon = (SimpleDraweeView) mHeaderView.findViewById(R.id.iv_member);
        TextView tvName = (TextView) mHeaderView.findViewById(R.id.tv_name);
        TextView tvManager = (TextView) mHeaderView.findViewById(R.id.tv_manager);
        tvRemark = (TextView) mHeaderView.findViewById(R.id.tv_remark);
        LinearLayout mLayout = (LinearLayout) mHeaderView.findViewById(R.id.ll_contact);
        mLayout.setOnClickListener(this);

        // The name falls back to the phone number when empty; a nickname is shown in parentheses,
        // so a nickname "A" displays as "(A)". tvRemark is kept so a later nickname change can
        // update it.
        if (groupManager != null) {
            FrescoUtil.loadThumbAvatar(groupManager.getLogo(), null, userIcon);
            
            //姓名
            if (!TextUtils.isEmpty(groupManager.getName())) {
                tvName.setText(groupManager.getName());
            } else if (!TextUtils.isEmpty(groupManager.getPhone())) {
                tvName.setText(groupManager.getPhone());
            }
            //昵称
            if (!TextUtils.isEmpty(groupManager.getNickname())) {
                String format_nickname = "(" + groupManager.getNickname() + ")";
                tvRemark.setText(format_nickname);
            }
        }

        tvManager.setText("群主");
        if (groupManager != null) {
            // The header is attached only when an owner exists; the +1 offset in the side index
            // listener relies on the same condition.
            mListView.addHeaderView(mHeaderView);
        }

    }

    /**
     * 为ListView填充数据
     */
    private void filledData(String[] names) {
        // names[i] must belong to mGroup.get(i). An entry with both name and phone null stays null
        // and is skipped, and the index i still points into mGroup.
        if (mList == null) {
            mList = new ArrayList<GroupMember>();
        } else {
            mList.clear();
        }
        // Collects each distinct first letter once, in the order first met; sorted below and
        // turned into the side index.
        ArrayList<String> s = new ArrayList<String>();
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null) {

                SortModel sortModel = new SortModel();
                sortModel.setName(names[i]);
                // 汉字转换成拼音
                String pinyin = HanziToPinyin.getPinYinUpperCase(names[i]);
                String sortString = pinyin.substring(0, 1);
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    String toUpperCase = sortString.toUpperCase();
                    if (!s.contains(toUpperCase)) s.add(toUpperCase);
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                    if (!s.contains("#")) s.add("#");
                }
                // The owner is matched by uid and left out because it already appears as the
                // header. The sort letter is copied onto the member object, where pinyinComparator
                // and the scroll listener read it back.
                if (groupManager == null || mGroup.get(i).getUid() != groupManager.getUid()) {
                    mList.add(mGroup.get(i));
                    mList.get(mList.size() - 1).setSortLetters(sortModel.getSortLetters());
                }

            }
        }

        // Puts "#" after the letters and "@" before them, with the other entries in plain string
        // order; for example "#", "B", "A" become "A", "B", "#".
        Collections.sort(s, new Comparator<String>() {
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
        // The star entry leads the index only while the owner header is shown; the side index
        // listener treats it as a jump to the top.
        if (groupManager != null && !isChangeOwner) {
            s.add(0, "☆"); //群主固定放在索引最前位置
        }
        letters = s.toArray(new String[s.size()]);
    }


    @Override
    public void handlerDelMemberSuccess(String message) {
        // Presenter results can arrive after the fragment has left its activity, so they are
        // dropped when there is no activity.
        if (getActivity() == null) return;
        ToastUtil.showToast(getActivity(), "删除该成员成功");
        // Removing the member from both lists keeps the full member data and the displayed rows in
        // step; the host activity then reloads its own group data.
        mGroup.remove(delManager);
        mList.remove(delManager);
        mAdapter.updateListView(mList);
        ((GroupOperationActivity) getActivity()).initData();

    }

    @Override
    public void handlerDelMemberFailed(String message) {
        if (getActivity() == null) return;
        ToastUtil.showToast(getActivity(), message);

    }

    @Override
    public void handlerChangeOwnerSuccess(String msg) {
        if (getActivity() == null) return;
        ToastUtil.showToast(getContext(), msg);
        // After a successful transfer the host reloads and the screen is left through back
        // navigation.
        GroupOperationActivity activity = (GroupOperationActivity) getActivity();
        activity.initData();
        activity.onBackPressed();
    }

    @Override
    public void handlerChangeOwnerFailed(String msg) {
        if (getActivity() == null) return;
        ToastUtil.showToast(getContext(), msg);
    }

    @Override
    public void showProgress(boolean visible) {
        if (getActivity() == null) return;
        if (visible) {
            // The dialog is created once and shown again on later calls. It can be cancelled with
            // back but not by touching outside.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(getContext(), null, getResources().getString(R.string.waiting));
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            } else {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onListItemClick(GroupMember member, int index) {
        // In transfer mode a tap picks the new owner. Otherwise the member and position are stored
        // before opening the detail screen, so a "delMember" or "modNickname" result can find that
        // member again.
        if (isChangeOwner) {
            showChangeOwnerDialog(member);
        } else {
            Intent intent = new Intent(getActivity(), GroupMemberActivity.class);
            intent.putExtra("groupMember", member);
            intent.putExtra("isAdmin", isAdmin);
            intent.putExtra("groupId", mGroupInfo.getId());
            intent.putExtra("type", mGroupType);
            delManager = member;
            this.index = index;
            startActivityForResult(intent, 1);
        }

    }

    @Override
    public void onDeleteClick(GroupMember groupMember) {
        // The long-press delete path and the row button path both store the target first; only
        // admins get the confirmation dialog.
        delManager = groupMember;
        if (isAdmin) {
            showDelDialog();
        } else {
            ToastUtil.showToast(getActivity(), "你不是管理员");
        }
    }

    @Override
    public void onBtnDel(GroupMember member) {
        delManager = member;
        if (isAdmin) {
            showDelDialog();
        } else {
            ToastUtil.showToast(getActivity(), "你不是管理员");
        }
    }

    private void showChangeOwnerDialog(final GroupMember newOwner) {
        new AlertDialog.Builder(getContext())
                .setTitle("转让群组")
                .setMessage("确定转让管理员吗？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Group type 4 uses the presenter's changeServerOwner call and every other
                        // type uses changeOwner; the outcome arrives in handlerChangeOwnerSuccess
                        // or handlerChangeOwnerFailed.
                        if (mGroupType == 4) {
                            mPresenter.changeServerOwner(mGroupInfo.getId(), newOwner.getId());
                        } else {
                            mPresenter.changeOwner(mGroupInfo.getId(), newOwner.getId());
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A tap on the owner header opens the owner's detail screen; index -1 marks the header so
        // a nickname result updates tvRemark instead of a list entry.
        if (v.getId() == R.id.ll_contact) {
            Intent intent = new Intent(getActivity(), GroupMemberActivity.class);
            intent.putExtra("groupMember", groupManager);
            intent.putExtra("isAdmin", isAdmin);
            intent.putExtra("groupId", mGroupInfo.getId());
            delManager = groupManager;
            index = -1;
            startActivityForResult(intent, 1);
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * 异步任务，为ListView装填数据
     */
    private class ContactAsyncTask extends AsyncTask<Integer, Integer, Integer> {
        @Override
        protected Integer doInBackground(Integer... params) {
            // Only reports whether member data exists: 1 lets onPostExecute build the list, and 0
            // makes it do nothing.
            if (mGroup == null) {
                return 0;
            } else {
                return 1;
            }

        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (result == 1) {
                // names lines up by index with mGroup. A member without a name shows its phone
                // number, which is also written back as the member's name, so later messages such
                // as the delete prompt use it.
                String[] names = new String[mGroup.size()];
                int i = 0;
                for (GroupMember member : mGroup) {
                    if (!TextUtils.isEmpty(member.getName())) {
                        names[i] = member.getName();
                    } else {
                        names[i] = member.getPhone();
                        mGroup.get(i).setName(member.getPhone());
                    }
                    i++;
                }

                filledData(names);
                Collections.sort(mList, pinyinComparator);
                setAdapter(mList);
                // When filledData found no letters, for example for an empty member list, the side
                // index keeps its own letters and the field takes them.
                if (letters != null && letters.length > 0) {
                    sideBar.setLetters(letters);
                } else {
                    letters = sideBar.getLetters();
                }
                sideBar.setOnTouchLetterChangedListener(new FastIndexerView.OnTouchLetterChangedListener() {
                    @Override
                    public void onChanged(int index, String letter) {
                        // The star scrolls to the top so the owner header becomes visible.
                        if (letter.equals("☆")) {
                            sideBar.setSelected(letter);
                            mListView.setSelection(0);
                        }
                        int position = mAdapter.getPositionForSection(letter.charAt(0));

                        if (position != -1) {
                            //加上了群主这一项，当选择首字母列表时，ListView的选项会向下偏移一项，所以选择项+1
                            if (groupManager != null && !isChangeOwner) {
                                mListView.setSelection(position + 1);
                            } else {
                                mListView.setSelection(position);
                            }
                            sideBar.setSelected(letter);
                        }
                    }
                });
                //设置群主
                if (groupManager != null) {
                    // The owner is also handed to the adapter.
                    mAdapter.setGroupManager(groupManager);
                }

                showProgress(false);
            }
        }
    }

    private void setAdapter(ArrayList<GroupMember> list) {
        if (mAdapter == null) {
            mAdapter = new GroupMemberListAdapter(getActivity(), list, this);
        } else {
            mAdapter.updateListView(list);
        }

        // The first call attaches the adapter. Later calls only refresh data, then show the
        // empty-data message when the adapter is empty or hide it otherwise.
        if (mListView.getAdapter() == null) {
            mListView.setAdapter(mAdapter);
        } else {
            shotToastView(getString(R.string.toast_empty_data));
        }

        mAdapter.setAdmin(isAdmin);
    }


    private void shotToastView(String msg) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            vLoading.showMessage(msg);
        } else {
            vLoading.hideMessage();
        }
    }

    /**
     * 显示删除群成员的对话框
     */
    private void showDelDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_del_member, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_message_alert);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The prompt names the member held in delManager, which the caller sets before calling
        // this method. The buttons are part of the custom layout, so they are wired after the
        // dialog exists.
        String message = "确定删除" + delManager.getName() + "吗？";
        tvMsg.setText(message);
        tvTitle.setText("删除群成员");
        builder.setView(view);

        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Sends the group id and member id to the presenter; the outcome arrives in
                // handlerDelMemberSuccess or handlerDelMemberFailed.
                mPresenter.delMember(mGroupInfo.getId(), delManager.getId(), "mGroupMemberView");
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, or arriving while the activity is finishing, are ignored.
        // Otherwise the "result" extra selects the action.
        if (data != null && !getActivity().isFinishing()) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            if (result != null) {
                switch (result) {
                    case "success":
                        // The host reloads and the screen is left; initData also runs again,
                        // rereading its state and restarting ContactAsyncTask.
                        GroupOperationActivity activity = (GroupOperationActivity) getActivity();
                        activity.initData();
                        activity.onBackPressed();
                        initData();
                        //刷新数据
                        break;
                    case "delMember":
                        //删除群成员成功后返回
                        mGroup.remove(delManager);
                        mList.remove(delManager);
                        mAdapter.updateListView(mList);
                        ((GroupOperationActivity) getActivity()).initData();
                        break;
                    case "delGroupSuccess":
                        //删除群成功后返回群会话窗口

                        Intent intent = new Intent();
                        intent.putExtra("result", "delGroupSuccess");
                        // RESULT_OK is passed up together with the same "delGroupSuccess" result.
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                        break;
                    case "modNickname":
                        //修改昵称
                        boolean isModNickname = data.getExtras().getBoolean("isModNickname");
                        if (isModNickname) {
                            String nickname = data.getExtras().getString("nickname");
                            if (!TextUtils.isEmpty(nickname)) {
                                // index -1 means the owner header was opened, so only its remark
                                // text changes; otherwise the member at that mList position gets
                                // the new nickname.
                                if (index == -1) {
                                    String format_nickname = "(" + nickname + ")";
                                    tvRemark.setText(format_nickname);
                                } else {
                                    mList.get(index).setNickname(nickname);
                                }

                            }
                            mAdapter.updateListView(mList);
                            ((GroupOperationActivity) getActivity()).initData();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onDetach() {
        if (mPresenter != null) {
            // Pairs with the presenter created in onCreate; the presenter's onDestroy is called
            // once the fragment leaves its activity.
            mPresenter.onDestroy();
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        // These lifecycle overrides only wrap the super calls with the tracing session hooks; they
        // hold no fragment logic.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupMemberFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupMemberFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupMemberFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupMemberFragment");
    }
}
