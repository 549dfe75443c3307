/*
 * Screen for viewing and changing one chat group's settings: it reads the group id and type from
 * its launch intent or saved state, asks the presenter for the group detail, and fills the header,
 * member grid, type label and owner-only rows once the IGroupOperateView callbacks return. Menu
 * rows open editor screens for results, and their replies become presenter calls (rename, remark,
 * delete, quit) whose callbacks refresh the page or finish it with a result. Message-top and
 * do-not-disturb switches are kept as comma-separated group id lists in the "config"
 * SharedPreferences file, and back either closes the member list fragment or returns the current
 * group to the caller.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.entity.contacts.GroupMember;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.contacts.adapter.MemberGridViewAdapter;
import com.valtefen.xsoft.x6.features.contacts.presenter.GroupOperatePresent;
import com.valtefen.xsoft.x6.features.contacts.presenter.IGroupOperatePresenter;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupMemberFragment;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IGroupOperateView;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.ChangeTeamLordFragment;
import com.valtefen.xsoft.x6.features.my.ui.activity.UserDetailActivity;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class GroupOperationActivity extends AppBaseActivity implements IGroupOperateView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Extra key for the group id; it matches the literal "groupId" that initData and
     * onSaveInstanceState use, so renaming one breaks the others.
     */
    private static final String KEY_GROUP_ID = "groupId";
    /**
     * Extra key for the chat group id, read back only when clearing the conversation's messages.
     */
    private static final String KEY_EM_GROUP_ID = "emGroupId";

    /**
     * Request codes checked in onActivityResult; REQUEST_ADD_MEMBER has no case of its own, so its
     * reply goes to the default branch, which reads the "result" extra.
     */
    private final static int REQUEST_EDIT_GROUP_NAME = 1;

    private final static int REQUEST_EDIT_NICKNAME = 2;
    private final static int REQUEST_CHANGE_LORD = 3;
    private final static int REQUEST_ADD_MEMBER = 4;

    /**
     * SharedPreferences file that holds both comma-separated id lists named by DO_NOT_DISTURB and
     * MESSAGE_TOP.
     */
    private static final String PF_NAME = "config";

    private final static String DO_NOT_DISTURB = "doNotDisturb";//消息免打扰，配置文件的key
    private final static String MESSAGE_TOP = "messageTop";//消息置顶存放的key

    public NBSTraceUnit _nbs_trace;
    /**
     * Group type code from the launch intent or saved state; it picks the type label, hides the
     * quit and dismiss rows for some types, and with isAdmin decides whether the member grid gets
     * an add tile.
     */
    private int mType;
    private LoadingView vLoading;
    private long groupId;
    private TextView tvQuit, tvBusinessName, tvGroupType1, tvMemberCount, tvGroupName, tvNickname, tvGroupType;
    private LinearLayout llDismiss, llLose, llTransfer, llGroupName, llGroupInfo, llQuit;
    private SimpleDraweeView ivLogo;
    private GridView gvMember;
    private SwitchCompat ivTop, ivDisturb;
    private Group mGroup;
    private Intent mIntent;
    private User loginUser;
    /**
     * Set only in handlerGroupDetailSuccess, true when the group's owner id equals the login
     * user's id.
     */
    private boolean isAdmin = false;
    private IGroupOperatePresenter mPresenter;
    private FrameLayout flContent;
    /**
     * False while GroupMemberFragment fills flContent; onBackPressed reads it to decide between
     * closing the fragment and leaving the screen.
     */
    private boolean isCloseFrag = true;
    //删除群组进度框
    private ProgressDialog progressDialog;
    private NestedScrollView nsv;
    private ImageView ivGroupName;
    /**
     * Kept from onCreate so that every later initData call, including reloads after an update,
     * reads the id and type from this bundle when it is non-null.
     */
    private Bundle mSavedInstanceState;
    /**
     * Member whose id equals the owner id, found on each detail load and moved to index 0 of the
     * member list.
     */
    private GroupMember groupManager;
    /**
     * Login user's group remark; set from the detail load or, before the remark request is sent,
     * from the editor's reply, so handlerEditRemarkSuccess can show it.
     */
    private String nickname;
    private MemberGridViewAdapter mAdapter;

    /**
     * 获取实例
     *
     * @param context 上下文
     * @param group   群组
     * @return Intent
     */
    public static Intent newSettingIntent(Context context, UserGroup group) {
        // The literal "type" key must match the key that initData reads.
        Intent intent = new Intent(context, GroupOperationActivity.class);
        intent.putExtra(KEY_GROUP_ID, group.getId());
        intent.putExtra(KEY_EM_GROUP_ID, group.getEmGroupId());
        intent.putExtra("type", group.getType());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_operation);
        // The bundle is kept, not read here, because initData below decides whether to use it.
        mSavedInstanceState = savedInstanceState;
        // The presenter must exist before initData, which starts the detail request through
        // loadGroupData.
        mPresenter = new GroupOperatePresent(this);

        setDisplayHomeAsUpEnabled(true);
        // The login user is read before the detail request starts, since handlerGroupDetailSuccess
        // compares the owner id and member phones against it.
        loginUser = DaoHelper.getUserDao().getLoginUser();
        initView();
        initData();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same keys initData reads, so a recreated activity reloads the same group
        // without the launch extras.
        outState.putInt("type", mType);
        outState.putLong("groupId", groupId);
    }

    /**
     * Resolves groupId and mType, from the saved bundle first and the launch intent otherwise,
     * with -1 when missing, and reloads the group detail; it is also called to refresh after a
     * rename, remark or member change.
     */
    public void initData() {
        if (mSavedInstanceState != null) {
            this.groupId = mSavedInstanceState.getLong("groupId", -1);
            this.mType = mSavedInstanceState.getInt("type", -1);
        } else {
            final Intent intent = getIntent();
            this.groupId = intent.getLongExtra("groupId", -1);
            this.mType = intent.getIntExtra("type", -1);
        }

        // With no id nothing is requested, so the loading spinner started in initView keeps
        // running.
        if (groupId != -1) {
            loadGroupData();
        }

        if (llGroupName != null) {
            // Types 2 and 3 get no click listener on the group name row and hide its arrow; any
            // other type can open the rename editor, though onClick still requires isAdmin.
            if (mType == 2 || mType == 3) {
                ivGroupName.setVisibility(View.INVISIBLE);
            } else {
                llGroupName.setOnClickListener(this);
            }
        }

    }

    /**
     * Finds the views and wires the click and switch listeners; the scroll content stays invisible
     * with the loading view spinning until handlerGroupDetailSuccess shows it.
     */
    private void initView() {
        LinearLayout llMemberCount = findViewById(R.id.ll_member_count);
        LinearLayout llNickname = findViewById(R.id.ll_nickname);
        LinearLayout llGroupType = findViewById(R.id.ll_group_type);
        LinearLayout llMessageTop = findViewById(R.id.ll_message_top);
        LinearLayout llGroupDisturb = findViewById(R.id.ll_group_disturb);
        LinearLayout llClearMessage = findViewById(R.id.ll_clear_message);
        tvQuit = findViewById(R.id.tv_quit);
        llTransfer = findViewById(R.id.ll_transfer);
        llGroupInfo = findViewById(R.id.ll_group_info);
        llDismiss = findViewById(R.id.ll_dismiss);
        llQuit = findViewById(R.id.ll_quit);
        llGroupName = findViewById(R.id.ll_group_name);
        llLose = findViewById(R.id.ll_lose);
        gvMember = findViewById(R.id.gv_member);

        tvBusinessName = findViewById(R.id.tv_spinner);
        tvGroupType1 = findViewById(R.id.tv_group_type1);
        tvMemberCount = findViewById(R.id.tv_member_count);
        tvGroupName = findViewById(R.id.tv_group_name);
        tvGroupType = findViewById(R.id.tv_group_type);

        tvNickname = findViewById(R.id.tv_nickname);

        ivTop = findViewById(R.id.iv_top);
        ivLogo = findViewById(R.id.iv_logo);
        ivDisturb = findViewById(R.id.iv_disturb);
        flContent = findViewById(R.id.v_content);
        vLoading = findViewById(R.id.v_loading);
        nsv = findViewById(R.id.nsv);
        ivGroupName = findViewById(R.id.iv_group_name);

        ivTop.setOnCheckedChangeListener(this);
        ivDisturb.setOnCheckedChangeListener(this);

        // A transparent selector hides the grid's default press highlight.
        gvMember.setSelector(new ColorDrawable(0));

        nsv.setVisibility(View.INVISIBLE);
        llGroupInfo.setVisibility(View.VISIBLE);
        setTitle("群设置");

        vLoading.showProgress(true);
        // These rows are null-checked because the layout may not contain them; the rows wired
        // after the checks are assumed present.
        if (llMemberCount != null) {
            llMemberCount.setOnClickListener(this);
        }
        if (llNickname != null) {
            llNickname.setOnClickListener(this);
        }
        if (llGroupType != null) {
            llGroupType.setOnClickListener(this);
        }
        if (llMessageTop != null) {
            llMessageTop.setOnClickListener(this);
        }
        if (llGroupDisturb != null) {
            llGroupDisturb.setOnClickListener(this);
        }
        if (llClearMessage != null) {
            llClearMessage.setOnClickListener(this);
        }
        llTransfer.setOnClickListener(this);
        llDismiss.setOnClickListener(this);
        tvQuit.setOnClickListener(this);
    }

    /**
     * Builds at most seven grid tiles from mGroup's members (owner first) plus an "add" tile for
     * admins and type 0, and sets a click listener that maps a position to a member detail or the
     * add-member screen.
     */
    public void drawGvMember() {

        ArrayList<Map<String, String>> gvList = new ArrayList<>();
        int count;
        // With 7 or more members, admins and type 0 show 6 members and the add tile, everyone else
        // shows 7; for example 10 members as admin gives tiles 0 to 5 for members and tile 6 for
        // add.
        if (mGroup.getMembers().size() >= 7) {
            if (isAdmin || mType == 0) {
                count = 6;
            } else {
                count = 7;
            }
        } else {
            count = mGroup.getMembers().size();
        }

        for (int i = 0; i < count; i++) {
            Map<String, String> map = new HashMap<>();
            // A null logo becomes an empty string for the adapter; the special value "add" marks
            // the add tile.
            if (mGroup.getMembers().get(i).getLogo() != null) {
                map.put("image", mGroup.getMembers().get(i).getLogo());
            } else {
                map.put("image", "");
            }
            gvList.add(map);
        }
        if (isAdmin || mType == 0) {
            Map<String, String> map = new HashMap<>();
            map.put("image", "add");
            gvList.add(map);
        }
        // The adapter is created once and then given a new list on each reload, so the grid keeps
        // its adapter across refreshes.
        if (mAdapter == null) {
            mAdapter = new MemberGridViewAdapter(gvList, this);
            gvMember.setAdapter(mAdapter);
        } else {
            mAdapter.setGvList(gvList);
            mAdapter.notifyDataSetChanged();
        }

        gvMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                int memberCount = mGroup.getMembers().size();
                int groupPerson;
                if (isAdmin || mType == 0) {
                    // groupPerson is the last member index: with 3 members as admin it is 2, so
                    // tile 3 (add) opens the add screen; above 5 members it is 5, matching the add
                    // tile at index 6.
                    groupPerson = memberCount <= 5 ? memberCount - 1 : 5;
                } else {
                    // Non-admins of other types have no add tile and at most 7 tiles (indexes 0 to
                    // 6), so with 7 every position opens a member detail.
                    groupPerson = 7;
                }

                if (position > groupPerson) {
                    Intent addIntent = new Intent(GroupOperationActivity.this, AddGroupActivity.class);
                    addIntent.putExtra("type", AddGroupActivity.ADD_MEMBER);
                    // The member list is passed only if it holds the owner found in the last
                    // detail load.
                    if (mGroup.getMembers().contains(groupManager)) {
                        addIntent.putExtra(AddGroupActivity.MEMBER, mGroup.getMembers());
                    }
                    addIntent.putExtra(AddGroupActivity.IS_ADD_MEMBER, true);
                    addIntent.putExtra(AddGroupActivity.GROUP_ID, mGroup.getGroupInfo().getId());
                    GroupOperationActivity.this.startActivityForResult(addIntent, REQUEST_ADD_MEMBER);
                } else {
                    startActivity(UserDetailActivity.newIntent(GroupOperationActivity.this, mGroup.getMembers().get(position).getUid()));
                }
                NBSActionInstrumentation.onItemClickExit();
            }
        });
    }

    /**
     * Single entry point for fetching the detail; results come back through
     * handlerGroupDetailSuccess or handlerGroupDetailFailed.
     */
    private void loadGroupData() {
        mPresenter.getGroupDetail(groupId);
    }

    @Override
    public void handlerDelGroupSuccess(String message) {
        // The callback may arrive after the screen started finishing, so it does nothing then.
        if (isFinishing()) return;
        ToastUtil.showToast(this, message);
        //返回值
        Intent data = new Intent();
        // The caller gets "delGroupSuccess" with the id, and a local broadcast with the same
        // action tells other listeners in the app.
        data.putExtra("result", "delGroupSuccess");
        data.putExtra("groupId", groupId);
        setResult(RESULT_OK, data);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("delGroupSuccess"));
        finish();
    }

    @Override
    public void handlerDelGroupFailed(String message) {
        if (isFinishing()) return;
        ToastUtil.showToast(this, message);
    }

    @Override
    public void handlerGroupDetailSuccess(Group group) {
        if (isFinishing()) return;
        vLoading.showProgress(false);
        if (group != null) {
            nsv.setVisibility(View.VISIBLE);
            mGroup = group;

            // Switch states are restored before anything else, and the logo falls back to a
            // bundled group icon when the group has no logo.
            setSlipButton();
            if (!TextUtils.isEmpty(group.getGroupInfo().getLogo())) {
                FrescoUtil.loadGroupAvatar(group.getGroupInfo().getLogo(), ivLogo);
            } else {
                FrescoUtil.loadImageResourceId(R.drawable.ic_contact_group, ivLogo);
            }

            // The DAO update and all member-based UI run only when the member list is non-null; an
            // empty list updates the counts and names but leaves the role rows and grid untouched.
            if (group.getMembers() != null) {
                DaoHelper.getUserGroupDao().update(group);
                String membersCount = "" + mGroup.getMembers().size() + "人  ";
                String businessName = mGroup.getGroupInfo().getName();
                tvMemberCount.setText(membersCount);
                tvGroupName.setText(mGroup.getGroupInfo().getName().trim());
                tvBusinessName.setText(businessName.trim());
                if (mGroup.getMembers().size() > 0) {

                    // The owner sees dismiss, transfer and the related row and no quit row; other
                    // members see only quit.
                    if (mGroup.getGroupInfo().getOwnerId() == loginUser.getId()) {
                        isAdmin = true;
                        llDismiss.setVisibility(View.VISIBLE);
                        llTransfer.setVisibility(View.VISIBLE);
                        llLose.setVisibility(View.VISIBLE);
                        llQuit.setVisibility(View.GONE);
                    } else {
                        isAdmin = false;
                        llDismiss.setVisibility(View.GONE);
                        llTransfer.setVisibility(View.GONE);
                        llLose.setVisibility(View.GONE);
                        llQuit.setVisibility(View.VISIBLE);
                    }
                    String type = "";
                    // Type codes 0 to 4 each set the label shown in both type views; 4 also hides
                    // quit, while 2 and 3 hide both quit and dismiss, overriding the owner rows
                    // above; any other code leaves an empty label.
                    switch (mType) {
                        case 0:
                            type = "一般群组";
                            break;
                        case 1:
                            type = "企业群";
                            break;
                        case 4:
                            type = "项目服务群";
                            llQuit.setVisibility(View.GONE);
                            break;
                        case 2:
                            type = "企业全员群";
                            llQuit.setVisibility(View.GONE);
                            llDismiss.setVisibility(View.GONE);
                            break;
                        case 3:
                            type = "部门群";
                            llQuit.setVisibility(View.GONE);
                            llDismiss.setVisibility(View.GONE);
                            break;
                    }

                    tvGroupType.setText(type);
                    tvGroupType1.setText(type);
                    for (int i = 0; i < mGroup.getMembers().size(); i++) {
                        if (mGroup.getMembers().get(i).getId() == mGroup.getGroupInfo().getOwnerId()) {
                            groupManager = mGroup.getMembers().get(i);
                        }
                        // The login user's own member entry is matched by phone number, not id, to
                        // read their remark; an empty remark shows a grey placeholder.
                        if (mGroup.getMembers().get(i).getPhone().equals(loginUser.getPhone())) {
                            nickname = mGroup.getMembers().get(i).getNickname();
                            if (TextUtils.isEmpty(nickname)) {
                                tvNickname.setText("未设置");
                                tvNickname.setTextColor(ContextCompat.getColor(this, R.color.c_b3b3b3));
                            } else {
                                tvNickname.setText(nickname);
                                tvNickname.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                            }
                        }
                    }
                    // Moving the owner to index 0 makes the first grid tile the owner, and the
                    // member list passed to other screens carries the same order.
                    if (groupManager != null) {
                        mGroup.getMembers().remove(groupManager);
                        mGroup.getMembers().add(0, groupManager);
                    }
                    drawGvMember();
                }
            }
        }
    }

    /**
     * Sets each switch to checked when this group's id is in the stored comma-separated list, for
     * example "12,34," checks the switch for group 34.
     */
    private void setSlipButton() {
        final SharedPreferences sp = getSharedPreferences(PF_NAME, Context.MODE_PRIVATE);
        final String messTop = sp.getString(MESSAGE_TOP, "");
        final String disturb = sp.getString(DO_NOT_DISTURB, "");
        // Listeners are removed while the states are restored so setChecked does not fire
        // onCheckedChanged and rewrite the preference lists; they are attached again at the end.
        ivTop.setOnCheckedChangeListener(null);
        ivDisturb.setOnCheckedChangeListener(null);
        ivTop.setChecked(false);
        ivDisturb.setChecked(false);
        if (!TextUtils.isEmpty(disturb)) {
            final String[] disturbArr = disturb.split(",");
            for (final String s : disturbArr) {
                if (s.equals(mGroup.getGroupInfo().getId() + "")) {
                    ivDisturb.setChecked(true);
                }
            }
        }

        if (!TextUtils.isEmpty(messTop)) {
            final String[] messTopArr = messTop.split(",");
            for (final String s : messTopArr) {
                if (s.equals(mGroup.getGroupInfo().getId() + "")) {
                    ivTop.setChecked(true);
                }
            }
        }
        ivTop.setOnCheckedChangeListener(this);
        ivDisturb.setOnCheckedChangeListener(this);
    }

    /**
     * Confirms "dismiss" (delete the whole group) or "quit" (remove the login user from it) before
     * calling the presenter; any other value gives a null title and an OK button that does
     * nothing.
     */
    private void showDelDialog(final String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String title = null;
        switch (msg) {
            case "quit":
                title = "确定删除并退出吗？";
                break;
            case "dismiss":
                title = "确定解散该群吗？";
                break;
        }
        builder.setTitle(R.string.alert)
                .setMessage(title)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (msg) {
                            case "dismiss":
                                // Dismiss ends in handlerDelGroupSuccess or handlerDelGroupFailed;
                                // quit ends in handlerDelMemberSuccess or handlerDelMemberFailed.
                                mPresenter.delGroup(mGroup.getGroupInfo().getId());
                                break;
                            case "quit":
                                mPresenter.delMember(mGroup.getGroupInfo().getId(), loginUser.getUid(), "mGroupOperateView");
                                break;
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void handlerGroupDetailFailed(String message) {
        if (isFinishing()) return;
        vLoading.showProgress(false);
        shotToastView(message);
    }

    /**
     * The error shows in the loading view only when no group has been loaded yet; with data
     * already on screen the message view is hidden instead.
     */
    private void shotToastView(String msg) {
        if (mGroup == null) {
            vLoading.showMessage(msg);
        } else {
            vLoading.hideMessage();
        }
    }

    @Override
    public void handlerUpdateGroupInfoSuccess(String message) {
        if (isFinishing()) return;
        ToastUtil.showToast(this, message);
        // Reloads the detail so the new name shows in the title rows.
        initData();
    }

    @Override
    public void handlerUpdateGroupInfoFailed(String message) {
        if (isFinishing()) return;
        ToastUtil.showToast(this, message);
    }

    @Override
    public void handlerDelMemberSuccess(String message) {
        // The toast text depends on whether the user is the owner; either way the caller gets
        // "delGroupSuccess" without a group id.
        if (isAdmin) {
            ToastUtil.showToast(this, "解散群组成功");
        } else {
            ToastUtil.showToast(this, "退出群组成功");
        }
        Intent data = new Intent();
        data.putExtra("result", "delGroupSuccess");
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void handlerDelMemberFailed(String message) {
        ToastUtil.showToast(this, message);
    }

    /**
     * Shows the remark already stored in the nickname field by onActivityResult and copies it into
     * the in-memory member entry so the member list shows it without a reload.
     */
    @Override
    public void handlerEditRemarkSuccess(String message) {
        if (isFinishing()) return;
        ToastUtil.showToast(this, "修改备注成功");
            //管理员更改自己群内的用户名
        tvNickname.setText(nickname);
        tvNickname.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // For the owner the entry is groupManager; for others it is the member matched by the
        // login user's phone, the same rule used in handlerGroupDetailSuccess.
        if (isAdmin) {
            groupManager.setNickname(nickname);
        } else {
            String loginPhone = loginUser.getPhone();
            for (GroupMember groupMember : mGroup.getMembers()) {
                if (groupMember.getPhone().equals(loginPhone)) {
                    groupMember.setNickname(nickname);
                }
            }
        }
    }

    @Override
    public void handlerEditRemarkFailed(String message) {
        if (isFinishing()) return;
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showProgress(boolean show) {
        if (isFinishing()) return;
        if (show) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.waiting));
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
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ll_dismiss:
                showDelDialog("dismiss");
                break;
            case R.id.tv_quit:
                showDelDialog("quit");
                break;

            case R.id.ll_transfer:
                // Owner transfer returns through REQUEST_CHANGE_LORD, which reloads the group
                // detail.
                startActivityForResult(ChangeTeamLordFragment.newIntent(GroupOperationActivity.this, mGroup.getGroupInfo().getId(), mType), REQUEST_CHANGE_LORD);
                break;
            case R.id.ll_group_name:
                // The rename editor opens only for the owner, even when the row has a listener.
                if (isAdmin)
                    startActivityForResult(EditGroupInfoActivity.newIntent(GroupOperationActivity.this, mGroup.getGroupInfo().getName(), "群名称"), REQUEST_EDIT_GROUP_NAME);
                break;
            // Shows GroupMemberFragment over the content area with the members, role and group
            // info as arguments, hides the settings block and clears isCloseFrag so back closes
            // it.
            case R.id.ll_member_count:
                Bundle memberDetail = new Bundle();
                if (mGroup.getMembers() != null)
                    memberDetail.putParcelableArrayList("member", mGroup.getMembers());
                memberDetail.putBoolean("isAdmin", isAdmin);
                memberDetail.putParcelable("groupManager", groupManager);
                if (mGroup.getGroupInfo() != null)
                    memberDetail.putParcelable("mGroupInfo", mGroup.getGroupInfo());
                if (loginUser != null)
                    memberDetail.putParcelable("loginUser", loginUser);
                memberDetail.putInt("type", mType);
                memberDetail.putBoolean("isChangeOwner", false);
                GroupMemberFragment fragment = new GroupMemberFragment();
                fragment.setArguments(memberDetail);
                getSupportFragmentManager().beginTransaction().replace(R.id.v_content, fragment).commit();
                isCloseFrag = false;
                llGroupInfo.setVisibility(View.GONE);
                flContent.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_nickname:
                // The remark editor starts from the current remark; its reply is handled under
                // REQUEST_EDIT_NICKNAME.
                startActivityForResult(EditGroupInfoActivity.newIntent(this, nickname, "群备注"), REQUEST_EDIT_NICKNAME);
                break;
            case R.id.ll_clear_message:
                // mIntent records "clearMessage" so the result sent on back tells the caller the
                // history was cleared.
                mIntent = new Intent();
                mIntent.putExtra("result", "clearMessage");

                final String emGroupId = getIntent().getStringExtra(KEY_EM_GROUP_ID);
                // The last argument false means no conversation is created when none exists, so
                // the null check skips clearing; the success toast appears in both cases.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(emGroupId, EMConversation.EMConversationType.GroupChat, false);
                if (conversation != null) {
                    conversation.clearAllMessages();
                }
                ToastUtil.showToast(this, "清除消息成功");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * With a non-empty list and the switch off, it rebuilds the list without this group's id, e.g.
     * "12,34," minus 12 gives "34,"; in every other case it appends the id and a comma.
     */
    private void setMessageTop(boolean messageTop) {
        if (mGroup != null) {
            final SharedPreferences sp = getSharedPreferences(PF_NAME, Context.MODE_PRIVATE);
            final String set = sp.getString(MESSAGE_TOP, "");
            if (!TextUtils.isEmpty(set) && !messageTop) {
                final String[] split = set.split(",");
                final StringBuilder builder = new StringBuilder();
                for (String s : split) {
                    if (!s.equals((mGroup.getGroupInfo().getId()) + "")) {
                        builder.append(s).append(",");
                    }
                }
                sp.edit().putString(MESSAGE_TOP, builder.toString()).apply();
            } else {
                String str = (set + mGroup.getGroupInfo().getId()) + ",";
                sp.edit().putString(MESSAGE_TOP, str).apply();
            }
        }
    }

    /**
     * Same list handling as setMessageTop, applied to the do-not-disturb list.
     */
    private void setDoNotDisturb(boolean doNotDisturb) {
        if (mGroup != null) {
            final SharedPreferences sp = getSharedPreferences(PF_NAME, Context.MODE_PRIVATE);
            final String set = sp.getString(DO_NOT_DISTURB, "");
            if (!TextUtils.isEmpty(set) && !doNotDisturb) {
                final String[] split = set.split(",");
                final StringBuilder builder = new StringBuilder();
                for (String s : split) {
                    if (!s.equals((mGroup.getGroupInfo().getId()) + "")) {
                        builder.append(s).append(",");
                    }
                }
                sp.edit().putString(DO_NOT_DISTURB, builder.toString()).apply();
            } else {
                String str = (set + mGroup.getGroupInfo().getId()) + ",";
                sp.edit().putString(DO_NOT_DISTURB, str).apply();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 群成员页面打开时，恢复群设置页面
        if (!isCloseFrag) {
            setTitle("群设置");
            List<Fragment> fs = getSupportFragmentManager().getFragments();
            if (fs != null && fs.size() > 0) {
                for (Fragment f : fs) {
                    GroupMemberFragment m = (GroupMemberFragment) f;
                    if (m != null) {
                        m.mMenu.getItem(0).setVisible(false);
                    }
                }
            }
            closeOptionsMenu();
            getSupportFragmentManager().popBackStack();
            llGroupInfo.setVisibility(View.VISIBLE);
            flContent.setVisibility(View.GONE);
            isCloseFrag = true;
        } else {
            // Leaving returns the current group under "data", plus the "clearMessage" result if
            // the history was cleared in this session.
            if (mIntent == null)
                mIntent = new Intent();
            mIntent.putExtra("data", mGroup);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // The presenter is released and set to null so later callbacks cannot use it after the
            // screen is gone.
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed replies are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_EDIT_GROUP_NAME:
                if (data != null) {
                    // Only id, description and the new name are sent; success calls
                    // handlerUpdateGroupInfoSuccess, which reloads the detail.
                    Group group = new Group();
                    group.setId(mGroup.getGroupInfo().getId());
                    group.setDesc(mGroup.getGroupInfo().getGroupDesc());
                    group.setName(data.getExtras().getString("data"));
                    mPresenter.updateGroupInfo(group);
                }
                break;
            case REQUEST_EDIT_NICKNAME:
                if (data != null) {
                    // The field is overwritten before the request, and an empty or null reply
                    // sends nothing.
                    nickname = data.getExtras().getString("data");
                    if (nickname != null && !nickname.equals("")) {
                        mPresenter.modRemark(mGroup.getGroupInfo().getId(), nickname, "mGroupOperateView", 0L);
                    }
                }
                break;
            case REQUEST_CHANGE_LORD:
                loadGroupData();
                break;
            default:
                // Unlisted codes, including REQUEST_ADD_MEMBER, pass "delGroupSuccess" on to this
                // screen's caller and finish, while "success", "modNickname" or "delMember" reload
                // the group.
                if (data != null) {
                    String result = data.getExtras().getString("result");
                    if ("delGroupSuccess".equals(result)) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("result", "delGroupSuccess");
                        setResult(RESULT_OK, resultIntent);
                        GroupOperationActivity.this.finish();
                    } else if ("success".equals(result) || "modNickname".equals(result) || "delMember".equals(result)) {
                        initData();
                    }
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.iv_top:
                setMessageTop(isChecked);
                break;
            case R.id.iv_disturb:
                setDoNotDisturb(isChecked);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The remaining overrides add NBS timing calls around the base lifecycle and key handling
        // and change no behaviour.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
