/*
 * Runs the network work behind a file list screen: it loads a customer item's files, attaches
 * uploaded files to that item, and uploads local files as one multipart form. Each request comes
 * from AppRetrofitFactory, runs on the io scheduler and reports progress and results to the
 * IFileListView on the main thread. Each subscription is then passed to BaseModel.putCall under a
 * key. uploadFile produces PhotoItems with service and local set, which are the same two fields
 * addFiles reads to build its file_list.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.crm.FileBean;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.crm.ui.i.IFileListView;
import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.android.common.util.ToastUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class FileListPresenter extends BaseModel {
    /**
     * Counts uploadFile calls that got as far as a request; the early returns for an empty list or
     * no existing files do not advance it.
     */
    private int uploadCount = 0;
    private IFileListView mView;
    private Context context;
    /**
     * Holds the latest subscription from loadFiles or addFiles; each call overwrites it before
     * passing it to putCall.
     */
    private Subscription mCall;

    public FileListPresenter(IFileListView view, Context context) {
        this.mView = view;
        this.context = context;
    }

    /**
     * Requests the files of customer cid for the named item. The inline progress is switched on at
     * subscription and switched off in both callbacks before the list or the error message goes to
     * the view.
     */
    public void loadFiles(long cid, String itemName) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("item_name", itemName);

        mCall = AppRetrofitFactory.getApiService().loadFiles(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.showProgress(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<FileBean>>(){
                    @Override
                    public void onResponse(ArrayList<FileBean> data, String message) {
                        mView.showProgress(false);
                        mView.handlerLoadFilesSuccess(data);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int code) {
                        mView.showProgress(false);
                        mView.handlerLoadFilesFailed(errorMsg);
                    }
                });
        // The fixed key means every load registers under the same name, loadfiles.
        putCall("loadfiles", mCall);
    }

    /**
     * Builds one entry per PhotoItem and posts them with the customer id and item name; a null or
     * empty list returns before any request or view call.
     */
    public void addFiles(ArrayList<WebPhoto.PhotoItem> webUrlList, long customerId, String itemName) {
        if (webUrlList == null || webUrlList.size() == 0) {
            return;
        }

        List<Map<String, Object>> mapList = new ArrayList<>();
        for (WebPhoto.PhotoItem webPhoto : webUrlList) {
            Map<String, Object> map = new HashMap<>();
            String url = webPhoto.getService();

            List<String> urlList = new ArrayList<>();
            // The service value is sent as a one-element list, so an item whose service is x gives
            // url [x].
            urlList.add(url);
            map.put("url", urlList);

            // With a local path, name and size come from the file on disk: an existing
            // /sdcard/a.jpg of 2048 bytes gives name a.jpg and size 2048L. If that path does not
            // exist, the entry carries only url. Without a local path, the current milliseconds
            // plus .jpg and an Integer size 0 are used.
            if (!TextUtils.isEmpty(webPhoto.getLocal())) {
                String path = webPhoto.getLocal();
                File file = new File(path);
                if (file.exists()) {
                    String fileName = file.getName();
                    map.put("name", fileName);
                    map.put("size", file.length());
                }
            } else {
                map.put("name", System.currentTimeMillis() + ".jpg");
                map.put("size", 0);
            }
            mapList.add(map);
        }

        // The request body holds cid, file_list and item_name at the top level, with file_list as
        // the list of per-item maps built above.
        Map<String, Object> map = new HashMap<>();
        map.put("cid", customerId);
        map.put("file_list", mapList);
        map.put("item_name", itemName);

        Gson gson = new Gson();
        NBSGsonInstrumentation.toJson(gson, map);
        // Uses the blocking progress dialog rather than the inline progress, and on success passes
        // the server message, not data, to the view.
        mCall = AppRetrofitFactory.getApiService().addFiles(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.showProgressDialog(true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<Object>() {
                    @Override
                    public void onResponse(Object data, String message) {
                        mView.showProgressDialog(false);
                        mView.handlerAddFileSuccess(message);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int code) {
                        mView.showProgressDialog(false);
                        mView.handlerAddFileFailed(errorMsg);
                    }
                });
        putCall("addfiles", mCall);
    }

    /**
     * Uploads a single item through uploadFile. The inline progress is switched on here, before
     * the dialog, and uploadFile switches it off after both success and failure.
     */
    public void upload(Context context, MediaItem photoItem) {

        mView.showProgress(true);

        ArrayList<MediaItem> items = new ArrayList<>(1);
        items.add(photoItem);
        uploadFile(context, items);
    }

    /**
     * Sends every existing file in the list as one multipart form, then maps the server's old and
     * new name pairs back to the selected local files and hands the resulting PhotoItems to the
     * view.
     */
    public void uploadFile(Context context, ArrayList<? extends MediaItem> photoItemList) {

        if (photoItemList == null || photoItemList.isEmpty()) {
            // A null or empty list stops with the same toast as the no-file case below, before any
            // request is built or the dialog is shown.
            ToastUtil.showShortToast(context, "请选择要上传的图片！");
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        boolean hasPart = false;
        for (MediaItem photoItem : photoItemList) {

            File file = new File(photoItem.getOriginalPath());
            // Missing paths and directories are skipped. If none are left, only the toast is
            // shown, because an OkHttp multipart body needs at least one part.
            if (file.exists() && !file.isDirectory()) {
                hasPart = true;
                // Every part shares the form field name file and keeps its on-disk name; the map
                // step below matches the server's old names against these names after dot removal.
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
        }
        if (!hasPart) {
            ToastUtil.showShortToast(context, "请选择要上传的图片！");
            return;
        }

        // The upload itself runs on io because of the first subscribeOn. In RxJava 1 a
        // doOnSubscribe action runs on the scheduler of the next subscribeOn below it, so the
        // dialog is shown on the main thread. The name mapping then runs on io and the callbacks
        // on the main thread.
        Subscription subscription = AppRetrofitFactory.getApiService().uploadFile(builder.build())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> mView.showProgressDialog(true))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new Func1<HttpResponse<ArrayList<Map<String, String>>>, HttpResponse<ArrayList<WebPhoto.PhotoItem>>>() {
                    @Override
                    public HttpResponse<ArrayList<WebPhoto.PhotoItem>> call(HttpResponse<ArrayList<Map<String,
                            String>>> response) {
                        ArrayList<WebPhoto.PhotoItem> photoItems = new ArrayList<>();
                        // Only status 1 fills the list; any other status yields an empty list, but
                        // status and message are still copied into the wrapped response.
                        if (response.getStatus() == 1) {
                            ArrayList<Map<String, String>> data = response.getData();
                            if (data != null) {
                                // Each entry of the response becomes one PhotoItem with service
                                // set to the new name, and it is added whether or not a local file
                                // matches it.
                                for (Map<String, String> map : data) {
                                    WebPhoto.PhotoItem subMedium = new WebPhoto.PhotoItem();
                                    String oldName = map.get("old");
                                    String newName = map.get("new");
                                    subMedium.setService(newName);

                                    // Every selected item is compared, including ones left out of
                                    // the form because their file was missing; when several match,
                                    // the last match sets local and url.
                                    for (MediaItem photoItem : photoItemList) {
                                        File file = new File(photoItem.getOriginalPath());
                                        String fileName = file.getName();

                                        // 若第一个 "." 不在三位扩展名之前，则去掉该 "."
                                        StringBuffer sb = new StringBuffer();
                                        // For example, a.b.jpg has length 7 and its first dot at
                                        // 1, while length minus 4 is 3, so it becomes ab.jpg.
                                        // photo.jpg has its dot at 5 and 9 minus 4 is 5, so it is
                                        // left alone. photo.jpeg becomes photojpeg. A name with no
                                        // dot gives index -1, so the loop copies it whole.
                                        int index = fileName.indexOf(".");
                                        if (index != fileName.length() - 3 - 1) {
                                            for (int i = 0; i < fileName.length(); i++) {
                                                if (i != index) {
                                                    sb.append(fileName.charAt(i));
                                                }
                                            }
                                        }
                                        // An empty buffer means the dot sat right before a
                                        // three-character extension or the name was empty, so the
                                        // name is kept as is.
                                        if (sb.length() != 0) {
                                            fileName = sb.toString();
                                        }

                                        // 匹配源文件名称和上传的文件，若一致方可进行数据交互
                                        if (oldName.equals(fileName)) {
                                            subMedium.setLocal(file.getAbsolutePath());
                                            subMedium.setUrl("file://" + file.getAbsolutePath());
                                        }
                                    }
                                    photoItems.add(subMedium);
                                }
                            }
                        }
                        // 对返回值进行包装
                        HttpResponse<ArrayList<WebPhoto.PhotoItem>> webUrlResponse = new HttpResponse<ArrayList<WebPhoto.PhotoItem>>(response.getStatus(), response.getMsg(), photoItems);
                        return webUrlResponse;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<WebPhoto.PhotoItem>>() {
                    @Override
                    public void onResponse(ArrayList<WebPhoto.PhotoItem> data, String message) {
                        // Both indicators are cleared in either callback, because upload may have
                        // turned on the inline progress and doOnSubscribe always turns on the
                        // dialog.
                        mView.showProgress(false);
                        mView.showProgressDialog(false);
                        mView.handlerUploadFileSuccess(data);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int code) {
                        mView.showProgress(false);
                        mView.showProgressDialog(false);
                        mView.handlerUploadFilesFailed(errorMsg);
                    }
                });
        // The counter suffix gives each upload its own putCall key: the first call uses
        // uploadFile0 and the next uploadFile1.
        putCall("uploadFile" + uploadCount, subscription);
        uploadCount++;
    }
}
