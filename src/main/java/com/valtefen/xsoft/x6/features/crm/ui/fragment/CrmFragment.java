/*
 * Builds the CRM home tab: a header of waiting-item counters, grids of shortcut tiles, and a
 * looping banner carousel at the top. Three presenters feed it through the view callbacks.
 * CrmPresenter reports counts and permissions, BusinessPresenter reports the business list, and
 * WeChatBindPresenter reports the WeChat binding state. handleBusiness stores the business list as
 * JSON in shared preferences, and setBannersList reads it back to fill the static bannersList that
 * AdsAdapter pages over, with one extra page at each end so the pager can wrap. A tile click
 * builds a CrmItem, and doClick checks its permission before opening an activity, a fragment host
 * or a web page; the marketing tile first goes through the WeChat bind check.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.FragmentCrmBinding;
import com.valtefen.xsoft.x6.databinding.LayoutCrmTopAdsBinding;
import com.valtefen.xsoft.x6.entity.CustomerServiceBean;
import com.valtefen.xsoft.x6.entity.contacts.AppBanners;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.crm.CrmItem;
import com.valtefen.xsoft.x6.entity.crm.CrmPermissions;
import com.valtefen.xsoft.x6.entity.crm.CrmResponse;
import com.valtefen.xsoft.x6.features.checkin.ui.activity.CheckInActivity;
import com.valtefen.xsoft.x6.features.crm.presenter.CrmPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.IWeChatBindPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.WeChatBindPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.activity.CustomerSeaActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.CustomersStageActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.DispatchWorkersActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.MyCustomersActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.MyWebviewActivity;
import com.valtefen.xsoft.x6.features.crm.ui.i.ICrmView;
import com.valtefen.xsoft.x6.features.crm.ui.i.IWeChatBindView;
import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.valtefen.xsoft.x6.features.main.NoActionBarFragmentActivity;
import com.valtefen.xsoft.x6.features.my.presenter.BusinessPresenter;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.GuideUtils;
import com.valtefen.xsoft.x6.utils.ImageLoader;
import com.valtefen.xsoft.x6.utils.SharePreferenceUtil;
import com.valtefen.xsoft.x6.widget.AppSwipeRefreshLayout;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zxing.activity.CaptureActivity;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Presenter callbacks such as handlerGetCountsSuccess write straight into crmBinding, and
 * showProgress uses refreshLayout, so they depend on onCreateView having built the view.
 */
@NBSInstrumented
@SuppressWarnings({"FieldCanBeLocal", "ResultOfMethodCallIgnored"})
public class CrmFragment extends BaseFragment implements BusinessPresenter.IBusinessView, ICrmView
        , BaseRecyclerViewAdapter.OnItemClickListener
        , SwipeRefreshLayout.OnRefreshListener
        , View.OnClickListener, IWeChatBindView {

    // The scanner is started through the base activity's startActivityForResult, so the result for
    // this request code goes to that activity's onActivityResult rather than to this fragment.
    public static final int REQUEST_QR_CODE = 100;
    public NBSTraceUnit _nbs_trace;
    private CrmPresenter mPresenter;
    private BusinessPresenter businessPresenter;
    private LoadingView vLoading;
    private AppSwipeRefreshLayout refreshLayout;
    // Rebuilt from the role tree's function paths on each CRM response; the tile permission checks
    // in doClick query DaoHelper's stored permissions instead.
    private List<String> stringPermissions;
    // Cached root view. It survives view recreation, so bindings, listeners and the initial load
    // are set up only once per fragment instance.
    private View mContentView;
    private IWeChatBindPresenter bindPresenter;
    // Holds the marketing tile's item while the WeChat bind state is being fetched, so the bind
    // callbacks know which page to open.
    private CrmItem mCrmItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace start and the session begin/end calls wrap each lifecycle method for the
        // tracing library; they do not change the fragment's behaviour.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Presenters must exist before onCreateView, because initData calls onRefresh, which uses
        // mPresenter and businessPresenter at once.
        mPresenter = new CrmPresenter(getContext(), this);
        businessPresenter = new BusinessPresenter(this);
        bindPresenter = new WeChatBindPresenter(this);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // The first call inflates with no parent and attachToRoot false, then wires everything.
        // Later calls reuse the cached view, which may still be attached to the old container.
        if (mContentView == null) {
            crmBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_crm, null, false);
            // adsBinding is the included top-ads layout that holds the banner pager and its tab
            // indicator.
            adsBinding = crmBinding.crmItemAds;
            mContentView = crmBinding.getRoot();
            // initView must come first: it sets refreshLayout and the pager listener, which later
            // refresh callbacks and banner updates rely on.
            initView();
            initData();
            setWidthHeigth();
        } else {
            // Android throws if a view that already has a parent is added to another one, so the
            // cached view is first detached from its old container.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(),container,"com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmFragment");
        return mContentView;
    }

    // Sizes the banner pager to the full screen width at a 75:32 ratio. For example, a 1080 px
    // wide screen gives 1080 * 32 / 75 = 460 px, with the .8 truncated by integer division.
    private void setWidthHeigth() {

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeigth = dm.heightPixels;
        ViewGroup.LayoutParams layoutParams = adsBinding.vPager.getLayoutParams();
        layoutParams.width = screenWidth;
        // Multiplying before dividing keeps precision; width / 75 * 32 would truncate first,
        // giving 14 * 32 = 448 for 1080.
        layoutParams.height = (layoutParams.width * 32 / 75);
        adsBinding.vPager.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmFragment");
        super.onResume();
        // mPresenter is nulled in onDestroy, hence the guard.
        if (mPresenter != null) {
            mPresenter.getCounts();
        }
        // adsAdapter exists only after handleBusiness has received a non-empty list at least once,
        // so banner refresh is skipped until then. The banners are rebuilt because the selected
        // business may have changed while the tab was paused.
        if (bannersList != null && adsAdapter != null) {
            setBannersList();
            initIndicator();
            // With one banner the pager is parked on page 0 with no autoscroll. Otherwise
            // autoscroll restarts and onRefresh reloads everything, so a full reload on resume
            // happens only in the multi-banner case.
            if (bannersList.size() == 1) {
                adsBinding.vPager.setCurrentItem(0, false);
            } else {
                startScroll();
                onRefresh();
            }
        }
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.valtefen.xsoft.x6.features.crm.ui.fragment.CrmFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
        // Cancels the pending autoscroll so it does not keep posting page changes while the tab is
        // not shown.
        stopScroll();
        // Window.setStatusBarColor exists only from Lollipop on. This resets the status bar to the
        // theme colour, overriding any banner-derived colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
        }
    }

    private LayoutCrmTopAdsBinding adsBinding;
    private FragmentCrmBinding crmBinding;
    // Looks up the refresh and loading views, makes this fragment the swipe-refresh listener, and
    // installs a page listener that keeps the tab indicator and autoscroll in step with the pager.
    private void initView() {
        refreshLayout = (AppSwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        vLoading = (LoadingView) mContentView.findViewById(R.id.v_loading);


        refreshLayout.setOnRefreshListener(this);
        setAdapter(null);

        adsBinding.vPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                int _position = position;
                // Pager pages include the two wrap pages, so the page is reduced modulo the banner
                // count to pick an indicator tab. With 3 banners, pages 1, 2 and 3 map to tabs 1,
                // 2 and 0. The zero check avoids a modulo by zero.
                if (adsAdapter.getSize() == 0) {
                    _position = 0;
                } else {
                    _position = position % adsAdapter.getSize();
                }
                TabLayout.Tab tab = adsBinding.vIndicator.getTabAt(_position);
                if (tab != null) {
                    tab.select();
                }
                // Every settled selection, whether by swipe, autoscroll or a wrap jump,
                // reschedules autoscroll for 3 seconds after that page appeared.
                startScroll();
                currentPos = _position;
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Dragging or settling cancels autoscroll, so it cannot jump the page under the
                // user's finger; onPageSelected starts it again.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    stopScroll();
                }
            }
        });
    }

    // Last indicator tab selected, -1 until the first page selection.
    int currentPos = -1;

    // Shows a two-page newbie guide. Page one highlights the construction-management tile, and its
    // button advances to the second page. Page two highlights the my-customers tile, and its
    // button closes the guide, opens that tile and reports guide "A". alwaysShow(true) shows it on
    // every call, and setEverywhereCancelable(false) means only the buttons move it on.
    public void startGuide() {
        NewbieGuide.with(this)
                .setLabel("crmFragment")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mContentView.findViewById(R.id.ll_construction_manage), HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.guide_page_contruction_manage)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                View ivIknow = view.findViewById(R.id.iv_i_know);
                                ivIknow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        // Index 1 is the second page added to this builder.
                                        controller.showPage(1);
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mContentView.findViewById(R.id.ll_my_customers), HighLight.Shape.CIRCLE)
                        .setLayoutRes(R.layout.guide_page_my_customer)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                View ivIknow = view.findViewById(R.id.iv_i_know);
                                ivIknow.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NBSActionInstrumentation.onClickEventEnter(v, this);
                                        controller.remove();
                                        // Permission is checked first, so a user without it simply
                                        // sees the guide close instead of the denial toast that
                                        // doClick would show.
                                        if(DaoHelper.getCrmPermissionsDao().isPermissions("/m/customer")){
                                            // The tile is opened through the normal onClick path,
                                            // so the same CrmItem, permission check and launch
                                            // logic apply.
                                            CrmFragment.this.onClick(mContentView.findViewById(R.id.ll_my_customers));
                                        }
                                        GuideUtils.uploadGuideMsg("A");
                                        NBSActionInstrumentation.onClickEventExit();
                                    }
                                });
                            }
                        }))
                .show();
    }

    // Rebuilds the indicator with one tab per real banner; getSize is used rather than getCount,
    // so the two wrap pages get no dot.
    private void initIndicator() {
        adsBinding.vIndicator.removeAllTabs();
        for (int i = 0, size = adsAdapter.getSize(); i < size; i++) {
            TabLayout.Tab tab = adsBinding.vIndicator.newTab();
            ImageView imageView = new ImageView(adsBinding.getRoot().getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) adsBinding.getRoot().getResources().getDimension(R.dimen.circle_indicator_width), ViewGroup.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.TOP;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            // Lets the tab's selected state reach the image, so the selector drawable can show the
            // current banner's dot differently.
            imageView.setDuplicateParentStateEnabled(true);
            imageView.setImageResource(R.drawable.selector_crm_ads_indicator);
            tab.setCustomView(imageView);
            // After setCustomView the image's parent is the tab's own view. Its padding spaces the
            // dots, and disabling it stops taps on a dot from selecting a tab.
            ViewGroup parent = (ViewGroup) imageView.getParent();
            parent.setPadding(4, 0, 4, 0);
            parent.setEnabled(false);
            adsBinding.vIndicator.addTab(tab);
        }
    }

    // Created once by startScroll and reused; each post of it first removes any pending one.
    private Runnable mAdsRunnable;

    public void stopScroll() {
        if (mAdsRunnable != null) {
            adsBinding.getRoot().removeCallbacks(mAdsRunnable);
        }
    }

    // Schedules one page advance 3 seconds from now on the ads root view. Because any earlier post
    // is removed first, repeated calls from onResume and every page selection leave only one
    // pending advance.
    public void startScroll() {
        if (mAdsRunnable == null) {
            mAdsRunnable = new Runnable() {

                @Override
                public void run() {
                    int count = adsAdapter.getCount();
                    int size = adsAdapter.getSize();
                    int currentItem = adsBinding.vPager.getCurrentItem();
                    // The next page is the current page modulo the banner count plus one. With 3
                    // banners (5 pages), page 1 goes to 2 and page 2 goes to 3. Page 3 gives 3 % 3
                    // + 1 = 1, so it returns to page 1.
                    int position = currentItem % size;
                    position++;
                    if (position == 0) {
                        position = adsAdapter.getSize();
                    } else if (position >= adsAdapter.getCount() - 1) {
                        position = 1;
                    }
                    // Animates only when moving forward (currentItem < position), so the return
                    // from the last real page to page 1 is an instant jump rather than a backward
                    // slide.
                    adsBinding.vPager.setCurrentItem(position, currentItem < position);
                }
            };
        } else {
            adsBinding.getRoot().removeCallbacks(mAdsRunnable);
        }
        adsBinding.getRoot().postDelayed(mAdsRunnable, 3000);
    }

    // Loads the banner image at a list index, not a pager page, through ImageLoader. If a bitmap
    // comes back, it runs Palette asynchronously and colours the status bar with the vibrant
    // swatch, defaulting to colorPrimaryDark.
    private void changeStatusBarColor(int position) {
        if (adsAdapter == null) {
            return;
        }
        if (adsBinding.vPager == null) {
            return;
        }
        ImageLoader imageLoader = new ImageLoader();
        Bitmap bitmap = imageLoader.getImageByAsyncTask("https://files.example/file/read/" + bannersList.get(position).getId() + "," + bannersList.get(position).getSecret() + ",common");
        // With no bitmap the status bar keeps whatever colour it has.
        if (bitmap == null) {
            return;
        }
        Palette.Builder p = new Palette.Builder(bitmap);
        // Palette scales the bitmap down to about 16 pixels of area before analysing it, which
        // makes generation cheap but the colour coarse.
        p.resizeBitmapArea(16);
        p.generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                int defaultColor = ContextCompat.getColor(adsBinding.vPager.getContext(), R.color.colorPrimaryDark);
                int vibrant = palette.getVibrantColor(defaultColor);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = AppUtils.getActivity(adsBinding.vPager.getContext()).getWindow();
                    window.setStatusBarColor(vibrant);
                }
            }
        });
    }

    // Shows today's day of the month on the work-report tile and subscribes to business changes.
    // It then starts the first load and makes this fragment the click listener for every tile, so
    // all tile clicks go through onClick.
    private void initData() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Concatenating with "" makes a String; passing the int to setText would make Android
        // treat it as a string resource id.
        crmBinding.crmItemFooter.tvWorkReport.setText(day + "");


        // Paired with the unregister call in onDestroy; without it, the preference singleton would
        // keep calling into a destroyed fragment.
        UserPreference.getInstance().registerChangeListener(mUserPreferenceChangeListener);

        onRefresh();

        crmBinding.crmItemHeader.llWaitingTask.setOnClickListener(this);
        crmBinding.crmItemHeader.llWaitingAudit.setOnClickListener(this);
        crmBinding.crmItemHeader.llWaitingRead.setOnClickListener(this);
        crmBinding.crmItemHeader.llQrcode.setOnClickListener(this);

        //body top
        crmBinding.crmItemBody.llMyCustomers.setOnClickListener(this);
        crmBinding.crmItemBody.llOrderCustomer.setOnClickListener(this);
        crmBinding.crmItemBody.llCustomerSea.setOnClickListener(this);
        crmBinding.crmItemBody.llExcapeCustomer.setOnClickListener(this);
        crmBinding.crmItemBody.llAudit.setOnClickListener(this);
        crmBinding.crmItemBody.llConstructionManage.setOnClickListener(this);
        crmBinding.crmItemBody.llDispatchWorker.setOnClickListener(this);
        //body bottom
        crmBinding.crmItemBodyBottom.llNotMeasureHouse.setOnClickListener(this);
        crmBinding.crmItemBodyBottom.llNotDesign.setOnClickListener(this);
        crmBinding.crmItemBodyBottom.llNotQuotedPrice.setOnClickListener(this);
        crmBinding.crmItemBodyBottom.llNotSignContract.setOnClickListener(this);
        crmBinding.crmItemBodyBottom.llNotAcceptanceCheck.setOnClickListener(this);

        //footer top
        crmBinding.crmItemFooterUp.llComplainManage.setOnClickListener(this);
        crmBinding.crmItemFooterUp.llFinance.setOnClickListener(this);
        crmBinding.crmItemFooterUp.llRepairManage.setOnClickListener(this);
        crmBinding.crmItemFooterUp.llStatisticAnalysis.setOnClickListener(this);
        //footer
        crmBinding.crmItemFooter.llCheckIn.setOnClickListener(this);
        crmBinding.crmItemFooter.llWorkReport.setOnClickListener(this);
        crmBinding.crmItemFooter.llTask.setOnClickListener(this);
        crmBinding.crmItemFooter.llConstructionLog.setOnClickListener(this);
        //footer bottom
        crmBinding.crmItemFooterBottom.llMarketingChange.setOnClickListener(this);
        crmBinding.crmItemFooterBottom.llKnowledge.setOnClickListener(this);
        crmBinding.crmItemFooterBottom.llBulidingPlaceManage.setOnClickListener(this);
        crmBinding.crmItemFooterBottom.llHousesManage.setOnClickListener(this);
        //footer bottom_extra_one
        crmBinding.crmItemFooterBottomExtraOne.llCrmNoticeRecourse.setOnClickListener(this);
    }

    @Override
    public void handleCrmPermissions(ArrayList<CrmItem> crmItems) {
        if (getContext() == null) {
            return;
        }
    }

    @Override
    public void handleCrmPermissionsFailed(String msg) {
        if (getContext() == null) {
            return;
        }
    }


    // Colours a stage counter: grey at zero, orange from just above zero up to 10, red above 10.
    // Values above 999 also replace the text with "999", so 1500 shows as a red "999" and 10 shows
    // orange.
    public void setTvColor(TextView tv, Double count) {
        if (count == 0) {
            tv.setTextColor(Color.parseColor("#666666"));
        } else if (count <= 10) {
            tv.setTextColor(Color.parseColor("#ff7919"));
        } else {
            tv.setTextColor(Color.parseColor("#f2381f"));
            // The cap overwrites whatever text was set before, so callers must set the formatted
            // number first.
            if (count > 999) {
                tv.setText("999");
            }
        }
    }

    // Same thresholds and 999 cap as setTvColor, for the header counters; only the zero colour is
    // darker.
    public void setTextColor(TextView tv, Double count) {
        if (count == 0.0) {
            tv.setTextColor(Color.parseColor("#1a1a1a"));
        } else if (count <= 10) {
            tv.setTextColor(Color.parseColor("#ff7919"));
        } else {
            tv.setTextColor(Color.parseColor("#f2381f"));
            if (count > 999) {
                tv.setText("999");
            }
        }
    }

    @Override
    public void handlerGetCrmResponse(CrmResponse crmResponse) {
        if (crmResponse != null) {
            // A null response leaves the previous list in place. Otherwise the list is replaced,
            // keeping one function path per role-tree entry in the server's order.
            List<CrmPermissions> crmPermissionses = crmResponse.getRoleTree();
            stringPermissions = new ArrayList<>();
            for (CrmPermissions permissions : crmPermissionses) {
                stringPermissions.add(permissions.getFuncPath());
            }
        }
    }

    @Override
    public void handlerGetCrmResponseFailed(String error) {
        ToastUtil.showLongToast(getActivity(), error);
    }

    // Counts arrive as Double values keyed by the same labels onClick gives the stage tiles and
    // header items; each key fills one counter's text and colour.
    @Override
    public void handlerGetCountsSuccess(LinkedTreeMap<String, Double> map) {
        if (map != null) {
            // A pattern of only '#' digits prints no trailing zeros or needless decimal point, so
            // 3.0 shows as "3" and 2.5 as "2.5".
            DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
            crmBinding.crmItemBodyBottom.tvNotMeasureHouse.setText(decimalFormat.format(map.get("量房")));
            crmBinding.crmItemBodyBottom.tvNotDesign.setText(decimalFormat.format(map.get("设计")));
            crmBinding.crmItemBodyBottom.tvNotQuotedPrice.setText(decimalFormat.format(map.get("报价")));
            crmBinding.crmItemBodyBottom.tvNotSignContract.setText(decimalFormat.format(map.get("合同")));
            crmBinding.crmItemBodyBottom.tvNotAcceptacneCheck.setText(decimalFormat.format(map.get("验收")));

            // Colour runs after the text is set because the colour helpers may replace the text
            // with the 999 cap.
            setTvColor(crmBinding.crmItemBodyBottom.tvNotMeasureHouse, map.get("量房"));
            setTvColor(crmBinding.crmItemBodyBottom.tvNotDesign, map.get("设计"));
            setTvColor(crmBinding.crmItemBodyBottom.tvNotQuotedPrice, map.get("报价"));
            setTvColor(crmBinding.crmItemBodyBottom.tvNotSignContract, map.get("合同"));
            setTvColor(crmBinding.crmItemBodyBottom.tvNotAcceptacneCheck, map.get("验收"));

            crmBinding.crmItemHeader.tvWaitingAudit.setText(decimalFormat.format(map.get("待我审批")));
            crmBinding.crmItemHeader.tvWaitingRead.setText(decimalFormat.format(map.get("待我批阅")));
            crmBinding.crmItemHeader.tvWaitingTask.setText(decimalFormat.format(map.get("待办任务")));

            setTextColor(crmBinding.crmItemHeader.tvWaitingAudit, map.get("待我审批"));
            setTextColor(crmBinding.crmItemHeader.tvWaitingRead, map.get("待我批阅"));
            setTextColor(crmBinding.crmItemHeader.tvWaitingTask, map.get("待办任务"));
        }
    }


    @Override
    public void handlerGetCountsFailed(String msg) {

    }

    @Override
    public void showProgress(boolean show) {
        // Only hiding acts here: it stops the swipe spinner. A show request does nothing, since
        // the spinner appears when the user swipes.
        if (show == false) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 处理刷新
     */
    @Override
    public void onRefresh() {
        // These are four separate requests whose results return through the view callbacks above;
        // the same path runs on first load, on swipe, and on resume when there are several
        // banners.
        mPresenter.getPermissions();
        mPresenter.getCounts();
        businessPresenter.getBusiness();
        mPresenter.loadCrmPermissions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the presenter makes onResume skip the count request for this instance.
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        // bindPresenter is always set in onCreate, so it needs no null check.
        bindPresenter.onDestroy();
        UserPreference.getInstance().unregisterChangeListener(mUserPreferenceChangeListener);
        // The receiver exists only if the user confirmed the bind dialog. It is unregistered
        // through the activity it was registered with.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(receiver.activity).unregisterReceiver(receiver);
        }
    }


    // Static, so it is shared by every instance and read directly by the static AdsAdapter. After
    // setBannersList it holds at least one entry, which keeps the modulo by its size nonzero in
    // the carousel code.
    public static List<AppBanners> bannersList = new ArrayList<>();
    // Null until the first non-empty business response; handleBusiness replaces it on each such
    // response.
    private AdsAdapter adsAdapter;
    private List<Business> businessList = new ArrayList<>();
    // A business switch reloads only the CRM permissions. The banners for the new business are
    // picked up when onResume calls setBannersList.
    private UserPreference.OnUserPreferenceChangeListener mUserPreferenceChangeListener = new UserPreference.OnUserPreferenceChangeListener() {

        @Override
        public void onBusinessChange(long id) {
            mPresenter.loadCrmPermissions();
        }
    };

    @Override
    public void handleBusiness(ArrayList<Business> list) {

        // A null or empty list is ignored, so the stored list and the current banners keep their
        // previous values.
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        Gson gson = new Gson();
        // The list is stored as JSON under the "shared_data" preferences, so setBannersList can
        // rebuild the banners later, even on resume, without a new request.
        String json = NBSGsonInstrumentation.toJson(gson,list);
        SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(getContext(), "shared_data");
        sharePreferenceUtil.setBusinsessList(json);

        // setBannersList must run before the new adapter is built, so the adapter's page cache is
        // sized from, and pages read, the refreshed static list.
        setBannersList();
        // A fresh adapter on every response drops the old adapter's cached page views; the
        // indicator is rebuilt afterwards because it counts through adsAdapter.
        adsAdapter = new AdsAdapter(getActivity());
        adsBinding.vPager.setAdapter(adsAdapter);
        initIndicator();
        Log.i("data", list.toString());
    }

    @Override
    public void handleBusinessFailed(String msg) {
        Log.i("m", msg);
    }

    @Override
    public void handleCustomerServiceSuccess(CustomerServiceBean customerService) {

    }

    @Override
    public void handleCustomerServiceFailed(String msg) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each tile id fills a CrmItem with a display name and either a target class or an H5
        // route, plus an optional permission path; an unmatched id leaves the item empty, and
        // doClick then does nothing.
        CrmItem crmItem = new CrmItem();
        switch (v.getId()) {
            //HeaderSection
            case R.id.ll_waiting_task:
                crmItem.setName("待办任务");
                crmItem.setPath("H5/#/task/todo");
                break;
            case R.id.ll_waiting_audit:
                crmItem.setName("待我审批");
                crmItem.setPath("H5/#/custom-approval/todo");
                break;
            case R.id.ll_waiting_read:
                crmItem.setName("待我批阅");
                crmItem.setPath("H5/#/work/report/todo");
                break;
            case R.id.ll_qrcode:
                crmItem.setName("工地扫码");
                Intent mqrIntent = new Intent(getActivity(), CaptureActivity.class);
                // Scanning bypasses doClick and its permission check entirely.
                getBaseActivity().startActivityForResult(mqrIntent, REQUEST_QR_CODE);
                // This early return must close the click trace itself, since the closing call at
                // the end of the method is skipped.
                NBSActionInstrumentation.onClickEventExit();
                return;
            //body1
            case R.id.ll_my_customers:
                crmItem.setName("我的项目");
                crmItem.setClazz(MyCustomersActivity.class);
                crmItem.setPermission("/m/customer");
                break;
            case R.id.ll_order_customer:
                crmItem.setName("预约线索");
                crmItem.setPath("H5/#/subscribe-customer");
                crmItem.setPermission("/m/subscribe-customer");
                break;
            case R.id.ll_customer_sea:
                crmItem.setName("公海池");
                crmItem.setClazz(CustomerSeaActivity.class);
                crmItem.setPermission("/m/customer_sea");
                break;
            case R.id.ll_excape_customer:
                crmItem.setName("逃单项目");
                crmItem.setClazz(EscapeCustomersFragment.class);
                crmItem.setPermission("/m/escape");
                break;
            case R.id.ll_audit:
                crmItem.setName("审批");
                crmItem.setPath("H5/#/custom-approval");
                crmItem.setPermission("/m/approval");
                break;
            case R.id.ll_construction_manage:
                crmItem.setName("施工管理");
                crmItem.setPath("H5/#/construction-manage");
                crmItem.setPermission("/m/construction-manage");
                break;
            case R.id.ll_dispatch_worker:
                crmItem.setName("未派工项目");
                crmItem.setClazz(DispatchWorkersActivity.class);
                crmItem.setPermission("/m/dispatched-worker");
                break;
            //body2
            case R.id.ll_not_measure_house:
                // Stage tiles set both a class and a path. doClick prefers the class, so they open
                // CustomersStageActivity, and the path travels inside the "data" extra.
                crmItem.setClazz(CustomersStageActivity.class);
                crmItem.setPermission("/m/customer/application/house-survey");
                crmItem.setName("量房");
                crmItem.setPath("H5/#/house-survey");
                break;
            case R.id.ll_not_design:
                crmItem.setClazz(CustomersStageActivity.class);
                crmItem.setPermission("/m/customer/application/design");
                crmItem.setPath("H5/#/design");
                crmItem.setName("设计");
                break;
            case R.id.ll_not_quoted_price:
                crmItem.setClazz(CustomersStageActivity.class);
                crmItem.setPermission("/m/customer/application/price");
                crmItem.setPath("H5/#/price");
                crmItem.setName("报价");
                break;
            case R.id.ll_not_sign_contract:
                crmItem.setClazz(CustomersStageActivity.class);
                crmItem.setPath("H5/#/contract");
                crmItem.setPermission("/m/customer/application/contract");
                crmItem.setName("合同");
                break;
            case R.id.ll_not_acceptance_check:
                crmItem.setClazz(CustomersStageActivity.class);
                crmItem.setPath("H5/#/acceptance");
                crmItem.setPermission("/m/customer/application/acceptance");
                crmItem.setName("验收");
                break;
            //footerSection
            case R.id.ll_complain_manage:
                crmItem.setName("投诉管理");
                crmItem.setPath("H5/#/complain");
                crmItem.setPermission("/m/complain");
                break;
            case R.id.ll_finance:
                crmItem.setName("财务收付");
                crmItem.setPath("H5/#/finance");
                crmItem.setPermission("/m/finance");
                break;
            case R.id.ll_repair_manage:
                crmItem.setName("报修管理");
                crmItem.setPath("H5/#/repair");
                crmItem.setPermission("/m/repair");
                break;
            case R.id.ll_statistic_analysis:
                crmItem.setName("统计分析");
                crmItem.setPath("H5/#/enterprise-report");
                crmItem.setPermission("/m/enterprise-report");
                break;
            //footer
            case R.id.ll_check_in:
                crmItem.setName("考勤");
                crmItem.setClazz(CheckInActivity.class);
                crmItem.setPermission("/m/CheckIn");
                break;
            case R.id.ll_work_report:
                crmItem.setName("工作报告");
                crmItem.setPath("H5/#/work/report");
                crmItem.setPermission("/m/workReport");
                break;
            case R.id.ll_task:
                crmItem.setName("任务");
                crmItem.setPath("H5/#/task");
                crmItem.setPermission("/m/task");
                break;
            case R.id.ll_construction_log:
                crmItem.setName("施工日志");
                crmItem.setPath("H5/#/construction-log");
                crmItem.setPermission("/m/construction-log");
                break;
            //footerBottom
            case R.id.ll_marketing_change:
                crmItem.setName("营销裂变");
                crmItem.setPath("H5/#/marketing");
                crmItem.setPermission("/m/marketing");
                break;
            case R.id.ll_knowledge:
                // The knowledge and notice tiles set no permission, so doClick opens them for
                // every user.
                crmItem.setName("知识库");
                crmItem.setPath("H5/#/knowledge");
                break;
            case R.id.ll_buliding_place_manage:
                crmItem.setName("工地直播");
                crmItem.setPath("H5/#/site-live");
                crmItem.setPermission("/m/site-live");
                break;
            case R.id.ll_houses_manage:
                crmItem.setName("楼盘管理");
                crmItem.setPath("H5/#/estate-management");
                crmItem.setPermission("/m/estate-management");
                break;

            //footerBottomExtraOne
            case R.id.ll_crm_notice_recourse:
                crmItem.setName("公告资源");
                crmItem.setPath("H5/#/notice");
                break;
            default:
                break;

        }
        // Every branch except the scanner ends here, so all permission and routing rules live in
        // doClick.
        doClick(crmItem);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void doClick(final CrmItem crmItem) {
        if (crmItem != null) {
            // A permission path, when present, must be granted in DaoHelper's stored permissions;
            // otherwise a toast is shown and nothing opens.
            if (crmItem.getPermission() != null && !DaoHelper.getCrmPermissionsDao().isPermissions(crmItem.getPermission())) {
                ToastUtil.showShortToast(getActivity(), "您没有权限执行此操作！");
                return;
            }

            Class clazz = crmItem.getClazz();
            if (clazz != null) {
                // Activity subclasses get the whole item as the "data" extra, while BaseFragment
                // subclasses, such as the escape-customers tile, are hosted by
                // NoActionBarFragmentActivity.
                if (Activity.class.isAssignableFrom(clazz)) {
                    Intent intent = new Intent(getContext(), clazz);
                    intent.putExtra("data", crmItem);
                    startActivity(intent);
                } else if (BaseFragment.class.isAssignableFrom(clazz)) {
                    startActivity(NoActionBarFragmentActivity.newIntent(getContext(), clazz));
                }
            } else if (crmItem.getPath() != null) {
                // Routing keys on the display name set by the marketing tile's case, so renaming
                // that label changes which path the click takes.
                if (crmItem.getName().equals("营销裂变")) {
                    mCrmItem = crmItem;
                    // The item is stashed before the asynchronous bind-state request, because the
                    // callbacks only receive a boolean or a message.
                    bindPresenter.getWeChatBindState();
                } else {
                    startActivity(CrmWebViewFragment.newIntent(getContext(), crmItem.getName(), crmItem.getPath()));
                }
            }
        }
    }

    // If WeChat is bound, the stashed page opens. If not, a dialog offers to bind: confirming
    // sends a WeChat auth request and waits for the local "WeChatLogin" broadcast, while
    // cancelling opens the page without binding.
    @Override
    public void handlerGetBindStateSuccess(boolean b) {
        if (b) {
            startActivity(CrmWebViewFragment.newIntent(getContext(), mCrmItem.getName(), mCrmItem.getPath()));

        } else {
            new AlertDialog.Builder(getBaseActivity())
                    .setTitle("提示")
                    .setMessage("您还没有绑定微信，是否绑定？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The receiver is created and registered once; a second confirmation
                            // reuses it, so the auth code is not delivered twice.
                            if (receiver == null) {
                                receiver = new WeChatBroadCastReceiver(getActivity());
                                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter("WeChatLogin"));
                            }
                            // The auth result does not come back here; it is broadcast locally
                            // with a "code" extra that the receiver passes to bindWeChat.
                            IWXAPI wxApi = MainApplication.mWxApi;
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo_test";
                            wxApi.sendReq(req);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(CrmWebViewFragment.newIntent(getContext(), mCrmItem.getName(), mCrmItem.getPath()));
                }
            }).create().show();
        }
    }

    // A failed bind-state lookup shows a bind-failure toast, and the marketing page is not opened.
    @Override
    public void handlerGetBindStateFailed(String errorMsg) {
        ToastUtil.showLongToast(getBaseActivity(), "微信绑定失败！");
    }

    @Override
    public void handlerBindWeChatSuccess(Object data) {
        ToastUtil.showLongToast(getBaseActivity(), "微信绑定成功！");
        // Relies on mCrmItem having been set by doClick before the bind flow started.
        startActivity(CrmWebViewFragment.newIntent(getContext(), mCrmItem.getName(), mCrmItem.getPath()));
    }

    @Override
    public void handlerBindWeChatFailed(String errorMsg) {

    }

    @Override
    public void onItemClick(View view, int index, int state) {
    }

    private void setAdapter(List<CrmItem> crmItems) {
    }

    // Reads the stored business JSON and, if present, clears the banners. It then copies the named
    // banners of every business whose name equals the current business name from UserPreference.
    // If the list ends up empty, including when nothing is stored and the list was empty, one
    // placeholder banner is added.
    public void setBannersList() {

        SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(getActivity(), "shared_data");
        String businessListJson = sharePreferenceUtil.getBusinsessList(); //业务模块列表
        if (businessListJson != null && !businessListJson.equals("")) {
            businessList = businessesFromJson(businessListJson);
            // The adapter is notified right after clearing, so the pager does not keep counting
            // pages for banners that are gone.
            bannersList.clear();
            if (adsAdapter != null) {
                adsAdapter.notifyDataSetChanged();
            }
            if (adsBinding.vPager != null) {
                // Detaches the pager's current pages, so the cached views that instantiateItem
                // adds again have no parent.
                adsBinding.vPager.removeAllViewsInLayout();
            }
            String businessName = UserPreference.getInstance().getBusinessName();
            for (Business business : businessList) {
                if (businessName != null && businessName.equals(business.getName())) {
                    //设置图片资源列表
                    for (AppBanners appBanners : business.getAppBannerses()) {
                        // Only banners with a non-empty name are kept, because instantiateItem
                        // uses the name as the image address.
                        if (!TextUtils.isEmpty(appBanners.getName())) {
                            bannersList.add(appBanners);
                        }
                    }
                    // Adapter and indicator are refreshed once per matching business; with
                    // duplicate business names the banners of each are appended.
                    if (bannersList != null && adsAdapter != null) {
                        adsAdapter.notifyDataSetChanged();
                        initIndicator();
                    }
                }
            }
        }
        //初始化资源列表
        if (bannersList == null || bannersList.size() == 0) {
            // A new list replaces the static reference; AdsAdapter reads the static field on every
            // call, so it sees the replacement.
            bannersList = new ArrayList<>();
            AppBanners appBanners = new AppBanners();
            appBanners.setHost("host");
            appBanners.setRf("rf");
            appBanners.setSecret("secret");
            appBanners.setName("name");
            bannersList.add(appBanners);
            if (adsAdapter != null) {
                adsAdapter.notifyDataSetChanged();
                initIndicator();
            }
        }
    }

    public List<Business> businessesFromJson(String object) {
        // The anonymous TypeToken subclass carries the generic type List<Business>, so Gson builds
        // Business objects instead of generic maps.
        Type listType = new TypeToken<List<Business>>() {
        }.getType();
        Gson gson = new Gson();
        return (List<Business>) NBSGsonInstrumentation.fromJson(gson,object, listType);
    }

    // Receives the WeChat auth code broadcast. It acts only when created with a MainActivity and
    // the code is non-empty, and then passes the code to every CrmFragment in that activity's
    // fragment manager, not just the fragment that registered it.
    private class WeChatBroadCastReceiver extends BroadcastReceiver {
        private Activity activity;

        public WeChatBroadCastReceiver(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            if (activity instanceof MainActivity) {
                if (!TextUtils.isEmpty(code)) {
                    FragmentManager manager = ((MainActivity) activity).getSupportFragmentManager();
                    List<Fragment> fragments = manager.getFragments();
                    for (Fragment f : fragments) {
                        if (f instanceof CrmFragment) {
                            ((CrmFragment) f).bindWeChat(code);
                        }
                    }
                }
            }
        }
    }

    private WeChatBroadCastReceiver receiver;

    // Hands the auth code to the bind presenter; the outcome returns through
    // handlerBindWeChatSuccess or handlerBindWeChatFailed.
    public void bindWeChat(String code) {
        bindPresenter.bindWeChat(code);
    }


    // Pages over the static bannersList with two extra wrap pages: page 0 repeats the last image
    // position and page size + 1 repeats the first. finishUpdate jumps from a wrap page to its
    // real twin without animation, so swiping seems endless.
    private static class AdsAdapter extends PagerAdapter {
        private Context context;
        /**
         * Caches one image view per pager page, so each page's view is built once and re-added
         * after destroyItem removes it.
         */
        private SparseArrayCompat<SimpleDraweeView> views = new SparseArrayCompat<>(bannersList.size());

        private AdsAdapter(Context context) {
            this.context = context;
        }

        public int getSize() {
            return bannersList.size();
        }

        @Override
        public int getCount() {
            // Two more than the banner count. For 3 banners the pages are 0 to 4; pages 1 to 3 are
            // real and 0 and 4 are wrap pages.
            return bannersList.size() + 2;
        }

        private AppBanners getItem(int position) {
            return bannersList.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            ViewPager _viewPager = (ViewPager) container;
            int position = _viewPager.getCurrentItem();

            Log.i("CrmViewHolder", "finishUpdate position " + position);
            // With 3 banners, landing on page 0 jumps to page 3 and landing on page 4 jumps to
            // page 1, each showing the same image as the wrap page it replaces.
            if (position == 0) {
                _viewPager.setCurrentItem(bannersList.size(), false);
            } else if (position >= getCount() - 1) {
                _viewPager.setCurrentItem(1, false);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object _view) {
            container.removeView((View) _view);

        }

        @Override
        public SimpleDraweeView instantiateItem(ViewGroup container, final int position) {
            // A reused view was removed from the pager in destroyItem, so it can be added again
            // here.
            SimpleDraweeView view = views.get(position);
            if (view == null) {
                // No fade and fit-centre scaling, so the wrap jump swaps between identical images
                // without a visible change.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(container.getResources())
                        .setFadeDuration(0)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .build();
                ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
                view = new SimpleDraweeView(container.getContext(), hierarchy);
                view.setLayoutParams(lp);
                views.put(position, view);
            }
            container.addView(view);
            // The image index is page modulo size. With 3 banners, page 0 gives 0 like page 3, and
            // page 4 gives 1 like page 1, which makes the wrap jumps seamless.
            final int _position = position % bannersList.size();
            String url = bannersList.get(_position).getName();
            // Without a name, a download address built from the banner's id and secret is used
            // instead.
            if (TextUtils.isEmpty(url)) {
                url = "https://files.example/file/read/" + bannersList.get(_position).getId() + "," + bannersList.get(_position).getSecret() + ",common";
            }
            FrescoUtil.loadImage(Uri.parse(url), view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // _position was captured when the page was built, and bannersList may have
                    // been cleared or replaced since, so the index is checked before use.
                    if (_position >= bannersList.size()) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    AppBanners crmItem = bannersList.get(_position);
                    // Banners with no link URL ignore clicks; otherwise the link opens in
                    // MyWebviewActivity through the activity context passed in by handleBusiness.
                    if (TextUtils.isEmpty(crmItem.getUrl())) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    String url = crmItem.getUrl();
                    Intent intent = new Intent(context, MyWebviewActivity.class);
                    intent.putExtra("url", url);
                    context.startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            return view;
        }
    }
}
