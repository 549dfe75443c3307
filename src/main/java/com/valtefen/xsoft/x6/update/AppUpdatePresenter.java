/*
 * Checks a remote version descriptor for a newer build and starts its download through the system
 * DownloadManager. loadNewVersion optionally waits five seconds, then runs delay() on an io
 * thread. There, request() fetches the XML and flattens it into an AppUpdate, and delay() compares
 * it with the installed version, with the stored APP_UPDATE row and with any download already tied
 * to that row to decide whether to emit. Results reach the listener on the main thread, either as
 * a new version or as a failure message. downloadNewApp enqueues the download and stores its id in
 * the row keyed by verCode, which the next check reads back.
 */
package com.valtefen.xsoft.x6.update;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.webkit.MimeTypeMap;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.android.common.util.AppDataFile;
import com.android.common.util.AppInfoUtils;
import com.android.common.util.JsonUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@NBSInstrumented
class AppUpdatePresenter extends BaseModel {

    private static final String TAG = "AppUpdaterModel";

    /**
     * The application context is kept so the presenter does not hold on to a shorter-lived caller
     * context such as an Activity.
     */
    private Context mContext;
    private AppUpdaterListener mVersionListener;
    private DownloadManager mDownloadManager;

    AppUpdatePresenter(Context context, AppUpdaterListener listener) {
        this.mVersionListener = listener;
        this.mContext = context.getApplicationContext();
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    void loadNewVersion(boolean isDelay) {
        // With isDelay the check starts after a 5-second timer, otherwise at once; the chain is
        // registered through putCall under the name loadNewVersion.
        putCall("loadNewVersion", (isDelay ? Observable.timer(5, TimeUnit.SECONDS).flatMap(new Func1<Long, Observable<HttpResponse<AppUpdate>>>() {
            @Override
            public Observable<HttpResponse<AppUpdate>> call(Long aLong) {
                return delay();
            }
        }) : delay()).subscribe(new Subscriber<HttpResponse<AppUpdate>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error from delay(), including its onError(null), is reported with this fixed
                // message; the throwable itself is not used.
                mVersionListener.onLoadNewVersionFailed("检测最新版本失败！");
            }

            @Override
            public void onNext(HttpResponse<AppUpdate> result) {
                // Status 0 means request() failed or found an empty descriptor, so its message is
                // passed on; otherwise the AppUpdate is offered as a new version. If delay()
                // completes without emitting, neither callback runs.
                if(result.getStatus() == 0) {
                    mVersionListener.onLoadNewVersionFailed(result.getMsg());
                } else {
                    mVersionListener.onLoadNewVersion(result.getData());
                }
            }
        }));
    }

    private Observable<HttpResponse<AppUpdate>> delay() {
        return Observable
                .create(new Observable.OnSubscribe<HttpResponse<AppUpdate>>() {
                    @Override
                    public void call(Subscriber<? super HttpResponse<AppUpdate>> subscriber) {
                        // request() blocks on the HTTP call, which is why subscribeOn below moves
                        // this whole block off the main thread.
                        HttpResponse<AppUpdate> result = request();
                        AppUpdate updateBean = result.getData();
                        Log.d(TAG, "appUpdate " + updateBean);
                        boolean isNext = false;
                        // A null bean (a failed request or an empty body) is emitted as it is, so
                        // the listener receives the failure message.
                        if(updateBean == null) {
                            isNext = true;
                        } else if (AppInfoUtils.getVersionCode(mContext) < updateBean.getVerCode()) {
                            try {
                                // The stored row for this version, if there is one, records an
                                // earlier ignore or download.
                                AppUpdate appUpdate = DaoHelper.getAppUpdateDao().load(updateBean.getVerCode());
                                if(appUpdate == null){
                                    isNext = true;
                                } else if (appUpdate.getStatus() == AppUpdate.STATUS_IGNORE) {
                                    // 已忽略的版本不再提示
                                    long day = (System.currentTimeMillis() - appUpdate.getUpdateTime()) / (1000 * 60 * 60 * 24);
                                    // Counts whole days since the version was ignored. Ignored 3
                                    // days ago gives 259,200,000 ms / 86,400,000 = 3, so the
                                    // prompt stays hidden; after 7 or more days it is shown again.
                                    if (day < 7) {
                                        subscriber.onCompleted();
                                    } else {
                                        isNext = true;
                                    }
                                } else {
                                    //查询条件
                                    DownloadManager.Query query = new DownloadManager.Query();
                                    long downloadId = appUpdate.getDownloadID();
                                    //筛选
                                    query.setFilterById(downloadId);
                                    //查询
                                    Cursor cursor = mDownloadManager.query(query);
                                    // If moveToLast fails, the download manager has no row for
                                    // this id, and the remote result is emitted unchanged.
                                    if(cursor.moveToLast()){
                                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                        String mUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                        // A download that is still running suppresses the prompt;
                                        // returning here skips the later close and onNext.
                                        if(status == DownloadManager.STATUS_RUNNING){
                                            cursor.close();
                                            subscriber.onCompleted();
                                            return;
                                        } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                            // When the file at the local URI is gone, status is
                                            // set to 16 on the stored record before that record
                                            // replaces the remote data.
                                            if(mUri != null) {
                                                Uri uri = Uri.parse(mUri);
                                                File apkFile = new File(uri.getPath());
                                                if(!apkFile.exists()){
                                                    appUpdate.setStatus(16);
                                                }
                                            }
                                            // The listener receives the stored record, which
                                            // carries its downloadID, instead of the freshly
                                            // parsed one.
                                            result.setData(appUpdate);
                                        } else {
                                            //清除之前下载
                                            mDownloadManager.remove(downloadId);
                                        }
                                    }
                                    cursor.close();
                                    isNext = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A database or DownloadManager failure signals onError; isNext
                                // stays false, so nothing is emitted after it.
                                subscriber.onError(null);
                            }
                        }
                        if(isNext) {
                            subscriber.onNext(result);
                        }
                        subscriber.onCompleted();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private HttpResponse<AppUpdate> request() {
        HttpResponse<AppUpdate> result = new HttpResponse<>();
        // The descriptor lives at static/x6_version.xml under the base URL; addPathSegments splits
        // the string on slashes.
        String url = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder().addPathSegments("static/x6_version.xml").build().toString();
        OkHttpClient httpClient = AppConstants.HttpConfig.OK_HTTP_CLIENT;
        String msg;
        try {
            Request request = new Request.Builder().url(url).build();
            Call call = httpClient instanceof OkHttpClient
                    ? NBSOkHttp3Instrumentation.newCall(httpClient, request)
                    : httpClient.newCall(request);
            Response response = call.execute();
            int status = response.code();
            switch (status) {
                case 200:
                // A 304 is handled like a 200, and whatever body came back is read.
                case 304:
                    result.setStatus(1);
                    String json = new String(response.body().bytes(), "UTF-8");
                    // An empty body means the app is already on the latest version, reported as
                    // status 0 with that message.
                    if(TextUtils.isEmpty(json)){ //已是最新版本
                        result.setStatus(0);
                        result.setMsg("当前已是最新版本");
                    } else {
                        XmlPullParser parser = Xml.newPullParser();
                        JSONObject object = new JSONObject();
                        InputStream inStream = new ByteArrayInputStream(json.getBytes());
                        parser.setInput(inStream, "utf-8") ; //设置输入流 并指明编码方式

                        int eventType = parser.getEventType();
                        // Every start tag except Data becomes a key holding its text, so
                        // <Data><verCode>12</verCode><fileName>x6.apk</fileName></Data> yields
                        // verCode "12" and fileName "x6.apk". Values are put as strings. A nested
                        // tag other than Data makes nextText throw, and the catch below turns that
                        // into status 0.
                        while (eventType != XmlPullParser.END_DOCUMENT){
                            if(eventType == XmlPullParser.START_TAG) {
                                String name = parser.getName();
                                Log.d(TAG, "name " + name);
                                if(!"Data".equals(name)) {
                                    object.put(name, parser.nextText());
                                }
                            }
                            eventType = parser.next();
                        }
                        // JsonUtil converts the flat object into an AppUpdate.
                        result.setData(JsonUtil.json2Bean(NBSJSONObjectInstrumentation.toString(object), AppUpdate.class));
                    }
                    break;
                default:
                    // Other response codes close the body and report a status-specific message.
                    response.body().close();
                    result.setStatus(0);
                    msg = OnHttpResponseListener.onError(status);
                    result.setMsg(msg);
                    break;
            }
        } catch (Exception e) {
            // Network, parse and conversion errors also end as status 0, with a message built from
            // the exception.
            result.setStatus(0);
            msg = OnHttpResponseListener.getErrorString(e);
            result.setMsg(msg);
            Log.w(TAG, "获取更新失败", e);
        }
        return result;
    }

    void downloadNewApp(final AppUpdate appUpdate) {
        // No scheduler is set, so the map body, including the enqueue and the database write, runs
        // on the calling thread before subscribe returns.
        putCall("downloadNewApp", Observable.just(appUpdate).map(new Func1<AppUpdate, Boolean>() {
            @Override
            public Boolean call(AppUpdate appUpdate) {
                boolean status = true;
                try {
                    // The APK is fetched from static/ plus the file name under the base URL.
                    String url = AppConstants.HttpConfig.BASE_HTTP_URL.newBuilder().addPathSegments("static").addPathSegments(appUpdate.getFileName()).build().toString();
                    Uri uri = Uri.parse(url);
                    File file = new File(AppDataFile.getDownloadFile(), "update.apk");
                    // Any earlier update.apk is deleted before the new download targets the same
                    // path.
                    if (file.exists())
                        file.delete();
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    // The MIME type comes from the URL's file extension; an unknown extension
                    // gives null.
                    String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                            | DownloadManager.Request.NETWORK_MOBILE);

                    // Completion notifications need API 11; older devices only show the running
                    // notification.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    } else {
                        request.setShowRunningNotification(true);
                    }
                    request.setAllowedOverRoaming(true);
                    request.setMimeType(mimeString);
                    request.addRequestHeader("Content-Encoding", "gzip");
                    request.setTitle(appUpdate.getFileName());
                    request.setDestinationUri(Uri.fromFile(file));
                    // The download id and start time are saved with insertOrReplace keyed by
                    // verCode, so delay() can later find this download through load(verCode).
                    long downloadId = mDownloadManager.enqueue(request);
                    appUpdate.setDownloadID(downloadId);
                    appUpdate.setUpdateTime(System.currentTimeMillis());
                    DaoHelper.getAppUpdateDao().insertOrReplace(appUpdate);
                } catch (Exception e) {
                    Log.d(TAG, "", e);
                    // Any failure makes the result false, which the listener receives as a
                    // download failure.
                    status = false;
                }
                return status;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean status) {
                if(!status){
                    mVersionListener.onLoadNewVersionFailed("更新下载失败！");
                }
            }
        }));
    }
}
