/*
 * Shows one customer passed in the launching intent: a header with name, address, stage, avatar,
 * duration and funds progress bars and the latest operation log, above a two-tab pager of related
 * data and team. onCreate reads the customer and login user in initData, builds views and the
 * toolbar menu in initView, and initView starts the first onRefresh. Presenters answer through the
 * handler methods, which fill the header and set menu visibility. Menu items and header buttons
 * lead to presenters, dialogs or child activities. Their outcomes reach the caller through
 * setResult with a RESULT_ACTION code, and a local "delGroupSuccess" broadcast reruns onRefresh.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.dao.PhoneRecordsDBUtil;
import com.valtefen.xsoft.x6.dao.PhoneRecordsDao;
import com.valtefen.xsoft.x6.databinding.ActivityCustomerDetailBinding;
import com.valtefen.xsoft.x6.entity.CustomerDetailProgress;
import com.valtefen.xsoft.x6.entity.PhoneRecords;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.entity.crm.MyCustomerPermission;
import com.valtefen.xsoft.x6.entity.crm.OperationLog;
import com.valtefen.xsoft.x6.entity.crm.TeamList;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.crm.PermissionActivityCheck;
import com.valtefen.xsoft.x6.features.crm.PermissionCheck;
import com.valtefen.xsoft.x6.features.crm.presenter.CustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.ICustomerDetailPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.IMyCustomersPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.IPigeonholePresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.MyCustomersPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.PigeonholePresenter;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmWebViewFragment;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerChangeStageFragment;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerDetailRelatedFragment;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CustomerDetailTeamFragment;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICustomerDetailView;
import com.valtefen.xsoft.x6.features.crm.ui.i.IDeleteCustomerView;
import com.valtefen.xsoft.x6.features.crm.ui.i.IPigeonholeView;
import com.valtefen.xsoft.x6.features.crm.ui.i.ITeamListView;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.GuideUtils;
import com.valtefen.xsoft.x6.utils.H5Utils;
import com.android.common.activity.BaseActivity;
import com.android.common.util.ToastUtil;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 客户详细界面
 */
public class CustomerDetailActivity extends BaseActivity implements ClickHandlers, ICustomerDetailView,
        IDeleteCustomerView, AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener, IPigeonholeView {
    /**
     * Extra key of the result intent; its value is one of the ACTION_ codes below, telling the
     * caller what happened to this customer.
     */
    public static final String RESULT_ACTION = "resultAction";
    public static final int ACTION_DELETE_CUSTOMER = 0x1001;
    public static final int ACTION_RETURN_CUSTOMER = 0x1002;
    public static final int ACTION_CONCERNED_CUSTOMER = 0x1003;
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to reload the
     * log, finish, or take the new stage.
     */
    private static final int REQUEST_RETURN_CODE = 0;
    public static final int REQUEST_RECORD_CODE = 1;
    private static final int REQUEST_CHANGE_STAGE = 2;
    /**
     * Loaded once in initData; its uid is compared with the owner, creator and department manager
     * ids of the permission data.
     */
    private User mLoginUser;

    /**
     * Stays null until handlerCustomerPermission receives a non-null value; while null,
     * showDeleteAlert does nothing and initView hides the more menu.
     */
    private MyCustomerPermission myCustomerPermission;
    private ActivityCustomerDetailBinding binding;
    private TabAdapter mTabAdapter;
    private AlertDialog mAlertDialog;
    private ProgressDialog progressDialog;

    /**
     * Looked up in initView from the toolbar's inflated menu, so none of these may be touched
     * before initView has run.
     */
    private MenuItem menuConcerned;
    private MenuItem menuMore;
    private MenuItem menuDelete;
    private MenuItem menuReturnSea;
    private MenuItem menuDoPigeonhole;
    private MenuItem menuCancelPigenohole;

    /**
     * Unparcelled from the "data" extra; its concerned, stage and archive fields are changed
     * locally only after the matching server call succeeds.
     */
    Customer customer;
    private ICustomerDetailPresenter detailPresenter;
    private IPigeonholePresenter pigeonholePresenter;
    /**
     * Latest log from handlerOperationLog; it is handed to the record screen and decides whether
     * applying to escape needs a confirmation first.
     */
    private OperationLog mOperationLog;
    /**
     * Separate presenter wired to an anonymous ITeamListView; it is used only by the send-message
     * button to load the team before opening chat.
     */
    private ICustomerDetailPresenter teamListPresenter;
    /**
     * Filled by canSendMessage from the loaded team and passed on to ChatActivity.
     */
    UserGroup mUserGroup;
    /**
     * Set after an archive change succeeds; onBackPressed then returns RESULT_OK.
     */
    private boolean hasSetResult = false;
    private String customerPhoneNum;
    private BroadcastReceiver receiver;
    private LocalBroadcastManager manager;
    /**
     * Set when the user confirms a call; onRestart clears it and uploads phone records once on
     * return from the dialer.
     */
    private boolean callBtnClicked;

    public ActivityCustomerDetailBinding getBinding() {
        return binding;
    }

    /**
     * Created lazily on the first menu click and released in onDestroy; DeleteConfirmListener
     * relies on it being present by then.
     */
    IMyCustomersPresenter morePresenter;

    /**
     * The customer travels under "data", the key initData reads; every later step dereferences it,
     * so the extra must be present.
     */
    public static Intent newIntent(Context context, Customer data) {
        Intent intent = new Intent(context, CustomerDetailActivity.class);
        intent.putExtra("data", data);
        return intent;
    }

    @Override
    @PermissionActivityCheck("/m/customer")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_detail);

        // initData must run first: initView reads customer and calls onRefresh, which needs
        // detailPresenter.
        initData();
        initView();
        // Only the progress, team-loaded and team-failed callbacks do anything here; the change
        // and member callbacks are left empty.
        teamListPresenter = new CustomerDetailPresenter(new ITeamListView() {
            @Override
            public void showProgress(boolean show) {

            }

            @Override
            public void showProgressDialog(boolean show) {
                // Qualified with the activity so the call does not resolve to a method of this
                // anonymous view, and the dialog is shown while the team loads.
                CustomerDetailActivity.this.showProgressDialog(show);
            }

            @Override
            public void handlerTeam(TeamList teamList) {
                // Chat opens only for the claimer or a listed member of the team; anyone else gets
                // a toast instead.
                if (canSendMessage(teamList)) {
                    startActivity(ChatActivity.newIntent(CustomerDetailActivity.this, mUserGroup, 2));
                } else {
                    ToastUtil.showLongToast(getApplicationContext(), "您不在该群中");
                }
            }

            @Override
            public void handlerTeamFailed(String message) {
                ToastUtil.showLongToast(getApplicationContext(), "操作失败");
            }

            @Override
            public void handlerChangeSuccess(Object data) {

            }

            @Override
            public void handlerChangeFailed(String message) {

            }

            @Override
            public void handlerDeleteMember(boolean isSuccess, String message) {

            }
        });
        // Each "delGroupSuccess" local broadcast calls onRefresh; the matching unregister is in
        // onDestroy.
        receiver = new RefreshReceiver();
        manager = LocalBroadcastManager.getInstance(this);
        IntentFilter intent = new IntentFilter();
        intent.addAction("delGroupSuccess");
        manager.registerReceiver(receiver, intent);

        //根据is_delete_group判断是否显示聊天，0正常显示，1隐藏
        if(customer.getIs_delete_group() == 0){
            binding.vHeader.btnSendMessage.setVisibility(View.VISIBLE);
        }else{
            binding.vHeader.btnSendMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the login user's uid equals the claimer's, otherwise scans the member list
     * for a TeamMember with the same uid, skipping any other element type. Example: claimer 7,
     * login 9, members 5 and 9 gives true at the second member. As a side effect it stores the
     * team's group in mUserGroup before deciding, which handlerTeam then passes to ChatActivity.
     */
    final boolean canSendMessage(TeamList teamList) {
        TeamMember claimer = teamList.getClaimer();
        mUserGroup = teamList.getGroup();
        boolean canSend;
        ArrayList members = teamList.getData();
        User mlogin = DaoHelper.getUserDao().getLoginUser();
        if (claimer.getUid() == mlogin.getUid()) {
            canSend = true;
        } else {
            canSend = false;
            for (Parcelable t : (ArrayList<Parcelable>) members) {
                if (t instanceof TeamMember) {
                    if (mlogin.getUid() == ((TeamMember) t).getUid()) {
                        canSend = true;
                        break;
                    }
                }
            }
        }
        return canSend;
    }

    /**
     * Runs only while GuideUtils.isShow("D") allows it. Two pages: the first highlights the pager
     * and its button moves to page index 1; the second's button removes the guide, opens
     * MainActivity with "toApplication" set, and reports "D" as shown.
     */
    public void showFinalGuide() {
        if (GuideUtils.isShow("D")) {
            NewbieGuide.with(this)
                    .setLabel("final")
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(binding.vPager)
                            .setLayoutRes(R.layout.guide_page_customer_detail)
                            .setEverywhereCancelable(false)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, final Controller controller) {
                                    view.findViewById(R.id.iv_i_know).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.showPage(1);
                                        }
                                    });
                                }
                            }))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_page_final)
                            .setEverywhereCancelable(false)
                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                @Override
                                public void onLayoutInflated(View view, final Controller controller) {
                                    view.findViewById(R.id.iv_i_know).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            controller.remove();
                                            Intent intent = new Intent(CustomerDetailActivity.this, MainActivity.class);
                                            intent.putExtra("toApplication", true);
                                            startActivity(intent);
                                            GuideUtils.uploadGuideMsg("D");
                                        }
                                    });
                                }
                            }))
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Added in onResume and removed in onPause, so app bar offsets steer the swipe refresh
        // only while the screen is in front.
        binding.vAppBar.addOnOffsetChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.vAppBar.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onBackPressed() {
        // setResult(int) clears any result data, so after an archive change the caller gets
        // RESULT_OK without extras; otherwise finish delivers whatever result was set last, for
        // instance by handlerConcerned or a stage change.
        if (hasSetResult) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Teardown releases presenters, closes the progress and alert dialogs, and unregisters the
        // receiver before the superclass runs.
        if (morePresenter != null) {
            morePresenter.onDestroy();
        }
        if (detailPresenter != null) {
            detailPresenter.onDestroy();
            detailPresenter = null;
        }
        morePresenter = null;
        showProgressDialog(false);
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        manager.unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initView() {

        binding.toolbarTitle.toolbarTitle.setText(getTitle());
        // With two pages a limit of one keeps both fragments alive, which onRefresh relies on when
        // it reaches them through the adapter.
        binding.vPager.setOffscreenPageLimit(1);

        //创建viewpager的适配器，设置页边距
        mTabAdapter = new TabAdapter(getSupportFragmentManager(), customer);


        binding.vPager.setPageMargin(1);
        binding.vPager.setAdapter(mTabAdapter);

        //关联viewpager
        binding.tabs.setupWithViewPager(binding.vPager);

        // Hands the layout's click bindings to onClick below.
        binding.setOnClick(this);
        binding.refreshLayout.setOnRefreshListener(CustomerDetailActivity.this);
        // Tapping the avatar opens the customer's H5 detail page, built from the customer id, with
        // an empty title.
        binding.vHeader.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CrmWebViewFragment.newIntent(getApplicationContext(), "",
                        H5Utils.getCustomerH5Detail(customer.getId())));
            }
        });
        binding.vHeader.tvName.setText(customer.getName());
        binding.vHeader.tvAddress.setText(customer.getAddress());
        binding.vHeader.tvStage.setText(customer.getStage());
        FrescoUtil.loadAvatar(customer.getLogo(), binding.vHeader.avatar);

        //获取右上角更多按钮
        binding.toolbar.inflateMenu(R.menu.menu_customer_detail_more);
        // The menu is inflated straight into the toolbar, so its clicks are forwarded by hand to
        // onOptionsItemSelected below.
        final Menu menu = binding.toolbar.getMenu();

        menuMore = menu.findItem(R.id.menu_more);
        menuDelete = menu.findItem(R.id.menu_delete);
        menuReturnSea = menu.findItem(R.id.menu_return_customer_sea);
        menuConcerned = menu.findItem(R.id.menu_concerned);
        menuDoPigeonhole = menu.findItem(R.id.menu_do_pigeonhole);
        menuCancelPigenohole = menu.findItem(R.id.menu_cancel_pigeonhole);

        // A concerned type of 1 means followed and shows the checked icon; any other value shows
        // the normal one.
        setConcernedView(customer.getConcernedType() == 1);
        // No permission response can have arrived yet, so the more menu starts hidden and
        // handlerCustomerPermission reveals it later.
        menuMore.setVisible(myCustomerPermission != null);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return CustomerDetailActivity.this.onOptionsItemSelected(item);
            }
        });
        // setRefreshing(true) only shows the spinner and does not call the listener, so onRefresh
        // is called directly for the first load.
        binding.refreshLayout.setRefreshing(true);
        onRefresh();

        //检测是否需要显示新手指导
        showFinalGuide();

        //根据权限判断是否可以归档/解除归档
        if (customer != null) {
            // Unarchived customers (0) may show the archive item, archived ones the cancel-archive
            // item, each only with its permission; the other item is always hidden, so at most one
            // of them is visible.
            if (customer.getIs_archive() == 0) {
                boolean strDo = showDo();
                if (strDo) {
                    menuDoPigeonhole.setVisible(true);
                } else {
                    menuDoPigeonhole.setVisible(false);
                }
                menuCancelPigenohole.setVisible(false);
            } else {
                boolean strCancel = showCancel();
                if (strCancel) {
                    menuCancelPigenohole.setVisible(true);
                } else {
                    menuCancelPigenohole.setVisible(false);
                }
                menuDoPigeonhole.setVisible(false);
            }
        }
    }

    /**
     * Permission path for archiving; showCancel below checks the one for removing an archive.
     */
    private boolean showDo() {
        return DaoHelper.getCrmPermissionsDao().isPermissions("/m/customer/application/archiving/archiving");
    }

    private boolean showCancel() {
        return DaoHelper.getCrmPermissionsDao().isPermissions("/m/customer/application/archiving/removeArchiving");
    }

    private void initData() {

        customer = getIntent().getParcelableExtra("data");
        mLoginUser = DaoHelper.getUserDao().getLoginUser();

        // Both presenters report back to this activity through its view interfaces, landing in the
        // handler methods further down.
        detailPresenter = new CustomerDetailPresenter(this);
        pigeonholePresenter = new PigeonholePresenter(this);
    }


    /**
     * Reached from showDeleteAlert when the customer still has data; confirming opens the
     * apply-to-escape form.
     */
    private void showApplyEscapeDialog() {
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert))
                .setMessage(R.string.toast_delete_customer_apply_escape)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        applyEscape();
                    }
                })
                .show();
    }

    private void showReturnSeaDialog() {
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.alert))
                .setMessage(R.string.toast_delete_customer_return_sea)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new ReturnSeaDialogListener())
                .show();
    }

    /**
     * The checked state set here is what onOptionsItemSelected reads to choose the follow value it
     * sends.
     */
    private void setConcernedView(boolean isConcerned) {
        menuConcerned.setChecked(isConcerned);
        menuConcerned.setIcon(isConcerned ? R.drawable.ic_customer_concerned_checked : R.drawable.ic_customer_concerned_normal);
    }

    /**
     * Checks in order: no permission data, nothing; approving, a toast; has data, the escape
     * dialog; owner who is not the creator, the return-to-sea dialog; otherwise a plain delete
     * confirmation. Example: login uid 5, owner 5, creator 8 leads to the return-to-sea dialog.
     */
    @PermissionCheck("/m/customer/delete")
    private void showDeleteAlert() {
        if (myCustomerPermission == null) return;
        if (myCustomerPermission.isApproving()) {
            showLongToast(getString(R.string.toast_approving_not_delete));
            return;
        }
        if (myCustomerPermission.isHaveData()) {
            showApplyEscapeDialog();
            return;
        }
        if ((mLoginUser.getUid() == myCustomerPermission.getOwnerId()) && (mLoginUser.getUid() != myCustomerPermission.getCreatorId())) {
            showReturnSeaDialog();
            return;
        }
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.confirm_delete))
                .setMessage(R.string.alert_confirm_delete_customer)
                .setCancelable(true)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DeleteConfirmListener()).show();
    }

    public MyCustomerPermission getCustomerPermission() {
        return myCustomerPermission;
    }

    public User getLoginUser() {
        return mLoginUser;
    }

    /**
     * The answer arrives in handlerCustomerPermission or handlerCustomerPermissionFailed.
     */
    public void loadCustomerPermission() {
        detailPresenter.getCustomerPermission(customer.getId());
    }

    @PermissionCheck("/m/customer/return_to_sea")
    public void returnCustomerSea() {
        // On RESULT_OK onActivityResult finishes this screen with ACTION_RETURN_CUSTOMER.
        startActivityForResult(ReturnCustomerActivity.newIntent(getApplicationContext(), customer.getId()), REQUEST_RETURN_CODE);
    }

    @PermissionCheck("/m/customer/record")
    private void startCustomerRecordActivity() {
        // The record screen gets the latest log; on RESULT_OK onActivityResult reloads the log.
        startActivityForResult(CustomerRecordActivity.newIntent(this, customer.getId(), mOperationLog), REQUEST_RECORD_CODE);
    }

    /**
     * 申请脱离
     */
    private void applyEscape() {
        // Builds the form address from the base URL plus fixed path segments, with form_id and
        // customerID as query parameters, and opens it in CrmWebViewFragment.
        startActivity(CrmWebViewFragment.newIntent(
                getApplicationContext(),
                getString(R.string.title_activity_apply_escape),
                AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder().addPathSegments("H5/#/custom-approval/add")
                        .addQueryParameter("form_id", "sys21")
                        .addQueryParameter("customerID", String.valueOf(customer.getId()))
                        .build()));
    }

    /**
     * 菜单点击
     *
     * @param item 菜单项
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Creating the presenter here, before any case runs, means every later menu action,
        // including the delete dialog's listener, finds it set.
        if (morePresenter == null) {
            morePresenter = new MyCustomersPresenter(this);
        }
        switch (item.getItemId()) {
            case R.id.menu_apply_escape:
                // With no log yet, or one whose isHasProceed is true, the user must confirm first;
                // otherwise the form opens at once.
                if (mOperationLog == null || mOperationLog.isHasProceed()) {
                    mAlertDialog = new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.alert))
                            .setMessage(R.string.alert_apply_escape)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    applyEscape();
                                }
                            }).show();
                } else {
                    applyEscape();
                }
                break;
            case R.id.menu_concerned:
                // Sends 0 to unfollow when the item is checked and 1 to follow otherwise; the
                // local state flips only in handlerConcerned on success.
                detailPresenter.concernedCustomer(customer.getId(), item.isChecked() ? (byte) 0 : (byte) 1);
                break;
            case R.id.menu_delete:
                showDeleteAlert();
                break;
            case R.id.menu_return_customer_sea:
                returnCustomerSea();
                break;
            case R.id.menu_do_pigeonhole:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("提示");
                dialog.setMessage("归档后，只能查看项目的相关信息，确认归档？");
                dialog.setPositiveButton("confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Status 1 archives; the outcome arrives in handlerUpdateStatusSuccess or
                        // handlerUpdateStatusFailed.
                        pigeonholePresenter.updatePigeonholeStatus(customer.getId(), 1);
                    }
                });
                dialog.setNegativeButton("cancel", null);
                // Kept in the mAlertDialog field, so onDestroy dismisses this dialog. The same
                // holds for the cancel-archive dialog below.
                mAlertDialog = dialog.create();
                mAlertDialog.show();
                break;
            case R.id.menu_cancel_pigeonhole:
                AlertDialog.Builder dialog1 = new AlertDialog.Builder(this);
                dialog1.setTitle("提示");
                dialog1.setMessage("取消归档后，可操作项目的相关信息，确认取消？");
                dialog1.setPositiveButton("confirm", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Status 0 removes the archive, reported through the same two callbacks.
                        pigeonholePresenter.updatePigeonholeStatus(customer.getId(), 0);
                    }
                });
                dialog1.setNegativeButton("cancel", null);
                mAlertDialog = dialog1.create();
                mAlertDialog.show();
                break;
        }
        // Every case falls through to the superclass, so its return value is what the toolbar
        // listener gets.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPermissionGranted() {
        super.onPermissionGranted();
        // Shows the customer's number for a last confirmation; cancelling does nothing further.
        new AlertDialog.Builder(this)
                .setTitle("是否确认拨打?")
                .setMessage(customer.getPhone())
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before dialing so that onRestart, on return from the dialer, uploads
                        // the records.
                        callBtnClicked = true;
                        // The record carries the call time in milliseconds, isOrder 0, the number
                        // and the customer id, and is stored after the dial starts.
                        PhoneRecords phoneRecords = new PhoneRecords();
                        phoneRecords.setCallTime(System.currentTimeMillis());
                        phoneRecords.setIsOrder(0);
                        phoneRecords.setNumber(customer.getPhone());
                        phoneRecords.setCustomerId(customer.getId());
                        AppUtils.dial(CustomerDetailActivity.this, customer.getPhone());
                        PhoneRecordsDao phoneRecordsDao = new PhoneRecordsDao(CustomerDetailActivity.this);
                        phoneRecordsDao.insert(phoneRecords);
                    }
                })
                .setNegativeButton("取消", null).create().show();

    }

    @Override
    public void onPermissionDenied() {
        super.onPermissionDenied();
    }

    /**
     * 按钮点击
     *
     * @param view 当前控件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_call:
                // An empty number, or one containing "*", is treated as no right to call: a toast
                // is shown and no permission is requested.
                if (TextUtils.isEmpty(customer.getPhone()) || customer.getPhone().contains("*")) {
                    ToastUtil.showLongToast(getApplicationContext(), "您没有权限操作！");
                    break;
                }
                requestPermissions("android.permission.READ_CALL_LOG", "android.permission.CALL_PHONE");
                break;
            case R.id.btn_send_message:
                //进入对应群聊天界面
                teamListPresenter.getTeam(customer.getId());
                break;
            case R.id.ll_operation_log:
                startCustomerRecordActivity();
                break;
            case R.id.tv_stage:
                // The stage screen returns the chosen stage in its "data" extra, read under
                // REQUEST_CHANGE_STAGE in onActivityResult.
                startActivityForResult(CustomerChangeStageFragment.newIntent(this, customer.getId(), customer.getStage()), REQUEST_CHANGE_STAGE);
                break;
        }
    }

    /**
     * A missing log or duration shows "0" of "0" at 0%; an empty num or total becomes "0"; the
     * rate is truncated to int. Bands: up to 49 red, 50 to 89 orange, 90 and above green. Example:
     * rate 49.9 becomes 49, red; 89.5 becomes 89, orange.
     */
    private void updateDurationView(OperationLog operationLog) {
        String num;
        String total;
        int percent;
        if (operationLog == null || operationLog.getDuration() == null) {
            num = "0";
            total = "0";
            percent = 0;
        } else {
            CustomerDetailProgress duration = operationLog.getDuration();
            num = TextUtils.isEmpty(duration.getNum()) ? "0" : duration.getNum();
            total = TextUtils.isEmpty(duration.getTotal()) ? "0" : duration.getTotal();
            percent = (int) duration.getRate();
        }
        binding.vHeader.tvDurationPercent.setText(getString(R.string.format_percent, percent));
        binding.vHeader.progressDuration.setProgress(percent);
        if (percent <= 49) {
            binding.vHeader.progressDuration.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_customer_detail_horizontal_red));
            binding.vHeader.tvDurationPercent.setTextColor(ContextCompat.getColor(this, R.color.c_ec6d71));
            binding.vHeader.tvDuration.setText(Html.fromHtml(getString(R.string.customer_detail_duration_ff5151, num, total)));
        } else if (percent <= 89) {
            binding.vHeader.progressDuration.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_customer_detail_horizontal_orange));
            binding.vHeader.tvDurationPercent.setTextColor(ContextCompat.getColor(this, R.color.c_ffab66));
            binding.vHeader.tvDuration.setText(Html.fromHtml(getString(R.string.customer_detail_duration_ff9b00, num, total)));
        } else {
            binding.vHeader.progressDuration.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_customer_detail_horizontal_green));
            binding.vHeader.tvDurationPercent.setTextColor(ContextCompat.getColor(this, R.color.c_91bb7b));
            binding.vHeader.tvDuration.setText(Html.fromHtml(getString(R.string.customer_detail_duration_37d014, num, total)));
        }
    }

    /**
     * Same defaults, truncation and 49/89 colour bands as updateDurationView, applied to the funds
     * bar and texts.
     */
    private void updateFundsView(OperationLog operationLog) {
        String num;
        String total;
        int percent;
        if (operationLog == null || operationLog.getFunds() == null) {
            num = "0";
            total = "0";
            percent = 0;
        } else {
            CustomerDetailProgress funds = operationLog.getFunds();
            num = TextUtils.isEmpty(funds.getNum()) ? "0" : funds.getNum();
            total = TextUtils.isEmpty(funds.getTotal()) ? "0" : funds.getTotal();
            percent = (int) funds.getRate();
        }
        binding.vHeader.tvFundsPercent.setText(getString(R.string.format_percent, percent));
        binding.vHeader.progressFunds.setProgress(percent);
        if (percent <= 49) {
            binding.vHeader.tvFunds.setText(Html.fromHtml(getString(R.string.customer_detail_funds_red, num, total)));
            binding.vHeader.tvFundsPercent.setTextColor(ContextCompat.getColor(this, R.color.c_ec6d71));
            binding.vHeader.progressFunds.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_customer_detail_horizontal_red));
        } else if (percent <= 89) {
            binding.vHeader.tvFunds.setText(Html.fromHtml(getString(R.string.customer_detail_funds_organe, num, total)));
            binding.vHeader.tvFundsPercent.setTextColor(ContextCompat.getColor(this, R.color.c_ffab66));
            binding.vHeader.progressFunds.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_customer_detail_horizontal_orange));
        } else {
            binding.vHeader.tvFundsPercent.setTextColor(ContextCompat.getColor(this, R.color.c_91bb7b));
            binding.vHeader.tvFunds.setText(Html.fromHtml(getString(R.string.customer_detail_funds_green, num, total)));
            binding.vHeader.progressFunds.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_customer_detail_horizontal_green));
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        // Only hiding is handled here; the spinner is shown by initView or by the user's swipe.
        if (!isShow) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    //获取操作日志
    @Override
    public void handlerOperationLog(OperationLog operationLog) {
        // Responses arriving while the activity finishes are dropped so no views of a closing
        // screen are touched.
        if (isFinishing()) return;
        mOperationLog = operationLog;
        if (operationLog != null) {
            long mStamp = operationLog.getTimestamp();   //这是时间戳
            // The timestamp is in seconds and Date takes milliseconds, so 86400 becomes
            // 86,400,000; the date is formatted in the device's default time zone.
            Date date = new Date(mStamp * 1000);
            String time = new SimpleDateFormat("yyyy-MM-dd").format(date);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The operator name and " : " take the primary colour; the content after it is grey.
            ssb.append(operationLog.getOperator())
                    .append(" : ");
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            String content = operationLog.getContent();
            if (content != null) {
                // Every "$" is removed from the content before it is shown; null content shows as
                // empty.
                content = content.replace("$", "");
            }
            SpannableString spannableContent = new SpannableString(content == null ? "" : content);
            spannableContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c66666)), 0, spannableContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(spannableContent);
            binding.tvOperationLog.setText(ssb);
            binding.tvOperationLog.setVisibility(View.VISIBLE);

            SpannableStringBuilder timeSsb = new SpannableStringBuilder();
            SpannableString spannableTime = new SpannableString(time);
            spannableTime.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c66666)), 0, spannableTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeSsb.append(spannableTime);
            binding.tvOperationLogDate.setText(timeSsb);
            binding.tvOperationLogDate.setVisibility(View.VISIBLE);
        } else {
            // Without a log both lines are cleared and hidden.
            binding.tvOperationLog.setText(null);
            binding.tvOperationLog.setVisibility(View.GONE);
            binding.tvOperationLogDate.setText(null);
            binding.tvOperationLogDate.setVisibility(View.GONE);
        }
        // Both bars update in either branch; a null log resets them to zero.
        updateDurationView(operationLog);
        updateFundsView(operationLog);
    }

    @Override
    public void handlerOperationLogFailed(String message) {
        if (isFinishing()) return;
        updateDurationView(null);
        updateFundsView(null);
    }

    //获取客户权限
    @Override
    public void handlerCustomerPermission(MyCustomerPermission customerPermission) {
        // A null answer is ignored and any earlier permission data is kept.
        if (customerPermission == null) {
            return;
        }
        myCustomerPermission = customerPermission;
        // The more menu is visible to admins, the department manager and the owner only.
        if (myCustomerPermission.isAdmin() || myCustomerPermission.getDeptManagerId() == mLoginUser.getUid() || myCustomerPermission.getOwnerId() == mLoginUser.getUid()) {
            menuMore.setVisible(true);
        } else {
            menuMore.setVisible(false);
        }
    }

    @Override
    public void handlerCustomerPermissionFailed(String message) {
        showLongToast(message);
    }

    @Override
    public void showLoadingDialog(boolean isShow) {
        if (isShow) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(CustomerDetailActivity.this);
                progressDialog.setMessage(getString(R.string.loading));
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    //修改关注状态
    @Override
    public void handlerConcerned(boolean isSuccess, String message) {
        if (isSuccess) {
            // Flips the local follow state after the server confirms and reports
            // ACTION_CONCERNED_CUSTOMER to the caller.
            customer.setConcernedType(customer.getConcernedType() == 1 ? (byte) 0 : (byte) 1);
            setConcernedView(customer.getConcernedType() == 1);
            Intent result = new Intent();
            result.putExtra(RESULT_ACTION, ACTION_CONCERNED_CUSTOMER);
            setResult(RESULT_OK, result);
        } else {
            showLongToast(message);
        }
    }

    //删除客户
    @Override
    public void handlerDelete(boolean isSuccess, String message) {
        // On success the caller gets ACTION_DELETE_CUSTOMER and this screen closes; on failure
        // only a toast appears.
        if (isFinishing()) return;
        if (isSuccess) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_ACTION, ACTION_DELETE_CUSTOMER);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showShortToast(message);
        }
    }

    //提示对话框--偏应用
    @Override
    public void showProgressDialog(boolean isShow) {
        // Reuses the same dialog field as showLoadingDialog; onDestroy dismisses it through this
        // method.
        if (isShow) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(CustomerDetailActivity.this);
                progressDialog.setMessage(getString(R.string.waiting));
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child results are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_RECORD_CODE:
                detailPresenter.getOperationLog(customer.getId());
                break;
            case REQUEST_RETURN_CODE:
                Intent result = new Intent();
                result.putExtra(RESULT_ACTION, ACTION_RETURN_CUSTOMER);
                setResult(RESULT_OK, result);
                finish();
                break;
            case REQUEST_CHANGE_STAGE:
                // Takes the new stage into the customer and header; the returned intent itself
                // becomes this activity's result.
                String stage = data.getStringExtra("data");
                customer.setStage(stage);
                binding.vHeader.tvStage.setText(stage);
                Intent intent = new Intent();
                intent.putExtra("data", stage);
                setResult(RESULT_OK, data);
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh works only when the app bar is fully expanded (offset 0); an offset such
        // as -120 disables it. The state is left alone while a refresh runs.
        if (!binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setEnabled(verticalOffset == 0);
        }
    }

    /**
     * Checks detailPresenter because onDestroy sets it to null.
     */
    public void updateOperationLog() {
        if (detailPresenter != null) {
            detailPresenter.getOperationLog(customer.getId());
        }
    }

    @Override
    public void onRefresh() {
        // Reloads the log and permissions, then the team tab and the related tab's score. The
        // casts depend on TabAdapter placing the related fragment at 0 and the team fragment at 1.
        detailPresenter.getOperationLog(customer.getId());
        loadCustomerPermission();
        ((CustomerDetailTeamFragment) mTabAdapter.getItem(1)).loadTeamDetail();
        ((CustomerDetailRelatedFragment) mTabAdapter.getItem(0)).updateScore();
    }

    //接受归档状态的数据
    @Override
    public void handlerUpdateStatusSuccess() {
        // Flips the archive flag from its current value, then shows the opposite menu item only if
        // its permission is granted, and always hides the item just used.
        if (customer.getIs_archive() == 0) {
            customer.setIs_archive(1);
            ToastUtil.showLongToast(getApplicationContext(), "归档成功！");
            boolean strCancel = showCancel();
            if (strCancel) {
                menuCancelPigenohole.setVisible(true);
            }
            menuDoPigeonhole.setVisible(false);
        } else {
            customer.setIs_archive(0);
            ToastUtil.showLongToast(getApplicationContext(), "取消归档成功!");
            boolean strDo = showDo();
            if (strDo) {
                menuDoPigeonhole.setVisible(true);
            }
            menuCancelPigenohole.setVisible(false);
        }
        // Makes onBackPressed return RESULT_OK so the caller can refresh its list.
        hasSetResult = true;

    }

    @Override
    public void handlerUpdateStatusFailed(String message) {
        ToastUtil.showLongToast(getApplicationContext(), message);
    }

    /**
     * 返回客户海
     */
    class ReturnSeaDialogListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // Confirming goes through returnCustomerSea, the same path as the menu item.
            returnCustomerSea();
        }
    }

    /**
     * 确认删除客户
     */
    class DeleteConfirmListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            // morePresenter is set here because this dialog is only reached from
            // onOptionsItemSelected, which creates it first.
            morePresenter.delete(customer.getId());
        }
    }

    /**
     * Listens for the "delGroupSuccess" broadcast registered in onCreate.
     */
    class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Cleared before uploading so that each confirmed call leads to a single upload on return.
        if (callBtnClicked) {
            callBtnClicked = false;
            PhoneRecordsDBUtil.updateNotCompleteDataThenUpload(this);
        }
    }

    /**
     * Keeps the fragment for each position in a SparseArray. getItem creates a fragment on first
     * use, and instantiateItem stores the one the fragment manager actually attaches, which may be
     * a restored instance, so onRefresh's getItem calls reach the live fragments.
     */
    private static class TabAdapter extends FragmentStatePagerAdapter {

        private SparseArray<Fragment> data;
        private Customer customer;


        TabAdapter(FragmentManager fm, Customer customer) {
            super(fm);
            this.customer = customer;
            data = new SparseArray<>(2);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = data.get(position);
            if (fragment == null) {
                // Only positions 0 and 1 exist, matching getCount; any other position would store
                // and return null.
                switch (position) {
                    case 0:
                        fragment = CustomerDetailRelatedFragment.newInstance(customer);
                        break;
                    case 1:
                        fragment = CustomerDetailTeamFragment.newInstance(customer);
                        break;
                }
                data.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object fragment = super.instantiateItem(container, position);
            data.put(position, (Fragment) fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page titles: 0 is the related tab, every other position the team tab.
            return position == 0 ? "相关" : "团队";
        }
    }
}
