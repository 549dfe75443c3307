/*
 * Hosts AddGroupFragment for picking contacts, then either creates a new group or adds members to
 * an existing one. The choice depends on the type string, read from the intent or from restored
 * state. initData fills the public lists users and oldMember: for ADD_MEMBER, users starts as the
 * existing members, and for CREATE_NEW_GROUP and START_GROUP both lists start with the logged-in
 * user. The OK menu item turns users into uid lists and hands them to AddGroupPresenter.addGroup
 * or, through addMembers, to GroupOperatePresent.addMember; the success callbacks store the new
 * group locally or return a result, then finish. onBackPressed steps back through the fragment
 * back stack and refreshes the fragment that becomes visible.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Group;
import com.valtefen.xsoft.x6.entity.contacts.GroupMember;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.contacts.presenter.AddGroupPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.GroupOperatePresent;
import com.valtefen.xsoft.x6.features.contacts.presenter.IAddGroupPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.IGroupOperatePresenter;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.AddGroupFragment;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IAddGroupView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class AddGroupActivity extends AppBaseActivity implements IAddGroupView.IAddGroupActivityView,
        AddGroupFragment.BackHandlerInterface {
    /**
     * Values of the type extra. initData and onOptionsItemSelected switch on them;
     * CREATE_NEW_GROUP shares the START_GROUP branches and differs only in not opening the chat
     * after creation.
     */
    public static final String START_GROUP = "startGroup";
    public static final String CREATE_NEW_GROUP = "createNewGroup";
    public static final String ADD_MEMBER = "addMember";

    /**
     * These keys serve both the launch intent and the saved-state bundle, so initData reads either
     * source with the same names.
     */
    public static final String GROUP_ID = "groupId";
    private static String TAG = "AddGroupActivity";
    public static final String IS_ADD_MEMBER = "isAddMember";
    public static final String MEMBER = "member";
    public static final String USERS = "users";
    private static final String TYPE = "type";
    public NBSTraceUnit _nbs_trace;
    private IAddGroupPresenter mPresenter;
    private Bundle mSavedInstanceState;
    private AddGroupFragment mFragment;
    /**
     * Currently selected users; public and changeable from outside this class. Saved under USERS
     * and turned into uids when OK is pressed.
     */
    public ArrayList<BaseUser> users;
    public String type;
    /**
     * -1 when the intent carries no GROUP_ID; read only by addMembers.
     */
    private long groupId;
    /**
     * For new groups this holds only the logged-in user; addMembers skips any selected uid found
     * here.
     */
    public ArrayList<BaseUser> oldMember;//已有的群成员
    private Group group;
    private IGroupOperatePresenter mGroupPresenter;

    private ProgressDialog progressDialog;
    public boolean isAddMember = false;
    public ArrayList<String> employees;

    /**
     * 启动创建群组/添加群成员界面
     *
     * @param context
     * @param type    操作类型
     * @return
     */
    public static Intent newIntent(Context context, String type) {
        // Only the type is set; initData also reads IS_ADD_MEMBER, GROUP_ID and MEMBER from the
        // intent, so callers that need them must add them to the returned intent.
        Intent intent = new Intent(context, AddGroupActivity.class);
        intent.putExtra(TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, because the fragment transaction there targets
        // R.id.v_content.
        setContentView(R.layout.activity_add_group);
        this.mSavedInstanceState = savedInstanceState;
        setDisplayHomeAsUpEnabled(true);
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TYPE, type);
        outState.putBoolean(IS_ADD_MEMBER, isAddMember);
        outState.putLong(GROUP_ID, groupId);
        outState.putParcelableArrayList(MEMBER, oldMember);
        outState.putParcelableArrayList(USERS, users);
    }


    private void initData() {
        // On a new instance both fields are still null, so these clears only take effect if
        // initData runs again.
        if (users != null) users.clear();
        if (employees != null) employees.clear();
        mPresenter = new AddGroupPresenter(this);
        // A fresh empty list; a restored bundle overwrites it and may return null, which the
        // ADD_MEMBER branch guards against.
        users = new ArrayList<>();

        if (mSavedInstanceState == null) {
            Intent intent = getIntent();
            type = intent.getStringExtra(TYPE);
            isAddMember = intent.getBooleanExtra(IS_ADD_MEMBER, false);
            groupId = intent.getLongExtra(GROUP_ID, -1);
            oldMember = intent.getParcelableArrayListExtra(MEMBER);

        } else {
            type = mSavedInstanceState.getString(TYPE);
            isAddMember = mSavedInstanceState.getBoolean(IS_ADD_MEMBER);
            groupId = mSavedInstanceState.getLong(GROUP_ID);
            oldMember = mSavedInstanceState.getParcelableArrayList(MEMBER);
            users = mSavedInstanceState.getParcelableArrayList(USERS);
        }
        // Ensures non-null lists for isContains and for the group branches below.
        if (oldMember == null) oldMember = new ArrayList<>();
        if (employees == null) employees = new ArrayList<>();
        // type must not be null: switching on a null String throws NullPointerException, so every
        // launch needs the TYPE extra.
        switch (type) {
            case ADD_MEMBER:
                setTitle("添加新成员");
                if (users == null) {
                    users = new ArrayList<>();
                }
                // Only on first launch: restored users already hold these members, and adding them
                // again would duplicate them.
                if (mSavedInstanceState == null) {
                    users.addAll(oldMember);
                }

                break;
            // Falls through to START_GROUP, so both start with the logged-in user.
            case CREATE_NEW_GROUP:

            case START_GROUP:
                if (mSavedInstanceState == null) {
                    User loginUser = DaoHelper.getUserDao().getLoginUser();
                    GroupMember baseUser = new GroupMember();
                    baseUser.setUid(loginUser.getUid());
                    // The same GroupMember object goes into both lists, so the creator counts as
                    // selected and as an existing member.
                    users.add(baseUser);
                    oldMember.add(baseUser);
                }
                break;
        }
        // The fragment is added only on first launch; on restore the fragment manager recreates
        // it, and adding it again would stack a second copy.
        if (mSavedInstanceState == null) {
            // 设置组件
            Bundle bundle = new Bundle();
            // Arguments that tell the fragment its starting state and the host tag.
            bundle.putString("currentState", "initContacts");
            bundle.putString("TAG", TAG);
            AddGroupFragment fragment = new AddGroupFragment();
            fragment.setArguments(bundle);
            // 添加组件
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.v_content, fragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_group, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // If users is null after a restore, neither action runs, but the superclass still handles
        // the item.
        if (item.getItemId() == R.id.menu_ok && users != null) {
            switch (type) {
                case ADD_MEMBER:
                    addMembers();
                    break;
                case CREATE_NEW_GROUP:
                case START_GROUP:
                    // The creator is always in users, so at least one more person is needed. For
                    // example, creator plus one contact gives size 2 and a request is sent;
                    // creator alone gives 1 and only a toast.
                    if (users.size() > 1) {
                        ArrayList<Long> userIds = new ArrayList<>();
                        for (BaseUser user : users) {
                            userIds.add(user.getUid());
                        }

                        // Name and description are sent blank. The request is kept in the group
                        // field so handlerAddGroup can read its uid count.
                        group = new Group();
                        group.setName("");
                        group.setDesc("");
                        group.setUsers(userIds);
                        mPresenter.addGroup(group);
                    } else {
                        ToastUtil.showToast(this, "还未添加联系人");
                    }
                    break;
            }

        }
        boolean result = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return result;
    }

    private void addMembers() {
        if (users == null || users.size() <= 0) {
            ToastUtil.showToast(this, "还未添加联系人");
            return;
        }//添加新成员的校验
        ArrayList<Long> newUserIds = new ArrayList<>();
        // Sends only uids not already in oldMember. For example, oldMember {1,2} and users {1,2,5}
        // give newUserIds {5}; if every selected user already exists, the toast shows and nothing
        // is sent.
        for (BaseUser user : users) {
            int index = isContains(oldMember, user);
            if (index == -1) {
                newUserIds.add(user.getUid());
            }
        }
        if (newUserIds.size() > 0) {
            Group group = new Group();
            group.setCompany(-1L);
            group.setId(groupId);
            group.setUsers(newUserIds);
            // A new presenter is created on each call and replaces the field; onDestroy releases
            // only the last one.
            mGroupPresenter = new GroupOperatePresent(AddGroupActivity.this);
            mGroupPresenter.addMember(group);
        } else {
            ToastUtil.showToast(this, "还未添加联系人");
        }
    }


    @Override
    public void handlerAddMemberSuccess(String msg) {
        if (isFinishing()) return;
        ToastUtil.showToast(this, msg);

        // Only ADD_MEMBER returns RESULT_OK with result=success; the screen finishes in every
        // case.
        if (type.equals(ADD_MEMBER)) {
            Intent mIntent = new Intent();
            mIntent.putExtra("result", "success");
            setResult(RESULT_OK, mIntent);
        }
        finish();
    }
    @Override
    public void handlerAddMemberFailed(String msg) {
        if (isFinishing()) return;
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void handlerAddGroup(Group group) {
        if (isFinishing()) return;
        ToastUtil.showToast(this, "群组创建成功");
        // this.group is the request built in onOptionsItemSelected. The child count comes from its
        // uid list, which includes the creator, while name, logo and ids come from the group the
        // server returned.
        if (this.group != null) {
            UserGroup gp = new UserGroup();
            gp.setName(group.getName());
            gp.setLogo(group.getLogo());
            gp.setEmGroupId(group.getEmGroupId());
            gp.setChildCount(this.group.getUsers().size());
            gp.setId(group.getId());
            gp.setType(0);
            DaoHelper.getUserGroupDao().insert(gp);
            if (type.equals(START_GROUP)) {
                // Only START_GROUP opens the chat for the new group; CREATE_NEW_GROUP only
                // finishes.
                startActivity(ChatActivity.newIntent(this, gp, 2));
            }
        }
        finish();
    }

    @Override
    public void handlerAddGroupFailed(String msg) {
        if (isFinishing()) return;
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isFinishing()) return;
        if (isShow) {
            // Created once, cancelable with back but not by touching outside; later calls reuse
            // the same dialog.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.waiting));
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            } else progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling starts only after the fragment registers through setSelectedFragment;
        // until then this method does nothing.
        if (mFragment != null) {
            int size = getSupportFragmentManager().getBackStackEntryCount();
            // With an empty back stack the activity closes normally.
            if (size == 0) {
                super.onBackPressed();
            } else {
                // This cast assumes each back stack entry added one fragment above the initial
                // one. Index size-1 is then the fragment left visible after the pop, and it is
                // refreshed before popBackStack so its list, select-all state and title match the
                // current selection.
                AddGroupFragment addGroupFragment = (AddGroupFragment) getSupportFragmentManager()
                        .getFragments().get(size - 1);
                if (addGroupFragment != null) {
                    if (addGroupFragment.mAdapter != null)
                        addGroupFragment.mAdapter.notifyDataSetChanged();
                    addGroupFragment.checkIsSelectedAll();
                    // Depth 1 returns to the root, so the title falls back to the contacts title;
                    // deeper levels show the name of the contact group being browsed.
                    if (addGroupFragment.mContacts != null && size > 1) {
                        addGroupFragment.setTitle(addGroupFragment.mContacts.getName());
                    } else {
                        addGroupFragment.setTitle("联系人");
                    }
                    addGroupFragment.setCheckInfo();
                    getSupportFragmentManager().popBackStack();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    @Override
    public void setSelectedFragment(AddGroupFragment mFragment) {
        // Called by the fragment to register itself, which turns on the handling in onBackPressed.
        this.mFragment = mFragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are released and cleared after the superclass call; mGroupPresenter
        // exists only if addMembers sent a request.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        if (mGroupPresenter != null) {
            mGroupPresenter.onDestroy();
            mGroupPresenter = null;
        }
    }

    /**
     * 是否包含当前成员
     *
     * @param oldMembers  源集合
     * @param currentUser 需要对比判断的user
     * @return -1:不存在 其他:在oldMember的下标
     */
    private int isContains(ArrayList<BaseUser> oldMembers, BaseUser currentUser) {
        // Matches on uid rather than object identity and returns the first matching index.
        for (int i = 0; i < oldMembers.size(); i++) {
            if (oldMembers.get(i).getUid() == currentUser.getUid()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps the superclass call between tracing hooks; the superclass
        // call must stay between the begin and end calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
