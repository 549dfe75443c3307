/*
 * Connects H5 pages to native screens. Each bridge method builds an AspectJ join point, packs
 * `this`, its arguments and that join point into its closure, and passes the closure to
 * runOnUiThread, which hands it to RunOnUiThreadAspect. Bodies that need a later answer store a
 * WebRequest in mCurrentWebView. These are photos, video, map location and the "location" data
 * request. onActivityResult, the video upload or the location listener then call the page back
 * through onExecuteCallback. The host forwards its onActivityResult here, calls onDestory when it
 * ends, and may set the login user and CRM permissions for onAppGetData. Only one request waits at
 * a time: a newer one replaces the stored callback.
 */
package com.valtefen.xsoft.x6.listener;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.baidu.location.LocationClient;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.PhoneRecordsDao;
import com.valtefen.xsoft.x6.entity.PhoneRecords;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.WebLocationBean;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.crm.CrmPermissions;
import com.valtefen.xsoft.x6.entity.crm.FileBean;
import com.valtefen.xsoft.x6.entity.crm.WebLocation;
import com.valtefen.xsoft.x6.entity.crm.WebMenuItem;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicCompany;
import com.valtefen.xsoft.x6.entity.video.VideoToH5dBean;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.crm.RunOnUiThreadAspect;
import com.valtefen.xsoft.x6.features.crm.ui.activity.CustomerDetailActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.FilePreviewActivity;
import com.valtefen.xsoft.x6.features.crm.ui.activity.UploadPictureActivity;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.PreviewDynamicImagesActivity;
import com.valtefen.xsoft.x6.features.dynamic.ui.activity.VideoPlayActivity;
import com.valtefen.xsoft.x6.features.dynamic.ui.fragment.ShareDialogFragment;
import com.valtefen.xsoft.x6.features.location.ui.activity.LocationActivity;
import com.valtefen.xsoft.x6.features.my.ui.activity.UserDetailActivity;
import com.valtefen.xsoft.x6.features.share.ui.activity.ShareToChatActivity;
import com.valtefen.xsoft.x6.utils.AppUtils;
import com.valtefen.xsoft.x6.videoeditor.ui.activity.VideoMainActivity;
import com.valtefen.xsoft.x6.videoeditor.view.NormalProgressDialog;
import com.android.common.activity.BaseActivity;
import com.android.common.entity.HttpResponse;
import com.android.common.util.JsonUtil;
import com.android.common.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The app side of the H5 pages, reached from JavaScript as window.app. WebView calls the
 * {@code @JavascriptInterface} methods on a background thread; each one is woven with
 * RunOnUiThreadAspect, which runs its body (the static {@code ..._aroundBodyN} method, reached
 * through the SimpleJsListener$AjcClosureN classes) later on the main thread. Arguments are JSON
 * texts; results go back by calling the JavaScript function the page named as "callback".
 */
public class SimpleJsListener implements OnJsListener {
    private static final String TAG = "SimpleJsListener";

    /**
     * Request codes that onActivityResult matches to route each screen's result. They must differ
     * from any other request code the host uses, because the host forwards its results here.
     */
    private static final int REQUEST_PHOTO = 0x3101;
    private static final int REQUEST_VIDEO = 0x3102;
    private static final int REQUEST_LOCATION = 0x3103;

    /** Passed to linkClosureAndJoinPoint as the woven code does: proceed() keeps this and target. */
    private static final int AROUND_FLAGS = 69648;

    /**
     * Builds every static join-point part below; the file name and class tie each signature to
     * SimpleJsListener.
     */
    private static final Factory FACTORY = new Factory("SimpleJsListener.java", SimpleJsListener.class);
    /**
     * One execution part per bridge method, built from its name and its parameter types and names
     * as colon-separated lists. onAppSubmitSuccess has two parts, one per overload.
     */
    private static final JoinPoint.StaticPart TJP_ON_APP_CANCEL = execution("onAppCancel", "", "");
    private static final JoinPoint.StaticPart TJP_ON_APP_LOADED = execution("onAppLoaded", "", "");
    private static final JoinPoint.StaticPart TJP_ON_APP_VIDEO = execution("onAppVideo", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_APP_LOCATION = execution("onAppLocation", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_APP_PHOTO = execution("onAppPhoto", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_PHONE_CALL = execution("onPhoneCall", "java.lang.String", "phone");
    private static final JoinPoint.StaticPart TJP_ON_CUSTOMER_DETAIL = execution("onCustomerDetail", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_FILE_DOWNLOAD = execution("onFileDownload", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_VIDEO_PLAY = execution("onVideoPlay", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_APP_SET_NAVI_BAR = execution("onAppSetNaviBar", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_APP_SESSION_TIMEOUT = execution("onAppSessionTimeout", "", "");
    private static final JoinPoint.StaticPart TJP_ON_APP_SUBMIT_SUCCESS = execution("onAppSubmitSuccess", "", "");
    private static final JoinPoint.StaticPart TJP_ON_APP_SUBMIT_SUCCESS_DATA = execution("onAppSubmitSuccess", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_APP_GET_DATA = execution("onAppGetData", "java.lang.String:java.lang.String", "type:callback");
    private static final JoinPoint.StaticPart TJP_ON_APP_CALL_PHONE = execution("onAppCallPhone", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_SEND_MESSAGE = execution("onSendMessage", "java.lang.String:long:java.lang.String:java.lang.String", "emUsername:uid:name:logo");
    private static final JoinPoint.StaticPart TJP_ON_COMMUNICATE = execution("onCommunicate", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_OPEN_EXTERNAL_URL = execution("openExternalUrl", "java.lang.String", "url");
    private static final JoinPoint.StaticPart TJP_ON_APP_PREVIEW_IMAGE = execution("onAppPreviewImage", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_APP_RECORDER = execution("onAppReCorder", "java.lang.String", "json");
    /**
     * A METHOD_CALL part rather than an execution part: it describes the call to onAppCancel made
     * inside the body of onAppSendMessage.
     */
    private static final JoinPoint.StaticPart TJP_CALL_ON_APP_CANCEL = FACTORY.makeSJP(JoinPoint.METHOD_CALL,
            FACTORY.makeMethodSig("1", "onAppCancel", SimpleJsListener.class.getName(), "", "", "", "void"), 0);
    private static final JoinPoint.StaticPart TJP_ON_APP_SEND_MESSAGE = execution("onAppSendMessage", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_APP_CONTACT_PERSON = execution("onAppContactPerson", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_APP_KNOWLEGE_LIB_SHARE = execution("onAppKnowlegeLibShare", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_APP_SHARE = execution("onAppShare", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_WEIXIN_FRIEND_SHARE = execution("onWeiXinFriendShare", "java.lang.String", "json");
    private static final JoinPoint.StaticPart TJP_ON_COPY_TEXT = execution("onCopyText", "java.lang.String", "text");
    private static final JoinPoint.StaticPart TJP_GENERATE_QR_CODE = execution("generateQRCode", "java.lang.String", "json");

    /**
     * The host screen. Every body starts screens, finishes, or shows dialogs and toasts through
     * it, and the default onExecuteCallback searches its window for a WebView.
     */
    private final BaseActivity mActivity;
    /**
     * Given at construction and never changed. It answers "customer" data, is the default
     * customerId in onAppCallPhone, and is the fallback chat partner in onCommunicate.
     */
    private final Customer mCustomer;
    /**
     * Set by the host; onAppGetData sends whatever it holds as JSON for the "user" type.
     */
    private User mLoginUser;
    /**
     * While null, onAppGetData answers "permission" with "[]", so the page always receives an
     * array.
     */
    private List<CrmPermissions> mCrmPermissions;
    /** The page request that waits for a result (photos, video, location). */
    private WebRequest mCurrentWebView;
    /**
     * Created on the first "location" data request and reused for later ones; onDestory
     * unregisters its listener and stops it.
     */
    private LocationClient mLocationClient;
    private LocationCallback mLocationCallback;
    /**
     * The latest video upload, kept so onDestory can unsubscribe it and its callbacks stop
     * touching the finished activity.
     */
    private Subscription mUploadSubscription;
    /**
     * Set when onAppCallPhone starts dialling; the host reads it through isClickCallBtn and can
     * reset it with setClickCallBtn.
     */
    private boolean isClickCallBtn;

    /**
     * Gets the outcome of saving a QR code (msg.obj, a Boolean) from QrCodeSaveListener.
     */
    Handler generateHandler = new Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so the dialog and toast below run on the UI thread whichever
        // thread sent the message.
        @Override
        public void handleMessage(Message msg) {
            NormalProgressDialog.stopLoading();
            // Anything other than Boolean.TRUE, including a null obj, is treated as a failed save.
            boolean saved = Boolean.TRUE.equals(msg.obj);
            ToastUtil.showLongToast(mActivity, saved ? "二维码已保存到相册" : "二维码下载失败");
        }
    };

    /**
     * Bridge with no customer: "customer" data gets a null bean, onAppCallPhone defaults
     * customerId to 0, and onCommunicate has no fallback partner.
     */
    public SimpleJsListener(BaseActivity activity) {
        this(activity, null);
    }

    /**
     * @param customer the customer whose pages this bridge serves, or null
     */
    public SimpleJsListener(BaseActivity activity, Customer customer) {
        mActivity = activity;
        mCustomer = customer;
    }

    /**
     * The request of the page that waits for a result; its callback gets the result.
     */
    public static class WebRequest {
        /**
         * Name of the page's JavaScript function. It is "" when the page gave none, and
         * onExecuteCallback then does nothing.
         */
        private final String callback;

        WebRequest(String callback) {
            this.callback = callback;
        }

        public String getCallback() {
            return callback;
        }
    }

    // ---- overridable by the host ----

    /**
     * Calls the page's JavaScript function with the argument (JSON or nothing). Without a host
     * that overrides it, the first WebView of the activity runs it.
     */
    public void onExecuteCallback(String function, String arg) {
        // Searches depth-first from the decor view, so when the activity holds several WebViews
        // the first one in child order runs the call.
        WebView webView = findWebView(mActivity.getWindow().getDecorView());
        if (webView != null && !TextUtils.isEmpty(function)) {
            // Example: function "onPick" with arg {"a":1} loads javascript:onPick({"a":1}), and a
            // null arg loads javascript:onPick(). An empty function name loads nothing.
            webView.loadUrl("javascript:" + function + "(" + (arg == null ? "" : arg) + ")");
        }
    }

    public void onExecuteCallback(String function) {
        onExecuteCallback(function, null);
    }

    /**
     * Every body that waits for a result starts its screen through this, so an override decides
     * which component's onActivityResult receives the result.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        mActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * The page tells whether pulling down may reload it.
     */
    public void onRefreshEnabled(boolean enabled) {

    }

    // ---- host side ----

    public void setLoginUser(User user) {
        mLoginUser = user;
    }

    public void setCrmPermission(List<CrmPermissions> permissions) {
        mCrmPermissions = permissions;
    }

    public BaseActivity getActivity() {
        return mActivity;
    }

    public WebRequest getCurrentWebView() {
        return mCurrentWebView;
    }

    public boolean isClickCallBtn() {
        return isClickCallBtn;
    }

    public void setClickCallBtn(boolean clickCallBtn) {
        isClickCallBtn = clickCallBtn;
    }

    /**
     * Results of the screens a page opened: pictures taken or picked and uploaded, a video, or a
     * place picked on the map.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled screens, results with no data, and results with no waiting request are
        // ignored. mCurrentWebView is not cleared here, so it keeps the last callback.
        if (resultCode != Activity.RESULT_OK || data == null || mCurrentWebView == null) {
            return;
        }
        // Read once, before the switch, so every branch answers the same waiting page function.
        final String callback = mCurrentWebView.getCallback();
        switch (requestCode) {
            case REQUEST_PHOTO:
                // The picture screen returns its items under "resultData"; they go to the page as
                // one JSON array.
                ArrayList<WebPhoto.PhotoItem> pictures = data.getParcelableArrayListExtra("resultData");
                onExecuteCallback(callback, JsonUtil.list2Json(pictures));
                break;
            case REQUEST_VIDEO:
                // The page is not called yet: uploadVideo posts the files and calls back only
                // after the server answers. Width and height are 0 when the extras are missing.
                uploadVideo(callback, data.getStringExtra("videoPath"), data.getStringExtra("imagePath"),
                        data.getIntExtra("width", 0), data.getIntExtra("height", 0));
                break;
            case REQUEST_LOCATION:
                // The map screen's picked place, serialized whole as the callback argument.
                WebLocationBean place = data.getParcelableExtra(LocationActivity.RESULT_DATA);
                onExecuteCallback(callback, JsonUtil.bean2Json(place));
                break;
        }
    }

    public void onDestory() {
        // The listener is unregistered before the client stops, so no later location result
        // reaches this bridge.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationCallback);
            mLocationClient.stop();
        }
        if (mUploadSubscription != null) {
            // Only the latest upload is held, so only that one is cancelled here.
            mUploadSubscription.unsubscribe();
        }
        // Drops any QR save outcome still queued, so its dialog and toast code never runs after
        // the host is gone.
        generateHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A pop-up of menu items under the toolbar; each item runs its callback or opens its own
     * sub-menu.
     */
    public void showPopupMenu(Toolbar toolbar, List<WebMenuItem> items) {
        // A null or empty list shows no pop-up at all.
        if (items == null || items.isEmpty()) {
            return;
        }
        // The pop-up is anchored to the toolbar; addMenuItem wires each item, including nested
        // sub-menus.
        PopupMenu popupMenu = new PopupMenu(mActivity, toolbar);
        for (WebMenuItem item : items) {
            addMenuItem(popupMenu.getMenu(), item);
        }
        popupMenu.show();
    }

    /**
     * The value of key, or "" when the object has none.
     */
    public String getJsonString(JSONObject jsonObject, String key) {
        // The isNull check covers both a missing key and an explicit JSON null; Android's
        // optString would turn a JSON null into the text "null".
        return jsonObject == null || jsonObject.isNull(key) ? "" : jsonObject.optString(key, "");
    }

    public Bitmap base64ToBitmap(String base64) {
        // Base64.decode throws IllegalArgumentException on text that is not Base64, and
        // decodeByteArray returns null when the bytes are not an image.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // ---- the bridge ----

    /** Closes the page. */
    @JavascriptInterface
    public void onAppCancel() {
        // Every bridge method follows this pattern. It builds a join point with `this` as both
        // this and target. It then builds the closure state in the order the closure's run reads
        // it back: listener, then the arguments, then the join point.
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_CANCEL, this, this);
        // The name and parameter types passed here must match this method exactly, because
        // runOnUiThread finds it by reflection to read its annotation.
        runOnUiThread(new SimpleJsListener$AjcClosure1(new Object[]{this, joinPoint}), "onAppCancel");
    }

    static final void onAppCancel_aroundBody0(SimpleJsListener listener, JoinPoint joinPoint) {
        // Finishes the host activity, which closes the page with it.
        listener.mActivity.finish();
    }

    /** The page has loaded: it may now be reloaded by pulling down. */
    @JavascriptInterface
    public void onAppLoaded() {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_LOADED, this, this);
        runOnUiThread(new SimpleJsListener$AjcClosure3(new Object[]{this, joinPoint}), "onAppLoaded");
    }

    static final void onAppLoaded_aroundBody2(SimpleJsListener listener, JoinPoint joinPoint) {
        // Only signals the host; without an override, onRefreshEnabled ignores it.
        listener.onRefreshEnabled(true);
    }

    /**
     * Records a video ({"callback"}), uploads it with its first frame and calls back with
     * {"video", "image", "width", "height"} (the uploaded files' entries).
     */
    @JavascriptInterface
    public void onAppVideo(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_VIDEO, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure5(new Object[]{this, json, joinPoint}), "onAppVideo", String.class);
    }

    static final void onAppVideo_aroundBody4(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        // Replaces any earlier waiting request. With no "callback" key the upload still runs, but
        // the page is never called.
        listener.mCurrentWebView = new WebRequest(listener.getJsonString(toJson(json), "callback"));
        // The recorder's files come back in onActivityResult under REQUEST_VIDEO; false is passed
        // through to VideoMainActivity.newIntent as given.
        listener.startActivityForResult(VideoMainActivity.newIntent(listener.mActivity, false), REQUEST_VIDEO);
    }

    /**
     * Picks a place on the map ({"callback", "latitude", "longitude"}: the page's place, or none
     * for the current position) and calls back with {"mAddrStr", "mLatitude", "mLongitude"}.
     */
    @JavascriptInterface
    public void onAppLocation(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_LOCATION, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure7(new Object[]{this, json, joinPoint}), "onAppLocation", String.class);
    }

    static final void onAppLocation_aroundBody6(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        // The same JSON is read twice: once here for the callback, and once below as a WebLocation
        // bean for the map screen.
        listener.mCurrentWebView = new WebRequest(listener.getJsonString(toJson(json), "callback"));
        Intent intent = new Intent(listener.mActivity, LocationActivity.class)
                .putExtra("callback", listener.mCurrentWebView.getCallback())
                .putExtra("WebLocation", JsonUtil.json2Bean(json, WebLocation.class));
        listener.startActivityForResult(intent, REQUEST_LOCATION);
    }

    /**
     * Takes or picks pictures ({"callback", "max", "watermark"}), uploads them and calls back with
     * the uploaded pictures.
     */
    @JavascriptInterface
    public void onAppPhoto(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_PHOTO, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure11(new Object[]{this, json, joinPoint}), "onAppPhoto", String.class);
    }

    static final void onAppPhoto_aroundBody10(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        // toJson gives an empty object for null or malformed text, so the opt calls below fall
        // back to their defaults instead of throwing.
        JSONObject object = toJson(json);
        listener.mCurrentWebView = new WebRequest(listener.getJsonString(object, "callback"));
        // Example: {"callback":"f"} opens the picker with watermark false and max 9, and
        // {"max":3,"watermark":true} allows 3 pictures with a watermark. The third argument is
        // passed as null.
        listener.startActivityForResult(UploadPictureActivity.newIntent(listener.mActivity,
                object.optBoolean("watermark", false), null, object.optInt("max", 9)), REQUEST_PHOTO);
    }

    /** Opens the dialler with the number. */
    @JavascriptInterface
    public void onPhoneCall(String phone) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_PHONE_CALL, this, this, phone);
        runOnUiThread(new SimpleJsListener$AjcClosure13(new Object[]{this, phone, joinPoint}), "onPhoneCall", String.class);
    }

    static final void onPhoneCall_aroundBody12(SimpleJsListener listener, String phone, JoinPoint joinPoint) {
        // ACTION_DIAL only fills the number into the dialler, so no call permission is needed and
        // the user still starts the call.
        listener.mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Opens a customer's details ({"id", ...} of the customer). */
    @JavascriptInterface
    public void onCustomerDetail(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_CUSTOMER_DETAIL, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure15(new Object[]{this, json, joinPoint}), "onCustomerDetail", String.class);
    }

    static final void onCustomerDetail_aroundBody14(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        // A null bean from json2Bean opens nothing. The same check guards the other bodies that
        // map JSON to a bean.
        Customer customer = JsonUtil.json2Bean(json, Customer.class);
        if (customer != null) {
            listener.mActivity.startActivity(CustomerDetailActivity.newIntent(listener.mActivity, customer));
        }
    }

    /** Downloads and previews a file (a customer file entry). */
    @JavascriptInterface
    public void onFileDownload(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_FILE_DOWNLOAD, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure17(new Object[]{this, json, joinPoint}), "onFileDownload", String.class);
    }

    static final void onFileDownload_aroundBody16(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        FileBean file = JsonUtil.json2Bean(json, FileBean.class);
        if (file != null) {
            listener.mActivity.startActivity(FilePreviewActivity.newIntent(listener.mActivity, file));
        }
    }

    /** Plays a video ({"videoUrl", "width", "height", ...}). */
    @JavascriptInterface
    public void onVideoPlay(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_VIDEO_PLAY, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure19(new Object[]{this, json, joinPoint}), "onVideoPlay", String.class);
    }

    static final void onVideoPlay_aroundBody18(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        VideoToH5dBean video = JsonUtil.json2Bean(json, VideoToH5dBean.class);
        if (video != null) {
            listener.mActivity.startActivity(VideoPlayActivity.newIntent(listener.mActivity, video));
        }
    }

    /**
     * Sets the title and the toolbar menu of the page ({"title", "menu": [menu items]}): an item
     * with "sub" items opens them as a pop-up, any other item runs its "callback" ("onSubmit" by
     * default).
     */
    @JavascriptInterface
    public void onAppSetNaviBar(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_SET_NAVI_BAR, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure21(new Object[]{this, json, joinPoint}), "onAppSetNaviBar", String.class);
    }

    static final void onAppSetNaviBar_aroundBody20(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        // Nothing changes when the JSON yields no NaviBar or the host activity has no toolbar.
        NaviBar naviBar = JsonUtil.json2Bean(json, NaviBar.class);
        Toolbar toolbar = listener.mActivity.getToolbar();
        if (naviBar == null || toolbar == null) {
            return;
        }
        // A missing title keeps the current one.
        if (naviBar.title != null) {
            listener.mActivity.setTitle(naviBar.title);
        }
        Menu menu = toolbar.getMenu();
        // The menu is cleared even when "menu" is missing, so {"title":"X"} removes the items an
        // earlier call added.
        menu.clear();
        if (naviBar.menu != null) {
            for (WebMenuItem item : naviBar.menu) {
                // Each top-level item is forced onto the toolbar as an action rather than into the
                // overflow menu.
                listener.addMenuItem(menu, item).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        }
    }

    /** The session of the page ended: the user logs in again. */
    @JavascriptInterface
    public void onAppSessionTimeout() {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_SESSION_TIMEOUT, this, this);
        runOnUiThread(new SimpleJsListener$AjcClosure23(new Object[]{this, joinPoint}), "onAppSessionTimeout");
    }

    static final void onAppSessionTimeout_aroundBody22(SimpleJsListener listener, JoinPoint joinPoint) {
        // Ends the login session for the whole app, not just this page; true is passed through to
        // MainApplication.logout.
        MainApplication.logout(true);
    }

    /** The page's form was saved: the page closes with RESULT_OK. */
    @JavascriptInterface
    public void onAppSubmitSuccess() {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_SUBMIT_SUCCESS, this, this);
        runOnUiThread(new SimpleJsListener$AjcClosure25(new Object[]{this, joinPoint}), "onAppSubmitSuccess");
    }

    static final void onAppSubmitSuccess_aroundBody24(SimpleJsListener listener, JoinPoint joinPoint) {
        // The result is set before finish so that the screen that opened the page receives
        // RESULT_OK.
        listener.mActivity.setResult(Activity.RESULT_OK);
        listener.mActivity.finish();
    }

    /** As onAppSubmitSuccess(), with the saved data as the result's "data". */
    @JavascriptInterface
    public void onAppSubmitSuccess(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_SUBMIT_SUCCESS_DATA, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure27(new Object[]{this, json, joinPoint}), "onAppSubmitSuccess", String.class);
    }

    static final void onAppSubmitSuccess_aroundBody26(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        // The page's JSON is handed on raw under "data", without parsing, so its format is
        // whatever the page sent.
        listener.mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", json));
        listener.mActivity.finish();
    }

    /**
     * Gives the page data through callback: "user" (the login user), "permission" (the CRM
     * permissions), "customer" (this page's customer) or "location" (the current position).
     */
    @JavascriptInterface
    public void onAppGetData(String type, String callback) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_GET_DATA, this, this, new Object[]{type, callback});
        runOnUiThread(new SimpleJsListener$AjcClosure29(new Object[]{this, type, callback, joinPoint}), "onAppGetData",
                String.class, String.class);
    }

    static final void onAppGetData_aroundBody28(SimpleJsListener listener, String type, String callback, JoinPoint joinPoint) {
        // Types are compared exactly and case-sensitively; any other type, or a null type, gets no
        // callback at all.
        if ("user".equals(type)) {
            listener.onExecuteCallback(callback, JsonUtil.bean2Json(listener.mLoginUser));
        } else if ("permission".equals(type)) {
            listener.onExecuteCallback(callback, listener.mCrmPermissions == null ? "[]" : JsonUtil.list2Json(listener.mCrmPermissions));
        } else if ("customer".equals(type)) {
            listener.onExecuteCallback(callback, JsonUtil.bean2Json(listener.mCustomer));
        } else if ("location".equals(type)) {
            // Location answers later. The callback is stored as the waiting request and replaces
            // any photo, video or map request still waiting.
            listener.mCurrentWebView = new WebRequest(callback);
            // The client and its listener are created and registered once, then reused by later
            // "location" requests until onDestory.
            if (listener.mLocationClient == null) {
                listener.mLocationClient = AppUtils.getLocationClient(listener.mActivity, 0);
                listener.mLocationCallback = new LocationCallback(listener);
                listener.mLocationClient.registerLocationListener(listener.mLocationCallback);
            }
            // A started client is asked for a new fix. Otherwise start() begins locating, which
            // also runs on the first request.
            if (listener.mLocationClient.isStarted()) {
                listener.mLocationClient.requestLocation();
            } else {
                listener.mLocationClient.start();
            }
        }
    }

    /**
     * Calls this page's customer ({"phone"}) and keeps the call, which is uploaded with its
     * length when the user comes back.
     */
    @JavascriptInterface
    public void onAppCallPhone(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_CALL_PHONE, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure31(new Object[]{this, json, joinPoint}), "onAppCallPhone", String.class);
    }

    static final void onAppCallPhone_aroundBody30(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        JSONObject object = toJson(json);
        String phone = listener.getJsonString(object, "phone");
        // Without a phone number nothing happens: no dial, no record, no flag.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The customer id comes from the page, else from this bridge's customer, else 0. Example:
        // {"phone":"123"} on a bridge whose customer has id 42 records 42.
        long customerId = object.optLong("customerId", listener.mCustomer != null ? listener.mCustomer.getId() : 0);
        PhoneRecords records = new PhoneRecords();
        // The record keeps the time dialling was started, so a later step can work out the call's
        // length from it.
        records.setCallTime(System.currentTimeMillis());
        records.setIsOrder(object.optInt("isOrder", 0));
        records.setNumber(phone);
        records.setCustomerId(customerId);
        // The flag is set before dialling, so the host can see that this call came from the page
        // when the user returns.
        listener.isClickCallBtn = true;
        AppUtils.dial(listener.mActivity, phone);
        // The record is stored locally right after dialling starts, whether or not the call goes
        // through.
        new PhoneRecordsDao(listener.mActivity).insert(records);
    }

    /** Opens the chat with a colleague. */
    @JavascriptInterface
    public void onSendMessage(String emUsername, long uid, String name, String logo) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_SEND_MESSAGE, this, this,
                new Object[]{emUsername, uid, name, logo});
        runOnUiThread(new SimpleJsListener$AjcClosure33(new Object[]{this, emUsername, uid, name, logo, joinPoint}),
                "onSendMessage", String.class, long.class, String.class, String.class);
    }

    static final void onSendMessage_aroundBody32(SimpleJsListener listener, String emUsername, long uid,
                                                 String name, String logo, JoinPoint joinPoint) {
        // Builds a User from the four separate arguments, since this method takes no JSON; 1 is
        // passed through to ChatActivity.newIntent.
        User user = new User();
        user.setUid(uid);
        user.setEmUsername(emUsername);
        user.setName(name);
        user.setLogo(logo);
        listener.mActivity.startActivity(ChatActivity.newIntent(listener.mActivity, user, 1));
    }

    /** Opens the chat with a customer (the customer's JSON). */
    @JavascriptInterface
    public void onCommunicate(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_COMMUNICATE, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure35(new Object[]{this, json, joinPoint}), "onCommunicate", String.class);
    }

    static final void onCommunicate_aroundBody34(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        Customer customer = JsonUtil.json2Bean(json, Customer.class);
        // When the JSON yields no customer, the bridge's own customer is used; with neither, no
        // chat opens.
        if (customer == null) {
            customer = listener.mCustomer;
        }
        if (customer != null) {
            listener.mActivity.startActivity(ChatActivity.newIntent(listener.mActivity, customer, 1));
        }
    }

    /** Opens the address in the browser. */
    @JavascriptInterface
    public void openExternalUrl(String url) {
        JoinPoint joinPoint = Factory.makeJP(TJP_OPEN_EXTERNAL_URL, this, this, url);
        runOnUiThread(new SimpleJsListener$AjcClosure37(new Object[]{this, url, joinPoint}), "openExternalUrl", String.class);
    }

    static final void openExternalUrl_aroundBody36(SimpleJsListener listener, String url, JoinPoint joinPoint) {
        listener.mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Shows pictures full screen ({"images": [...], "position"}). */
    @JavascriptInterface
    public void onAppPreviewImage(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_PREVIEW_IMAGE, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure39(new Object[]{this, json, joinPoint}), "onAppPreviewImage", String.class);
    }

    static final void onAppPreviewImage_aroundBody38(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        JSONObject object = toJson(json);
        // An array value arrives as its JSON text and is passed on unparsed; a missing "images"
        // key opens nothing. "position" defaults to 0.
        String images = object.optString("images", null);
        if (images != null) {
            listener.mActivity.startActivity(PreviewDynamicImagesActivity.newIntent(listener.mActivity,
                    images, object.optInt("position", 0)));
        }
    }

    /** Opens a colleague's details ({"uid"}), e.g. the author of a follow-up record. */
    @JavascriptInterface
    public void onAppReCorder(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_RECORDER, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure41(new Object[]{this, json, joinPoint}), "onAppReCorder", String.class);
    }

    static final void onAppReCorder_aroundBody40(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        // A uid of 0, a missing uid, or malformed JSON opens nothing.
        long uid = toJson(json).optLong("uid", 0);
        if (uid != 0) {
            listener.mActivity.startActivity(UserDetailActivity.newIntent(listener.mActivity, uid));
        }
    }

    /**
     * Sends an article ({"title", "content", "img_url", "url", "type": 1001}) to a chat and closes
     * the page.
     */
    @JavascriptInterface
    public void onAppSendMessage(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_SEND_MESSAGE, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure45(new Object[]{this, json, joinPoint}), "onAppSendMessage", String.class);
    }

    /**
     * Body for the call join point made in onAppSendMessage. It calls the public onAppCancel on
     * the target, which goes through the aspect once more before finishing.
     */
    static final void onAppCancel_aroundBody42(SimpleJsListener listener, SimpleJsListener target, JoinPoint joinPoint) {
        target.onAppCancel();
    }

    static final void onAppSendMessage_aroundBody44(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        DynamicCompany article = JsonUtil.json2Bean(json, DynamicCompany.class);
        if (article == null) {
            return;
        }
        // The share screen is started before the page closes, so the host's finish does not cut
        // off the launch.
        listener.mActivity.startActivity(ShareToChatActivity.newSendDynamicIntent(listener.mActivity, article));
        // Closes the page by calling onAppCancel as a METHOD_CALL join point, with listener as
        // both this and target.
        JoinPoint callJoinPoint = Factory.makeJP(TJP_CALL_ON_APP_CANCEL, listener, listener);
        runOnUiThread(new SimpleJsListener$AjcClosure43(new Object[]{listener, listener, callJoinPoint}), "onAppCancel");
    }

    /** Opens the chat with a colleague ({"uid", "emUsername", "name", "logo"}). */
    @JavascriptInterface
    public void onAppContactPerson(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_CONTACT_PERSON, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure47(new Object[]{this, json, joinPoint}), "onAppContactPerson", String.class);
    }

    static final void onAppContactPerson_aroundBody46(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        // The JSON keys map directly onto User fields, unlike onSendMessage, which takes them as
        // separate arguments.
        User user = JsonUtil.json2Bean(json, User.class);
        if (user != null) {
            listener.mActivity.startActivity(ChatActivity.newIntent(listener.mActivity, user, 1));
        }
    }

    /** Sends an entry of the knowledge library ({"title", "content", "img_url", "type"}) to a chat. */
    @JavascriptInterface
    public void onAppKnowlegeLibShare(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_KNOWLEGE_LIB_SHARE, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure49(new Object[]{this, json, joinPoint}), "onAppKnowlegeLibShare", String.class);
    }

    static final void onAppKnowlegeLibShare_aroundBody48(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        DynamicCompany knowledge = JsonUtil.json2Bean(json, DynamicCompany.class);
        // Unlike onAppSendMessage, the page stays open after the share screen starts.
        if (knowledge != null) {
            listener.mActivity.startActivity(ShareToChatActivity.newSendDynamicIntent(listener.mActivity, knowledge));
        }
    }

    /**
     * Offers the share targets for an article ({"title", "content", "img_url", "url", "type": 1001}):
     * the page's own list in "shared_type" (keys yzzZone, yzzChat, weChatF, weChatZone, qqF, qqZone,
     * sinaWb, qrCode, copy), or without one the default targets.
     */
    @JavascriptInterface
    public void onAppShare(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_APP_SHARE, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure51(new Object[]{this, json, joinPoint}), "onAppShare", String.class);
    }

    static final void onAppShare_aroundBody50(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        DynamicCompany article = JsonUtil.json2Bean(json, DynamicCompany.class);
        if (article != null) {
            // "shared_type" is read from a second parse of the same JSON. If it is missing or not
            // an array, the list is null and the dialog gets no list from the page.
            JSONArray types = toJson(json).optJSONArray("shared_type");
            // The array is turned back into text because json2List takes JSON text.
            ArrayList<String> sharedType = types == null ? null : JsonUtil.json2List(types.toString());
            ShareDialogFragment.show(listener.mActivity.getSupportFragmentManager(), article, sharedType);
        }
    }

    /** Sends a link ({"title", "content", "url"}) to a WeChat friend. */
    @JavascriptInterface
    public void onWeiXinFriendShare(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_WEIXIN_FRIEND_SHARE, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure53(new Object[]{this, json, joinPoint}), "onWeiXinFriendShare", String.class);
    }

    static final void onWeiXinFriendShare_aroundBody52(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        JSONObject object = toJson(json);
        WXWebpageObject webpage = new WXWebpageObject();
        // getJsonString turns missing url, title or content into "", so the request is always
        // built.
        webpage.webpageUrl = listener.getJsonString(object, "url");
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = listener.getJsonString(object, "title");
        message.description = listener.getJsonString(object, "content");
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each request's transaction distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends the link to a single WeChat chat rather than to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MainApplication.mWxApi.sendReq(req);
    }

    /** Copies the text to the clipboard. */
    @JavascriptInterface
    public void onCopyText(String text) {
        JoinPoint joinPoint = Factory.makeJP(TJP_ON_COPY_TEXT, this, this, text);
        runOnUiThread(new SimpleJsListener$AjcClosure55(new Object[]{this, text, joinPoint}), "onCopyText", String.class);
    }

    static final void onCopyText_aroundBody54(SimpleJsListener listener, String text, JoinPoint joinPoint) {
        ClipboardManager clipboard = (ClipboardManager) listener.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled "text", and any earlier clipboard content is replaced.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.showShortToast(listener.mActivity, "已复制");
    }

    /** Asks to save a QR code ({"base64": a PNG}) to the gallery. */
    @JavascriptInterface
    public void generateQRCode(String json) {
        JoinPoint joinPoint = Factory.makeJP(TJP_GENERATE_QR_CODE, this, this, json);
        runOnUiThread(new SimpleJsListener$AjcClosure57(new Object[]{this, json, joinPoint}), "generateQRCode", String.class);
    }

    static final void generateQRCode_aroundBody56(SimpleJsListener listener, String json, JoinPoint joinPoint) {
        // The QR code is decoded and saved only after the user confirms; Cancel just closes the
        // dialog and leaves generateHandler unused.
        new AlertDialog.Builder(listener.mActivity)
                .setMessage("保存二维码到相册？")
                .setPositiveButton(R.string.ok, new QrCodeSaveListener(listener, json))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    // ---- helpers ----

    private MenuItem addMenuItem(Menu menu, WebMenuItem item) {
        // The item is titled from the page, and it is returned so the toolbar caller can set how
        // it shows.
        MenuItem menuItem = menu.add(item.getTitle());
        // Only a non-empty "sub" list makes a pop-up item; a null or empty one makes a submit
        // item.
        if (item.getSub() != null && !item.getSub().isEmpty()) {
            menuItem.setOnMenuItemClickListener(new PopupMenuItemListener(this, item));
        } else {
            menuItem.setOnMenuItemClickListener(new SubmitMenuItemListener(this, item));
        }
        return menuItem;
    }

    private void uploadVideo(final String callback, String videoPath, String imagePath, final int width, final int height) {
        // Both files are required; if either path is missing, nothing uploads, no dialog shows and
        // the page gets no callback.
        if (videoPath == null || imagePath == null) {
            return;
        }
        File video = new File(videoPath);
        File image = new File(imagePath);
        // Both parts share the form name "file". The reply is read by position, entry 0 as the
        // video and entry 1 as the image, matching the order the parts are added.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", video.getName(), RequestBody.create(MediaType.parse("video/mp4"), video))
                .addFormDataPart("file", image.getName(), RequestBody.create(MediaType.parse("image/jpeg"), image))
                .build();
        // The loading dialog is stopped on both the success and the error path below.
        NormalProgressDialog.showLoading(mActivity);
        // The server call runs on the IO scheduler and the result comes back on the main thread,
        // where toasts and the page callback are allowed. A second upload overwrites the field.
        mUploadSubscription = AppRetrofitFactory.getApiService().uploadFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HttpResponse<ArrayList<Map<String, String>>>>() {
                    @Override
                    public void call(HttpResponse<ArrayList<Map<String, String>>> response) {
                        NormalProgressDialog.stopLoading();
                        ArrayList<Map<String, String>> files = response.getData();
                        // Success needs status 1 and at least two file entries. Otherwise the
                        // server's message, or a default text when it is empty, is toasted and the
                        // page is not called back.
                        if (response.getStatus() != 1 || files == null || files.size() < 2) {
                            ToastUtil.showShortToast(mActivity, TextUtils.isEmpty(response.getMsg()) ? "视频上传失败" : response.getMsg());
                            return;
                        }
                        UploadedVideo uploaded = new UploadedVideo();
                        // Each entry is the server's map for one uploaded file, sent to the page
                        // unchanged.
                        uploaded.video = files.get(0);
                        uploaded.image = files.get(1);
                        // Width and height are the values the recorder returned, not values from
                        // the server; missing extras give 0.
                        uploaded.width = width;
                        uploaded.height = height;
                        onExecuteCallback(callback, JsonUtil.bean2Json(uploaded));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        NormalProgressDialog.stopLoading();
                        Log.w(TAG, "upload video", throwable);
                        ToastUtil.showShortToast(mActivity, "视频上传失败");
                    }
                });
    }

    /**
     * Depth-first search with children in index order; returns the first WebView found or null.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView webView = findWebView(group.getChildAt(i));
                if (webView != null) {
                    return webView;
                }
            }
        }
        return null;
    }

    private static JSONObject toJson(String json) {
        // A null text makes the JSONObject constructor throw NullPointerException, so both null
        // and malformed text give an empty object.
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return new JSONObject();
        }
    }

    private static JoinPoint.StaticPart execution(String name, String paramTypes, String paramNames) {
        // Every bridge method is described with the same modifier and a void return, with no
        // declared exceptions; only the name and parameters vary.
        return FACTORY.makeSJP(JoinPoint.METHOD_EXECUTION, FACTORY.makeMethodSig("1", name,
                SimpleJsListener.class.getName(), paramTypes, paramNames, "", "void"), 0);
    }

    /**
     * Hands the body to RunOnUiThreadAspect, as the woven code does, with the method's
     * {@code @JavascriptInterface} annotation.
     */
    private static void runOnUiThread(AroundClosure closure, String method, Class<?>... parameterTypes) {
        try {
            // A name or parameter list that does not match a declared method throws
            // NoSuchMethodException, which is wrapped below in a RuntimeException.
            JavascriptInterface annotation = SimpleJsListener.class.getDeclaredMethod(method, parameterTypes)
                    .getAnnotation(JavascriptInterface.class);
            // linkClosureAndJoinPoint attaches the closure to its join point, so the aspect's
            // proceed() runs the closure and with it the static body.
            RunOnUiThreadAspect.aspectOf().runOnUiThreadMethod(closure.linkClosureAndJoinPoint(AROUND_FLAGS), annotation);
        } catch (RuntimeException e) {
            // Runtime exceptions pass through unchanged; any other Throwable from the lookup or
            // the aspect is wrapped, since the bridge methods declare no checked exceptions.
            throw e;
        } catch (Throwable throwable) {
            throw new RuntimeException(throwable);
        }
    }

    /** The argument of onAppSetNaviBar. */
    private static class NaviBar {
        /**
         * The field names match the page's "title" and "menu" keys, which json2Bean fills by name.
         */
        String title;
        List<WebMenuItem> menu;
    }

    /** The result of onAppVideo. */
    private static class UploadedVideo {
        /**
         * The field names become the JSON keys the page receives from the video callback, so
         * renaming them changes the page's data.
         */
        Map<String, String> video;
        Map<String, String> image;
        int width;
        int height;
    }
}
