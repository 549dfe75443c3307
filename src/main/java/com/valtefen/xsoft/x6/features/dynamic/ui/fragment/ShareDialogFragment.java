/*
 * Shows a bottom-sheet dialog that shares a Dynamic or DynamicCompany, passed as the "data"
 * argument, to in-app targets, Umeng social platforms, a QR code screen or the clipboard.
 * onCreateDialog inflates the layout and then calls initView and initData. initView wires up the
 * grid and the cancel button. initData unwraps the argument, uses shareMsg to walk back to the
 * original post of a forward chain, and builds grid items from the optional "shareTypeList" keys.
 * The link lives in the url field: shareMsg sets it directly, or for type 0 the presenter's
 * handleGetSecretSucceed callback sets it later. onItemClick dispatches on each item's type code
 * and then dismisses the dialog.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.ShareDailogBean;
import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicCompany;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicImage;
import com.valtefen.xsoft.x6.features.common.QRCodeCreateActivity;
import com.valtefen.xsoft.x6.features.dynamic.adpater.ShareDialogAdapter;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.PublishDynamicActivity;
import com.valtefen.xsoft.x6.features.share.presenter.ISharePresenter;
import com.valtefen.xsoft.x6.features.share.presenter.SharePresenter;
import com.valtefen.xsoft.x6.features.share.ui.activity.ShareToChatActivity;
import com.valtefen.xsoft.x6.features.share.ui.i.IShareView;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.valtefen.xsoft.x6.utils.H5Utils;
import com.android.common.util.ToastUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分享fragment
 */

@NBSInstrumented
public class ShareDialogFragment extends AppCompatDialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener, IShareView {

    /**
     * Root of layout_share, set in onCreateDialog; initView and initData look up children in it,
     * so they must run after inflation.
     */
    private View contentView;
    private GridView gvShare;
    private ShareDialogAdapter mAdapter;
    /**
     * Grid items in display order. initData rebuilds the list each time and hands it to
     * ShareDialogAdapter, and onItemClick reads items back from that adapter.
     */
    private List<ShareDailogBean> mList;
    /**
     * Root of the forward chain chosen by shareMsg; every share action reads it, so it must be set
     * before an item is clicked.
     */
    private BaseDynamic<?> mSharedDynamic;
    private ISharePresenter mPresenter;
    /**
     * Link that is shared, encoded as a QR code or copied. It is null until shareMsg or
     * handleGetSecretSucceed assigns it, and it is rewritten in place when "%23" is replaced.
     */
    private String url;
    private static final String TAG = "ShareDialogFragment";
    private ProgressDialog mProgressDialog;
    /**
     * Optional keys such as "qqF" or "copy" that limit which grid items appear; null or empty
     * means the default four entries.
     */
    private ArrayList<String> shareTypeList;

    /**
     * 获取dialog实例
     */
    public static ShareDialogFragment show(FragmentManager manager, BaseDynamic<?> dynamic) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        // The dynamic travels as a Parcelable under "data", which initData reads back with the
        // same key. No "shareTypeList" is stored, so the default four targets appear.
        bundle.putParcelable("data", dynamic);
        fragment.setArguments(bundle);
        // Shows the dialog with the class's simple name as tag and returns the instance.
        fragment.show(manager, ShareDialogFragment.class.getSimpleName());
        return fragment;
    }

    /**
     * Same as the two-argument show, but also stores the target keys under "shareTypeList".
     * Passing null or an empty list gives the default grid.
     */
    public static ShareDialogFragment show(FragmentManager manager, BaseDynamic<?> dynamic, ArrayList<String> shared_type) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", dynamic);
        bundle.putStringArrayList("shareTypeList", shared_type);
        fragment.setArguments(bundle);
        fragment.show(manager, ShareDialogFragment.class.getSimpleName());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this fragment as its IShareView, so results come back through
        // handleGetSecretSucceed, handleGetSecretFailed and showProgress. shareMsg needs the
        // presenter to exist before it can submit.
        mPresenter = new SharePresenter(this);

        // Runtime permissions exist only from API 23, so older devices skip the request. The
        // request goes through the host activity with code 123, so the result reaches the
        // activity, not this fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(getActivity(), mPermissionList, 123);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Nullable
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The view is built here rather than in onCreateView, so initView and initData run each
        // time the dialog is created.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), getTheme());
        contentView = View.inflate(getContext(), R.layout.layout_share, null);
        dialog.setContentView(contentView);
        // Order matters: initView sets gvShare, which initData needs in order to attach the
        // adapter.
        initView();
        initData();
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume " + mSharedDynamic);
    }

    /**
     * 设置UIView的属性
     */
    private void initView() {
        // These checks run only when the WeChat client is installed. They start OAuth verification
        // for WeChat and for WeChat Moments when the WeChat platform already reports
        // authorization, and the results go to umAuthListener.
        UMShareAPI api = UMShareAPI.get(getContext().getApplicationContext());
        if (api.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
            if (api.isAuthorize(getActivity(), platform)) {
                api.doOauthVerify(getActivity(), platform, umAuthListener);
            }
            SHARE_MEDIA platformFriend = SHARE_MEDIA.WEIXIN_CIRCLE;
            if (api.isAuthorize(getActivity(), platform)) {
                api.doOauthVerify(getActivity(), platformFriend, umAuthListener);
            }
        }
        // Grid clicks go to onItemClick, and the cancel button goes to onClick, which only
        // dismisses.
        gvShare = contentView.findViewById(R.id.gridview_share);
        gvShare.setOnItemClickListener(this);
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    /**
     * 解析从上一界面传入的数据并初始化gridview
     */
    private void initData() {

        // The argument is read untyped so that instanceof can choose between Dynamic and
        // DynamicCompany. Any other type skips shareMsg and leaves url and mSharedDynamic null,
        // but the grid is still built.
        Object obj = getArguments().getParcelable("data");
        shareTypeList = getArguments().getStringArrayList("shareTypeList");
        if (obj instanceof Dynamic) {
            Dynamic dynamic = getArguments().getParcelable("data");
            if (dynamic == null) {
                dismiss();
                return;
            }
            shareMsg(dynamic);
        } else if (obj instanceof DynamicCompany) {
            DynamicCompany company = (DynamicCompany) obj;
            if (company == null) {
                dismiss();
                return;
            }
            shareMsg(company);
        }


        // Without a filter, the grid gets the two in-app targets and the two WeChat targets, types
        // 0 to 3, in that order.
        if (shareTypeList == null || shareTypeList.size() == 0) {
            mList = new ArrayList<>();
            ShareDailogBean bean = new ShareDailogBean();
            bean.setDrawableId(R.drawable.ic_x_trends);
            bean.setType(0);
            bean.setTitle("云智装动态");
            mList.add(bean);
            bean = new ShareDailogBean();
            bean.setDrawableId(R.drawable.ic_x_friend);
            bean.setType(1);
            bean.setTitle("云智装好友");
            mList.add(bean);
            bean = new ShareDailogBean();
            bean.setDrawableId(R.drawable.umeng_socialize_wechat);
            bean.setType(2);
            bean.setTitle("微信好友");
            mList.add(bean);
            bean = new ShareDailogBean();
            bean.setDrawableId(R.drawable.umeng_socialize_wxcircle);
            bean.setType(3);
            bean.setTitle("微信朋友圈");
            mList.add(bean);
        } else {
            // With a filter, each known key adds one item in a fixed order, whatever order the
            // list has. Unknown keys are ignored, so a list with none of the known keys gives an
            // empty grid. Example: ["copy", "weChatF"] yields WeChat friend (type 2) and then copy
            // link (type 8).
            mList = new ArrayList<>();
            if (shareTypeList.contains("yzzZone")) {
                ShareDailogBean bean = new ShareDailogBean();
                bean.setDrawableId(R.drawable.ic_x_trends);
                bean.setType(0);
                bean.setTitle("云智装动态");
                mList.add(bean);
            }
            if (shareTypeList.contains("yzzChat")) {
                ShareDailogBean bean = new ShareDailogBean();
                bean.setDrawableId(R.drawable.ic_x_friend);
                bean.setType(1);
                bean.setTitle("云智装好友");
                mList.add(bean);
            }
            if (shareTypeList.contains("weChatF")) {
                ShareDailogBean bean = new ShareDailogBean();
                bean.setDrawableId(R.drawable.umeng_socialize_wechat);
                bean.setType(2);
                bean.setTitle("微信好友");
                mList.add(bean);
            }
            if (shareTypeList.contains("weChatZone")) {
                ShareDailogBean bean = new ShareDailogBean();
                bean.setDrawableId(R.drawable.umeng_socialize_wxcircle);
                bean.setType(3);
                bean.setTitle("微信朋友圈");
                mList.add(bean);
            }
            if (shareTypeList.contains("qqF")) {
                ShareDailogBean bean = new ShareDailogBean();
                bean.setDrawableId(R.drawable.umeng_socialize_qq);
                bean.setType(4);
                bean.setTitle("QQ好友");
                mList.add(bean);
            }
            if (shareTypeList.contains("qqZone")) {
                ShareDailogBean bean = new ShareDailogBean();
                bean.setDrawableId(R.drawable.umeng_socialize_qzone);
                bean.setType(5);
                bean.setTitle("QQ空间");
                mList.add(bean);
            }
            if (shareTypeList.contains("sinaWb")) {
                ShareDailogBean bean = new ShareDailogBean();
                bean.setDrawableId(R.drawable.umeng_socialize_sina);
                bean.setType(6);
                bean.setTitle("微博");
                mList.add(bean);
            }
            if (shareTypeList.contains("qrCode")) {
                ShareDailogBean bean = new ShareDailogBean();
                bean.setDrawableId(R.drawable.ic_qr_code);
                bean.setType(7);
                bean.setTitle("二维码");
                mList.add(bean);
            }
            if (shareTypeList.contains("copy")) {
                ShareDailogBean bean = new ShareDailogBean();
                bean.setDrawableId(R.drawable.ic_copy_link);
                bean.setType(8);
                bean.setTitle("复制链接");
                mList.add(bean);
            }

        }
        // The type codes set above are the cases that onItemClick switches on.
        mAdapter = new ShareDialogAdapter(mList, getActivity());
        gvShare.setAdapter(mAdapter);
    }

    /**
     * 合并分享参数
     */
    private void shareMsg(BaseDynamic<?> baseDynamic) {

        // 找到最初被转发的动态
        boolean continued = true;
        // Follows getOriginal until it returns null, so a forward of a forward shares the first
        // post in the chain.
        while (continued) {
            if (baseDynamic.getOriginal() != null) {
                baseDynamic = baseDynamic.getOriginal();
                continue;
            }
            continued = false;
        }
        mSharedDynamic = baseDynamic;

        // Non-zero types get a link right away. Type 1001 Dynamics use their own url, other
        // Dynamics get a portal link from H5Utils built from id, tk and type, and DynamicCompany
        // uses its own url. Type 0 has no link yet: the presenter asks for a secret, and url stays
        // null until handleGetSecretSucceed builds it.
        if (mSharedDynamic.getType() != 0) {
            if (mSharedDynamic instanceof Dynamic) {
                Dynamic dynamic = (Dynamic) mSharedDynamic;
                if (dynamic.getType() == 1001) {
                    url = dynamic.getUrl();
                } else {
                    url = H5Utils.getSharedPortal(dynamic.getId(), dynamic.getTk(), dynamic.getType()).toString();
                }
            } else if (mSharedDynamic instanceof DynamicCompany) {
                DynamicCompany company = (DynamicCompany) mSharedDynamic;
                url = company.getUrl();
            }
        } else {
            mPresenter.submitShareInfo(mSharedDynamic.getId(), mSharedDynamic.getTimestamp());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button registers this listener, so any click here just closes the
        // dialog.
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item decides the action, not the position, because a filtered grid does not
        // map positions to fixed types.
        final ShareDailogBean bean = (ShareDailogBean) mAdapter.getItem(position);
        // Turns each encoded "%23" back into '#' before any target sees the link, so ".../a%23b"
        // becomes ".../a#b". shareToWeiXin repeats the step and then finds nothing left to change.
        if (!TextUtils.isEmpty(url) && url.contains("%23")) {
            url = url.replace("%23", "#");
        }
        switch (bean.getType()) {
            case 0:
                // 云智装动态
                startActivity(PublishDynamicActivity.newShareToDynamicIntent(getContext(), mSharedDynamic));
                break;
            case 1:
                // 云智装好友
                startActivity(ShareToChatActivity.newSendDynamicIntent(getContext(), mSharedDynamic));
                break;
            // Cases 2 to 6 all go through shareToWeiXin with different Umeng platforms, which
            // include QQ, Qzone and Weibo despite the method name.
            case 2:
                shareToWeiXin(SHARE_MEDIA.WEIXIN);
                break;
            case 3:
                shareToWeiXin(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 4:
                shareToWeiXin(SHARE_MEDIA.QQ);
                break;
            case 5:
                shareToWeiXin(SHARE_MEDIA.QZONE);
                break;
            case 6:
                shareToWeiXin(SHARE_MEDIA.SINA);
                break;
            // The QR screen receives the link as the "url" extra. For a type 0 dynamic it is null
            // if the secret request has not returned yet.
            case 7:
                Intent intent = new Intent(getActivity(), QRCodeCreateActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case 8:
                // Uses ClipboardManager's text-only setText to place the link on the clipboard.
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(url);
                ToastUtil.showLongToast(getActivity(), "复制成功");
                break;
        }
        // Dismisses for every type, including the Umeng ones. Their results then reach
        // umShareListener after the dialog closes, and the listener checks getActivity before
        // showing a toast.
        dismiss();
    }

    /**
     * 友盟分享
     *
     * @param media 分享平台
     */
    private void shareToWeiXin(SHARE_MEDIA media) {

        // Builds a UMWeb card whose title, description and thumbnail come from mSharedDynamic
        // according to its type, with url as the link.
        UMImage image = null;
        CharSequence textContent = "";
        String desc = "";
        ArrayList<String> dynamicImages = mSharedDynamic.getImgs();
        // Default title is nickname plus app name plus a fixed suffix; the branches below may
        // replace it.
        String title = mSharedDynamic.getNickname() + getString(R.string.app_name) + "动态";

        // Type 0 uses the content as text and the first image as thumbnail. That element is
        // checked at runtime: a String is parsed as the address directly. Anything else is
        // round-tripped through Gson into DynamicImage, and FrescoUtil resolves its "thumb"
        // variant.
        if (mSharedDynamic.getType() == 0) {
            textContent = mSharedDynamic.getContent();
            if (dynamicImages != null && dynamicImages.size() > 0) {

                Object obj = dynamicImages.get(0);
                if (obj instanceof String) {

                    image = new UMImage(getContext(), String.valueOf(Uri.parse(obj.toString())));
                } else {

                    Gson g = new Gson();
                    String json = new Gson().toJson(obj);
                    DynamicImage img = g.fromJson(json, DynamicImage.class);
                    image = new UMImage(getContext(), String.valueOf(FrescoUtil.getImageUri(img.getImg(), "thumb")));
                }

            }
        } else {

            if (mSharedDynamic instanceof Dynamic) {
                if (mSharedDynamic.getType() == 1001) {
                    title = ((Dynamic) mSharedDynamic).getTitle();
                    textContent = ((Dynamic) mSharedDynamic).getContent();
                    desc = ((Dynamic) mSharedDynamic).getDesc();
                    // For type 1001, a missing img is filled by copying img_url into it, which
                    // changes the shared object. imgUrl is tried only when both img and img_url
                    // are absent.
                    if (((Dynamic) mSharedDynamic).getImg() == null && ((Dynamic) mSharedDynamic).getImg_url() != null) {
                        ((Dynamic) mSharedDynamic).setImg(((Dynamic) mSharedDynamic).getImg_url());
                    }
                    if (((Dynamic) mSharedDynamic).getImg() != null) {
                        image = new UMImage(getContext(), ((Dynamic) mSharedDynamic).getImg());
                    } else if (!TextUtils.isEmpty(((Dynamic) mSharedDynamic).getImgUrl())) {
                        image = new UMImage(getContext(), ((Dynamic) mSharedDynamic).getImgUrl());
                    }
                } else {
                    // Other Dynamic types use the app name plus a fixed suffix as title and the
                    // dynamic's title as text. The thumbnail is the first non-empty value of img,
                    // imgUrl and img_url.
                    title = getString(R.string.app_name) + "知识库";
                    textContent = ((Dynamic) mSharedDynamic).getTitle();
                    String img_url = ((Dynamic) mSharedDynamic).getImg();
                    if (TextUtils.isEmpty(img_url)) {
                        img_url = ((Dynamic) mSharedDynamic).getImgUrl();
                    }
                    if (TextUtils.isEmpty(img_url)) {
                        img_url = ((Dynamic) mSharedDynamic).getImg_url();
                    }
                    if (!TextUtils.isEmpty(img_url)) {
                        image = new UMImage(getContext(), img_url);
                    }
                }
            } else if (mSharedDynamic instanceof DynamicCompany) {
                title = ((DynamicCompany) mSharedDynamic).getTitle();
                textContent = ((DynamicCompany) mSharedDynamic).getContent();
                // DynamicCompany always gets an image built from img_url, with no emptiness check.
                image = new UMImage(getContext(), ((DynamicCompany) mSharedDynamic).getImg_url());
            }
        }

        if (!TextUtils.isEmpty(url) && url.contains("%23")) {
            url = url.replace("%23", "#");
        }
        UMWeb web = new UMWeb(url);
        web.setThumb(image);
        web.setTitle(title);
        // Uses the text content unless it is null or empty, and then falls back to desc, which
        // only the type 1001 branch sets; otherwise desc stays empty.
        web.setDescription(TextUtils.isEmpty(textContent) ? desc : textContent.toString());
        // Runs the share on the host activity and reports the outcome to umShareListener.
        new ShareAction(getActivity())
                .setPlatform(media)
                .setCallback(umShareListener)
                .withMedia(web)
                .share();

    }

    @Override
    public void handleGetSecretSucceed(String secret) {
        // Builds the type 0 link from the base URL with path static/H5/share.html and the id,
        // stamp and secret parameters. For example, id 42, stamp 1000 and secret s give
        // share.html?id=42&stamp=1000&secret=s.
        url = AppConstants.HttpConfig.BASE_HTTP_URL
                .newBuilder()
                .addPathSegments("static/H5/share.html")
                .addQueryParameter("id", String.valueOf(mSharedDynamic.getId()))
                .addQueryParameter("stamp", String.valueOf(mSharedDynamic.getTimestamp()))
                .addQueryParameter("secret", secret)
                .build().toString();
    }

    @Override
    public void handleGetSecretFailed(String errorMsg) {
        // Without a secret there is no link for type 0, so the error appears as a toast on the
        // application context and the dialog closes.
        ToastUtil.showLongToast(getContext().getApplicationContext(), errorMsg);
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Hides any progress dialog and releases the presenter before destruction, dropping the
        // reference afterwards.
        showProgress(false);
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean loading) {
        // The ProgressDialog is created once and reused. Back cancels it, but touching outside
        // does not. Hiding it when none was ever created does nothing.
        if (loading) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setMessage(getString(R.string.waiting));
                mProgressDialog.setCancelable(true);
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * On success or error the listener shows a toast and dismisses; on cancel it only shows a
     * toast; on start it does nothing. Each callback checks getActivity because it can arrive
     * after the fragment is detached.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (getActivity() != null) {
                ToastUtil.showToast(getContext().getApplicationContext(), "分享成功");
                dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (getActivity() != null) {
                ToastUtil.showToast(getContext().getApplicationContext(), "分享失败");
                dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (getActivity() != null) {
                ToastUtil.showToast(getContext().getApplicationContext(), "分享取消");
            }
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    /**
     * Only onError acts. WeChat client-missing and unsupported errors are matched by the
     * exception's simple class name and shown as a toast.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Other exception types get no toast, only the log line below.
            String type = t.getClass().getSimpleName();
            switch (type) {
                case "WechatClientNotExistException": // 微信客户端不存在
                case "WechatTimelineNotSupportedException": // 微信朋友圈不支持
                case "WechatFavoriteNotSupportedException": // 微信收藏不支持
                    ToastUtil.showShortToast(getContext().getApplicationContext(), "微信分享授权失败");
                    break;
            }
            Log.w(TAG, "微信分享授权失", t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };
}
