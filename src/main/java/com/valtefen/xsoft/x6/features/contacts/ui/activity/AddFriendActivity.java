/*
 * Lets the user pick a contact class for the user passed in the launching intent and send a friend
 * request into that class. On a fresh start the class list comes from the add-friend presenter.
 * After a restore it comes from the bundle written in onSaveInstanceState, unless that list is
 * missing or empty. setAdapter builds the adapter and its add-class header on the first call and
 * only swaps data after that. The header dialog hands the typed name to the contacts presenter,
 * and the complete menu item sends the checked class id with the user's uid; the presenter
 * callbacks then update the list and the local tables.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.features.contacts.adapter.ChoiceContactClassAdapter;
import com.valtefen.xsoft.x6.features.contacts.presenter.AddFriendPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.ContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.IAddFriendPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.IContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.ui.UserItemDivider;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IAddClassView;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IAddFriendView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AddFriendActivity extends AppBaseActivity implements IAddFriendView, IAddClassView, BaseRecyclerViewAdapter.OnItemClickListener {
    public NBSTraceUnit _nbs_trace;
    private RecyclerView recyclerView;
    private LoadingView vLoadingView;
    /**
     * Created once by setAdapter and reused afterwards; its checked class decides what
     * onOptionsItemSelected sends.
     */
    private ChoiceContactClassAdapter mAdapter;
    /**
     * Read only by intData: null means a fresh launch, so classes are fetched rather than
     * restored.
     */
    private Bundle mSavedInstanceState;

    /**
     * Loads classes and sends the request, while mContactsPresenter only creates new classes from
     * the dialog; only this one is released in onDestroy.
     */
    private IAddFriendPresenter mPresenter;
    private IContactsPresenter mContactsPresenter;

    /**
     * 添加分类输入框
     */
    private AlertDialog mAlertDialog;
    /**
     * Read from the "user" extra written by newIntent; only its uid is used, as the target of the
     * request.
     */
    private BaseUser mUser;
    /**
     * Created on the first showProgressDialog(true) and reused for later shows.
     */
    private ProgressDialog progressDialog;

    /**
     * 启动选择联系人分类界面
     *
     * @param context
     * @param user    当前要添加的好友对象
     * @return
     */
    public static Intent newIntent(Context context, BaseUser user) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        // The key must match the one intData reads with getParcelableExtra.
        intent.putExtra("user", user);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        this.mSavedInstanceState = savedInstanceState;
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_add_friend);
        // initView must run before intData, because intData may call setAdapter, which needs
        // recyclerView to be set.
        initView();
        intData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mAdapter != null) {
            // Saves the current list, including classes added through the dialog, so a restore can
            // skip the network reload.
            outState.putParcelableArrayList("data", mAdapter.getData());
        }
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.list);
        vLoadingView = (LoadingView) findViewById(R.id.v_loading);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new UserItemDivider(this));
        // Called with null so the adapter and header exist at once and the empty message shows
        // while classes load; later calls only replace the data.
        setAdapter(null);
    }

    private void intData() {
        mPresenter = new AddFriendPresenter(this);
        mContactsPresenter = new ContactsPresenter(this);
        mUser = getIntent().getParcelableExtra("user");
        if (mSavedInstanceState == null) {
            mPresenter.loadContactClass();
        } else {
            // A missing or empty saved list is treated like a fresh launch and triggers a reload.
            List<ContactsClass> saved = mSavedInstanceState.<ContactsClass>getParcelableArrayList("data");
            if (saved == null || saved.isEmpty()) {
                mPresenter.loadContactClass();
            } else {
                setAdapter(saved);
            }
        }
    }

    /**
     * Shows the given message when there is no data, otherwise hides it.
     * @param text String
     */
    private void showToastView(String text) {
        // A null adapter counts as empty, so the message shows before any data arrives.
        if (mAdapter == null || mAdapter.isEmpty()) {
            vLoadingView.showMessage(text);
        } else {
            vLoadingView.hideMessage();
        }
    }

    private View getHeaderView() {
        // Inflated against recyclerView with attachToRoot false, so the list's layout params apply
        // but the adapter, not the inflater, attaches the header.
        View headerView = getLayoutInflater().inflate(R.layout.layout_select_contact_class_header, recyclerView, false);
        headerView.findViewById(R.id.tv_add_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showAddClassDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return headerView;
    }

    private void setAdapter(List<ContactsClass> data) {
        if (mAdapter == null) {
            mAdapter = new ChoiceContactClassAdapter(this, data);
            // Header and item listener are set only in this branch, so each is attached once for
            // the adapter's lifetime.
            mAdapter.setHeaderView(getHeaderView());
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
        }
        // Re-checked after every data change, so the empty message follows the list contents.
        showToastView(getString(R.string.toast_empty_data));
    }

    /**
     * 显示添加分类对话框
     */
    private void showAddClassDialog() {
        // The field is assigned before any button can be tapped, which lets the click handler find
        // the EditText inside this dialog.
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.contact_class_dialog_title)
                .setView(R.layout.dialog_contact_class_edit_name)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EditText et = (EditText) mAlertDialog.findViewById(R.id.et_name);
                        // The text is passed through as typed, even when empty; the result comes
                        // back in handlerAddClass or handlerAddClassFailed.
                        mContactsPresenter.addClass(et.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_choice_contact_class, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_complete) {
            // Nothing is sent until a row is checked.
            ContactsClass cc = mAdapter.getCheckedClass();
            if (cc != null) {
                mPresenter.send(mUser.getUid(), cc.getId());
            } else {
                showShortToast("请选择联系人分类");
            }
        }
        // The superclass still runs for every item, including home-as-up and the complete item.
        boolean result = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return result;
    }

    /**
     * 选择联系人分类(选中某个Item)
     *
     * @param itemLayout
     * @param position
     * @param action
     */
    @Override
    public void onItemClick(View itemLayout, int position, int action) {
        // The adapter holds the checked state; a click only hands it the clicked position.
        mAdapter.setCheckedClass(position);
    }

    /**
     * 分类添加成功后更新UI
     *
     * @param cc
     */
    @Override
    public void handlerAddClass(ContactsClass cc) {
        // Presenter callbacks can arrive after finish(); returning early keeps a closing screen
        // from touching views or the database.
        if (isFinishing()) return;
        mAdapter.add(cc);   // 将分类显示到UI上
        // Also stored in the local class table, so handlerSend can later load it by id.
        DaoHelper.getContactClassDao().insert(cc);
    }

    /**
     * 分类失败后更新UI
     *
     * @param message
     */
    @Override
    public void handlerAddClassFailed(String message) {
        if (isFinishing()) return;
        showShortToast(message);
    }

    /**
     * The returned class carries the friend list. The first friend is tagged with the class id
     * before saving, and the stored class's child count goes up by one. RESULT_OK is set and the
     * screen closes even when the list is null or empty.
     */
    @Override
    public void handlerSend(ContactsClass contactsClass) {
        if (isFinishing()) return;
        List<Friend> friends = contactsClass.getContacts();
        if (friends != null && !friends.isEmpty()) {
            friends.get(0).setClassId(contactsClass.getId());
            DaoHelper.getFriendDao().insertOrReplaceInTx(friends);

            // Precondition: the class with this id must already be in the local table, because cc
            // is dereferenced right away.
            ContactsClass cc = DaoHelper.getContactClassDao().load(contactsClass.getId());
            // Adds one no matter how many friends came back; for example, a stored count of 3
            // becomes 4.
            cc.setChildCount(cc.getChildCount() + 1);
            DaoHelper.getContactClassDao().update(cc);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void handlerSendFailed(String error) {
        if (isFinishing()) return;
        showShortToast(error);
    }

    @Override
    public void handleContactClass(ArrayList<ContactsClass> list) {
        if (isFinishing()) return;
        // Fills or replaces the list; on the first load it replaces the null data set from
        // initView.
        setAdapter(list);
    }

    @Override
    public void handleContactClassFailed(String error) {
        if (isFinishing()) return;
        showShortToast(error);
    }

    @Override
    public void showProgressDialog(boolean isShow) {
        // The same guard as the other callbacks, so no dialog is shown on a finishing window.
        if (isFinishing()) return;
        if (isShow) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(this, null, getString(R.string.waiting));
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
    public void showProgress(boolean isShow) {
        if (isFinishing()) return;
        vLoadingView.showProgress(isShow);
    }

    @Override
    protected void onDestroy() {
        // Clears the inline progress and dismisses the dialog so neither outlives the window, then
        // releases the presenter before the superclass call.
        showProgress(false);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
