/*
 * Shows the profile of the user whose id arrives in the launch intent, including the logged-in
 * user's own profile: the header (name, gender icon, avatar), a list of rows, the user's latest
 * dynamic post, a switch for hiding that user's dynamics, and an add-friend menu item. onCreate
 * compares the intent uid with the logged-in user to set isMyself, and that flag decides the menu,
 * the switch and the title passed on to PersonalDynamicActivity. A detail comes either from saved
 * state or from the presenter's handleUserDetail callback. Each detail then goes through
 * setUserDetail, which fills the header and the shared dynamic-item binding, and then setAdapter,
 * which fills the list. The switch changes the stored flag before its request is sent, and
 * handleForbiddenDynamic flips it back if the request fails.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.ActivityUserDetailBinding;
import com.valtefen.xsoft.x6.databinding.ListUserDetailDynamicItemBinding;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.UserDetail;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.AddFriendActivity;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.PersonalDynamicActivity;
import com.valtefen.xsoft.x6.features.my.adapter.UserDetailAdapter;
import com.valtefen.xsoft.x6.features.my.presenter.IUserDetailMorePresenter;
import com.valtefen.xsoft.x6.features.my.presenter.UserDetailMorePresenter;
import com.valtefen.xsoft.x6.features.my.ui.i.IUserDetailMoreView;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.activity.BaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class UserDetailActivity extends BaseActivity implements IUserDetailMoreView,
        ClickHandlers, AppBarLayout.OnOffsetChangedListener, BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * The uid extra is read back in onCreate, which falls back to 0 when the extra is missing.
     */
    public static Intent newIntent(Context context, long uid) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    public NBSTraceUnit _nbs_trace;

    private ActivityUserDetailBinding binding;
    /**
     * Inflated once in initView and handed to the adapter as its dynamic row, so writes made here
     * by setUserDetail and by the switch listener reach that row without it being inflated again.
     */
    private ListUserDetailDynamicItemBinding dynamicItemBinding;

    private ProgressDialog progressDialog;
    /**
     * Stays null until onCreateOptionsMenu runs, and stays null for good on the user's own
     * profile, which is why setMenuAddVisible checks it first.
     */
    private MenuItem menuAdd;

    private boolean isMyself;
    /**
     * Kept so that initData, which runs after initView, can choose between restoring a saved
     * detail and fetching a new one.
     */
    private Bundle mSavedInstanceState;
    private IUserDetailMorePresenter mPresenter;
    private UserDetailAdapter mAdapter;
    /**
     * Null until a detail is restored or loaded; the switch listener ignores changes while it is
     * null, but onOptionsItemSelected and onItemClick dereference it directly.
     */
    private UserDetail userDetail;
    private long uid;
    private DynamicContentInputFilter dynamicFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        setDisplayHomeAsUpEnabled(true);
        setTitle("");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_detail);

        uid = getIntent().getLongExtra("uid", 0);
        // getLoginUser must return a user here, because its uid is compared with the intent's uid
        // and any mismatch means someone else's profile.
        isMyself = DaoHelper.getUserDao().getLoginUser().getUid() == uid;

        // initView must run before initData: a restored detail goes straight to setUserDetail,
        // which writes into dynamicFilter and dynamicItemBinding, and to setAdapter, which expects
        // the adapter to exist already.
        initView();
        initData();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the loaded detail lets a recreated activity skip the request; if nothing has
        // loaded yet, null is saved and initData fetches again.
        outState.putParcelable("user", userDetail);
    }

    @Override
    protected void onRestart() {
        // The lifecycle and key overrides without other logic only bracket the base call with
        // tracing hooks.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Registered here and removed in onPause, so the listener is attached only while the
        // activity is in front and is never added twice.
        binding.vAppBar.addOnOffsetChangedListener(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add-friend item is never inflated for the user's own profile. It stays hidden until
        // a detail shows whether this user is already a contact, which may already be known here.
        if (!isMyself) {
            getMenuInflater().inflate(R.menu.menu_user_detail, menu);
            menuAdd = menu.findItem(R.id.menu_add);
            menuAdd.setVisible(userDetail != null && userDetail.getPersonal() != null && !userDetail.isContact());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        switch (item.getItemId()) {
            case R.id.menu_add:
                // Request code 1 is not checked on return: onActivityResult hides the add item for
                // any RESULT_OK.
                startActivityForResult(AddFriendActivity.newIntent(this, userDetail.getPersonal()), 1);
                break;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return onOptionsItemSelected;
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // attachToRoot is false because the adapter places this view in the list itself.
        dynamicItemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_user_detail_dynamic_item, binding.recyclerView, false);
        dynamicFilter = new DynamicContentInputFilter(this);
        dynamicItemBinding.tvDynamicContent.setFilters(new InputFilter[]{dynamicFilter});
        dynamicItemBinding.vSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles made before a detail exists are dropped. The checks against the current
                // flag below make a toggle that already matches the stored state a no-op, so it
                // sends no request.
                if (userDetail == null)
                    return;
                // Checked means hiding: a flag of 0 (dynamics shown) becomes 1 and
                // notLookTaDynamic is sent. For example, with flag 0, turning the switch on stores
                // 1 and sets the binding to false before the request leaves.
                if (isChecked && userDetail.getIsLookDynamic() == 0) {
                    userDetail.setIsLookDynamic(1);
                    dynamicItemBinding.setIsLookDynamic(false);
                    mPresenter.notLookTaDynamic(userDetail.getPersonal().getUid());
                } else if (!isChecked && userDetail.getIsLookDynamic() == 1) {
                    userDetail.setIsLookDynamic(0);
                    dynamicItemBinding.setIsLookDynamic(true);
                    mPresenter.lookTaDynamic(userDetail.getPersonal().getUid());
                }
            }
        });

        // mAdapter is still null here, so this creates the adapter with no detail; every later
        // call takes the setData branch.
        setAdapter(null);
    }

    private void initData() {
        mPresenter = new UserDetailMorePresenter(this);
        // A fresh start always fetches; a recreation reuses the saved detail unless none was
        // saved.
        if (mSavedInstanceState == null) {
            mPresenter.getUserDetail(uid);
        } else {
            UserDetail user = mSavedInstanceState.getParcelable("user");
            if (user == null) {
                mPresenter.getUserDetail(uid);
            } else {
                // A restored detail takes the same two steps as handleUserDetail, so the header
                // and the list stay consistent.
                setUserDetail(user);
                setAdapter(user);
            }
        }
    }

    /**
     * The detail is stored even when it is null or lacks personal data; in those cases the views
     * are left as they were.
     */
    public void setUserDetail(UserDetail detail) {
        this.userDetail = detail;
        if (detail == null)
            return;
        User user = detail.getPersonal();
        if (user == null)
            return;

        binding.tvName.setText(user.getNameOrNickname());

        Dynamic dynamic = detail.getDynamic();
        if (dynamic != null) {
            // The mentioned users are handed to the filter before setText, so the filter already
            // knows them when the content passes through it.
            dynamicFilter.setUsers(dynamic.getAlert());
            dynamicItemBinding.tvDynamicContent.setText(dynamic.getContent());
        }

        // Flag 0 means the dynamics are shown, so the binding receives true; any other value gives
        // false.
        dynamicItemBinding.setIsLookDynamic(this.userDetail.getIsLookDynamic() == 0);

        dynamicItemBinding.vSwitch.setVisibility(isMyself ? View.GONE : View.VISIBLE);

        // The gender is compared with a fixed string; any other value, including null, selects the
        // women's icon.
        binding.ivGender.setImageResource("\u7537".equals(user.getGender()) ?
                R.drawable.ic_my_men : R.drawable.ic_my_women);
        FrescoUtil.loadThumbAvatar(user.getLogo(), user.getGender(), binding.avatar);
        binding.setOnClick(this);
        // If the menu is not inflated yet, this does nothing; onCreateOptionsMenu applies the same
        // contact check when it runs.
        setMenuAddVisible(!detail.isContact());
    }

    private void showLoadingMessage(@DrawableRes int id, String message) {
        // A message only replaces an empty list. When rows are already shown, for example after a
        // failed refresh that followed an earlier success, the message is hidden instead.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            binding.vLoading.showMessage(id, message);
        } else {
            binding.vLoading.hideMessage();
        }
    }

    private void setAdapter(UserDetail detail) {
        if (mAdapter == null) {
            mAdapter = new UserDetailAdapter(this, detail, isMyself);
            mAdapter.setDynamicItem(dynamicItemBinding);
            mAdapter.setOnItemClickListener(this);
            binding.recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(detail);
            // Only data replaced after creation checks for emptiness, so an empty detail shows the
            // empty-data message.
            showLoadingMessage(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        }
    }

    private void setMenuAddVisible(boolean visible) {
        if (this.menuAdd != null) {
            menuAdd.setVisible(visible);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset != 0) {
            Math.abs(verticalOffset);
            appBarLayout.getTotalScrollRange();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.vAppBar.removeOnOffsetChangedListener(this);
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void handleForbiddenDynamic(boolean success, String message) {
        // Callbacks that arrive after finish() has been called leave the views alone.
        if (isFinishing())
            return;

        if (!success) {
            // Only a failure flips the flag between 0 and 1, undoing the change made by the switch
            // listener. For example, a flag of 1 after hiding becomes 0 again and the binding
            // returns to true.
            userDetail.setIsLookDynamic(userDetail.getIsLookDynamic() == 0 ? 1 : 0);
            dynamicItemBinding.setIsLookDynamic(this.userDetail.getIsLookDynamic() == 0);
        }
    }

    @Override
    public void handleUserDetail(UserDetail user) {
        if (isFinishing())
            return;
        setUserDetail(user);
        setAdapter(user);
    }

    @Override
    public void handleUserDetailFailed(String message) {
        if (isFinishing())
            return;
        showLoadingMessage(R.drawable.ic_loading_data_failed, message);
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (isFinishing())
            return;
        if (show) {
            // The dialog is created once and reused. Back can cancel it, but a touch outside
            // cannot.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.waiting));
            }
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (isFinishing())
            return;
        binding.vLoading.showProgress(show);
    }

    @Override
    protected void onDestroy() {
        // The progress views are cleared and the dialog dismissed before the base onDestroy, so no
        // dialog outlives the window; the presenter is then released and dropped.
        showProgress(false);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // The send-message button opens a chat whatever the row. Other clicks act only on the
        // dynamic row, which opens the personal dynamics with the "my" string as the title on
        // one's own profile, or the user's name otherwise.
        User user = userDetail.getPersonal();
        switch (view.getId()) {
            case R.id.btn_send_message:
                startActivity(ChatActivity.newIntent(this, user, 1));
                break;
            default:
                switch (type) {
                    case UserDetailAdapter.TYPE_DYNAMIC_VIEW:
                        startActivity(PersonalDynamicActivity.newIntent(this,
                                isMyself ? getString(R.string.my) : user.getName(),
                                uid));
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // Any OK result, whatever its request code, hides the add-friend item.
                setMenuAddVisible(false);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
