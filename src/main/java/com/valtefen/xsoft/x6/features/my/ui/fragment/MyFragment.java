/*
 * Builds the user's own page: name, gender icon, avatar, current business name and business count,
 * and an on/off-duty switch for customer service. BusinessPresenter loads the business list and
 * the customer-service info and answers through handleBusiness and the handleCustomerService
 * callbacks. CustomerServicePresenter sends switch changes and answers through handleInOffSucess
 * and handleInOffFailed. Each onResume reloads the user and the local business count, then
 * initData fills the text and calls onRefresh, so every resume issues both presenter requests
 * again. The switch starts disabled in onCreateView and is enabled only when customer-service info
 * arrives. Its listener is detached whenever the code sets the checked state itself, so only user
 * toggles reach the presenter.
 */
package com.valtefen.xsoft.x6.features.my.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.FragmentMyBinding;
import com.valtefen.xsoft.x6.entity.CustomerServiceBean;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.features.crm.ui.activity.MyWebviewActivity;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmWebViewFragment;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.PersonalDynamicActivity;
import com.valtefen.xsoft.x6.features.main.CommonFragmentActivity;
import com.valtefen.xsoft.x6.features.my.presenter.BusinessPresenter;
import com.valtefen.xsoft.x6.features.my.presenter.CustomerServicePresenter;
import com.valtefen.xsoft.x6.features.my.ui.activity.EditMyInfoActivity;
import com.valtefen.xsoft.x6.features.my.ui.activity.SettingsActivity;
import com.valtefen.xsoft.x6.features.my.ui.activity.WaterSetActivity;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.H5Utils;
import com.valtefen.xsoft.x6.utils.SharePreferenceUtil;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MyFragment extends BaseFragment implements
        ClickHandlers,
        SwipeRefreshLayout.OnRefreshListener,
        BusinessPresenter.IBusinessView,
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        CustomerServicePresenter.ICustomerServiceInOffView {
    public NBSTraceUnit _nbs_trace;

    private FragmentMyBinding mBinding;
    private User mUser;
    /**
     * Created in onCreate with this fragment as its view. It serves both the business list and the
     * customer-service info requests.
     */
    private BusinessPresenter mPresenter;
    /**
     * Used only to send on/off-duty changes from the switch.
     */
    private CustomerServicePresenter customerPresenter;
    private boolean firstLoad = false;
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mPresenter = new BusinessPresenter(this);
        customerPresenter = new CustomerServicePresenter(this);
        // The first customer-service request is made at creation. onRefresh repeats it, together
        // with the business request, on every resume and pull-to-refresh.
        mPresenter.getCustomerServiceInfo();
        firstLoad = true;
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String className = "com.valtefen.xsoft.x6.features.my.ui.fragment.MyFragment" ;
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), className);
        super.onCreateView(inflater, container, savedInstanceState);

        // The binding is kept across view destruction. On a recreated view the old root is first
        // removed from its previous parent, because Android refuses to add a view that already has
        // a parent.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) mBinding.getRoot().getParent();
            if (parent != null) {
                parent.removeView(mBinding.getRoot());
            }
        }
        // These run on every view creation, so the switch is disabled again until fresh
        // customer-service info enables it.
        mBinding.vBusiness.setOnClickListener(this);
        mBinding.vItemCustomerService.switchInOff.setEnabled(false);
        mBinding.vItemCustomerService.switchInOff.setOnCheckedChangeListener(this);

        View root = mBinding.getRoot();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), container,className);
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        String className = "com.valtefen.xsoft.x6.features.my.ui.fragment.MyFragment" ;
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),className);
        super.onResume();
        // The user is read again on each resume, so changes saved on other screens show on return.
        mUser = DaoHelper.getUserDao().getLoginUser();
        // The local count is shown at once. handleBusiness later replaces it with the size of the
        // fetched list.
        long businessCount = DaoHelper.getBusinessDao().count();

        String gender = mUser.getGender();
        // A null or empty gender leaves the icon as it was. A value equal to the literal selects
        // the men icon, and any other non-empty value selects the women icon.
        if (!TextUtils.isEmpty(gender)) {
            mBinding.ivGender.setImageResource("男".equals(gender) ? R.drawable.ic_my_men : R.drawable.ic_my_women);
        }
        updateBusinessCount(businessCount);
        initData();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),className);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            // This button is visible only when there is more than one business (see
            // updateBusinessCount).
            case R.id.btn_management:
                startActivity(CommonFragmentActivity.newIntent(getContext(), SwitchBusinessFragment.class));
                break;
            case R.id.btn_watch:
                Log.i("v", "v_business");
                SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(getContext(), "shared_data");
                // The business list comes from the "shared_data" preferences as a JSON string. A
                // null or empty string leaves businessId at -1, so nothing opens.
                String businessesStr = sharePreferenceUtil.getBusinsessList() ;
                long businessId = -1L ;
                if (businessesStr != null && !businessesStr.equals("")) {
                    List<Business> businessList = businessesFromJson(businessesStr);
                    //获取当前标签
                    String currentName = UserPreference.getInstance().getBusinessName() ;
                    // The loop does not stop at the first match, so with duplicate names the last
                    // one wins. Example: for [A id 3, B id 5, A id 8] and current name A,
                    // businessId becomes 8.
                    for (Business business:businessList ) {
                        if (currentName != null && currentName.equals(business.getName())) {
                            businessId = business.getId() ;
                        }
                    }
                }
                // -1 marks "no business matched the current name". Only a match opens that
                // business's H5 detail page.
                if (businessId != -1L) {
                    startActivity(CrmWebViewFragment.newIntent(getActivity(), "", H5Utils.getCompanyH5Detail(businessId)));
                }
                break;
            case R.id.v_item_user:
                startActivity(new Intent(getContext(), EditMyInfoActivity.class));
                break;
            case R.id.v_item_water:
                startActivity(new Intent(getActivity(), WaterSetActivity.class));
                break;
            case R.id.v_item_dynamic:
                startActivity(PersonalDynamicActivity.newIntent(getContext(), getString(R.string.my),
                        AppPreference.getInstance().getLoginUserId()));
                break;
            case R.id.v_item_setting:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            // Opens a fixed help-center web page with its title. As the last case it needs no
            // break.
            case R.id.v_item_help_center:
                startActivity(MyWebviewActivity.newIntent(getContext(), "http://doc.example/help/app", "帮助中心"));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The TypeToken keeps the element type of the generic list, so Gson builds Business objects
     * instead of generic maps.
     */
    public List<Business> businessesFromJson(String json) {
        Type listType = new TypeToken<List<Business>>(){}.getType();
        Gson gson = new Gson();
        return (List<Business>) NBSGsonInstrumentation.fromJson(gson, json, listType);
    }

    private void initView() {
        mBinding.vToolbar.inflateMenu(R.menu.men_my);
        mBinding.vToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                NBSActionInstrumentation.onMenuItemClickEnter(item, this);
                // The edit menu item opens the same screen as the user row. Returning true marks
                // any menu click as handled.
                if (item.getItemId() == R.id.menu_edit) {
                     startActivity(new Intent(getContext(), EditMyInfoActivity.class));
                }
                NBSActionInstrumentation.onMenuItemClickExit();
                return true;
            }
        });
        mBinding.setOnClick(this);
        mBinding.refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Fills the name, the business name from UserPreference and the avatar, then requests fresh
     * data through onRefresh.
     */
    private void initData() {
        mBinding.tvUsername.setText(mUser.getNameOrNickname());
        UserPreference prefs = UserPreference.getInstance();
        String bussinessTag = prefs.getBusinessName() ;
        mBinding.tvBusinessName.setText(bussinessTag);
        FrescoUtil.loadThumbAvatar(mUser.getLogo(), mUser.getGender(), mBinding.avatar);
        onRefresh();
    }

    /**
     * Example: a count of 0 hides the business row and the management button. A count of 1 shows
     * the row with the plain label. A count of 3 also shows the button and puts 3 into the
     * formatted count text.
     */
    private void updateBusinessCount(long businessCount) {
        mBinding.vBusiness.setVisibility(businessCount == 0 ? View.GONE : View.VISIBLE);
        mBinding.btnManagement.setVisibility(businessCount > 1 ? View.VISIBLE : View.GONE);

        if (businessCount > 1) {
            mBinding.tvBusinessCount.setText(getString(R.string.format_my_business_count, businessCount));
        } else {
            mBinding.tvBusinessCount.setText(R.string.my_business);
        }
    }

    public void updateView() {
        // Without a context the fragment is detached, and the call does nothing.
        if (getContext() != null) {
            UserPreference prefs = UserPreference.getInstance();
            String businessName = prefs.getBusinessName();
            mBinding.tvBusinessName.setText(businessName);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void showProgress(boolean show) {
    }

    @Override
    public void onRefresh() {
        mPresenter.getBusiness();
        mPresenter.getCustomerServiceInfo();
    }

    @Override
    public void handleBusiness(ArrayList<Business> list) {
        // The callback can arrive after the fragment has left its activity. Views are then left
        // alone. A null list counts as 0 and hides the business row.
        if (null == getActivity()) {
            return;
        }
        updateBusinessCount(list == null ? 0L : (long) list.size());
    }

    @Override
    public void handleBusinessFailed(String message) {

    }

    @Override
    public void handleCustomerServiceSuccess(CustomerServiceBean bean) {
        if (bean != null) {
            AppPreference.getInstance().setKfName(bean.getNick_name());
            AppPreference.getInstance().setKfLogo(bean.getLogo());
            // The trimmed logo drops two characters at each end. Example: a 10-character value
            // gives substring(2, 8), the middle 6 characters. An empty logo leaves this empty.
            String keyServiceLogo = "" ;
            if (!TextUtils.isEmpty(bean.getLogo()) ) {
                int trimLength = 2;
                keyServiceLogo = bean.getLogo().substring(trimLength, bean.getLogo().length() - trimLength) ;
                AppPreference.getInstance().setKeyServiceLogo(keyServiceLogo);
            }
            // This is the only place the switch becomes enabled.
            mBinding.vItemCustomerService.switchInOff.setEnabled(true);
            mBinding.vItemCustomerService.llContainer.setVisibility(View.VISIBLE);
            mBinding.vItemCustomerService.setName(bean.getNick_name());
            // With no trimmed logo, the stored key logo is cleared and the default drawable is
            // shown instead.
            if (TextUtils.isEmpty(keyServiceLogo)) {
                AppPreference.getInstance().setKeyServiceLogo("");
                FrescoUtil.loadImageResourceId(R.drawable.pic_customer_servie_default, mBinding.vItemCustomerService.avatar);
            } else {
                FrescoUtil.loadImage(Uri.parse(keyServiceLogo), mBinding.vItemCustomerService.avatar);
            }
            // Status 1 means on duty; any other value is shown as off duty. The listener is off
            // meanwhile, so showing the loaded state sends no request.
            mBinding.vItemCustomerService.switchInOff.setOnCheckedChangeListener(null);
            if (bean.getStatus() == 1) {
                mBinding.vItemCustomerService.tvWorkState.setText("上班");
                mBinding.vItemCustomerService.switchInOff.setChecked(true) ;
            }else {
                mBinding.vItemCustomerService.tvWorkState.setText("下班");
                mBinding.vItemCustomerService.switchInOff.setChecked(false) ;
            }
            mBinding.vItemCustomerService.switchInOff.setOnCheckedChangeListener(this);
        }else {
            // With no info, the whole customer-service block is hidden.
            mBinding.vItemCustomerService.llContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleCustomerServiceFailed(String message) {
        // The block is hidden with a fixed failure message. The switch is not enabled here.
        ToastUtil.showLongToast(getContext(),"获取客服信息失败");
        mBinding.vItemCustomerService.llContainer.setVisibility(View.GONE);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            customerPresenter.setCustomerServiceInOff(1);
        }else {
            customerPresenter.setCustomerServiceInOff(0);
        }
    }

    @Override
    public void handleInOffSucess(String message) {
        ToastUtil.showLongToast(getContext(),message);
        // On success the label follows the switch's current state.
        setWorkState() ;
    }

    @Override
    public void handleInOffFailed(String message) {
        ToastUtil.showLongToast(getContext(),message);
        // The switch is flipped back to its state before the failed request, without sending
        // another one, and then the label is updated to match.
        mBinding.vItemCustomerService.switchInOff.setOnCheckedChangeListener(null);
        // Inverting the current state works because the failed request came from exactly one
        // toggle. Example: on to off fails, so the switch returns to on.
        mBinding.vItemCustomerService.switchInOff.setChecked(!mBinding.vItemCustomerService.switchInOff.isChecked()) ;
        mBinding.vItemCustomerService.switchInOff.setOnCheckedChangeListener(this);
       setWorkState() ;
    }

    /**
     * Sets the label from the switch state, using the same two literals as
     * handleCustomerServiceSuccess.
     */
    public void setWorkState() {
        if (mBinding.vItemCustomerService.switchInOff.isChecked()) {
            mBinding.vItemCustomerService.tvWorkState.setText("上班");
        }else {
            mBinding.vItemCustomerService.tvWorkState.setText("下班");
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        String className = "com.valtefen.xsoft.x6.features.my.ui.fragment.MyFragment" ;
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), className);
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), className);
    }
}
