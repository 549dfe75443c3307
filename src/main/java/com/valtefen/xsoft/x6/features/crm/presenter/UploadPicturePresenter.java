/*
 * Uploads local photos and videos as one multipart form request and turns the server's reply into
 * photo items for the view. uploadFile builds the parts, and the Rx chain shows a progress dialog
 * on the main thread, sends the request on an IO thread, maps each returned name pair back to its
 * local file, then reports success or failure to the view. The activity and the dialog are shared
 * state that onDestroy clears.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import android.app.Activity;
import android.app.ProgressDialog;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.crm.WebPhoto;
import com.valtefen.xsoft.x6.features.crm.ui.i.IUploadImageView;
import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;
import com.valtefen.xsoft.x6.http.BitmapRequestBody;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.android.common.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 上传文件图片（视频）
 */
public class UploadPicturePresenter extends BaseModel {

	public static final String RESULT_UPLOADED = "uploaded";
	/**
	 * Grows by one for each uploadFile call that sends a request, so each subscription gets a
	 * distinct key: uploadFile0, uploadFile1, and so on.
	 */
	private int mCallIndex = 0;
	private Activity mActivity;
	private IUploadImageView mIUploadImageView;
	private ProgressDialog mProgressDialog;

	public UploadPicturePresenter(Activity activity, IUploadImageView iUploadImageView) {
		mActivity = activity;
		mIUploadImageView = iUploadImageView;
	}

	/**
	 * Wraps the single item in a one-element list so it takes the same path as a batch upload.
	 */
	public void upload(MediaItem item, boolean showGIF, boolean isShowProgress) {
		ArrayList<MediaItem> itemList = new ArrayList<>(1);
		itemList.add(item);
		uploadFile(itemList, showGIF, isShowProgress);
	}

	/**
	 * 上传文件
	 * @param items 需要上传的文件
	 */
	public void uploadFile(ArrayList<? extends MediaItem> items, boolean onlyUploadGif, boolean isShowProgress) {
		// A null or empty list stops here with a toast, and nothing is sent.
		if (items == null || items.isEmpty()) {
			ToastUtil.showLongToast(mActivity, "");
			return;
		}
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		boolean hasPart = false;
		for (MediaItem mediaItem : items) {
			// Missing paths and directories are skipped without notice; only real files become
			// parts, and all of them use the same form field name, file.
			File imgFile = new File(mediaItem.getOriginalPath());
			if (imgFile.exists() && !imgFile.isDirectory()) {
				hasPart = true;
				// Names ending in .mp4 are sent as raw bytes; every other file goes through
				// BitmapRequestBody, which also receives the onlyUploadGif flag.
				if (imgFile.getName().endsWith(".mp4")) {
					RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), imgFile);
					builder.addFormDataPart("file", imgFile.getName(), fileBody);
				} else {
					BitmapRequestBody body = new BitmapRequestBody(imgFile, onlyUploadGif);
					builder.addFormDataPart("file", imgFile.getName(), body);
				}
			}
		}
		// If every item was skipped, no request is built and the view gets no callback, only the
		// toast.
		if (!hasPart) {
			ToastUtil.showLongToast(mActivity, "");
			return;
		}
		Subscription subscription = AppRetrofitFactory.getApiService()
				.uploadFile(builder.build())
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						showProgressDialog(isShowProgress);
					}
				})
				.subscribeOn(AndroidSchedulers.mainThread())
				.observeOn(Schedulers.io())
				.map(new Func1<HttpResponse<ArrayList<Map<String, String>>>, HttpResponse<ArrayList<WebPhoto.PhotoItem>>>() {
					@Override
					public HttpResponse<ArrayList<WebPhoto.PhotoItem>> call(HttpResponse<ArrayList<Map<String, String>>> response) {
						ArrayList<WebPhoto.PhotoItem> photoItems = new ArrayList<>();
						// Only status 1 fills the list; any other status gives an empty list but
						// keeps the original status and message in the rebuilt response.
						if (response.getStatus() == 1) {
							ArrayList<Map<String, String>> results = response.getData();
							if (results != null) {
								for (Map<String, String> result : results) {
									WebPhoto.PhotoItem item = new WebPhoto.PhotoItem();
									String old = result.get("old");
									item.setService(result.get("new"));
									Object sizeObj = result.get("size");
									long size = 0;
									try {
										if (sizeObj != null) {
											size = Long.parseLong(sizeObj.toString());
										}
									} catch (Exception e) {
										// size stays 0 when it cannot be parsed
									}
									// Each server result is compared against every local file, and
									// if several match, the last one wins; a result with no match
									// is still added with only its service name set.
									for (MediaItem floder : items) {
										File imgFile = new File(floder.getOriginalPath());
										String filename = imgFile.getName();
										StringBuffer stringBuffer = new StringBuffer();
										int index = filename.indexOf(".");
										// The first dot is dropped unless it sits four characters
										// from the end: photo.jpg stays photo.jpg, a.b.jpg becomes
										// ab.jpg, and photo.jpeg becomes photojpeg; when the name
										// is left as is, the buffer stays empty and the original
										// name is kept below.
										if (index != filename.length() - 3 - 1) {
											for (int i = 0; i < filename.length(); i++) {
												if (i == index) {
													continue;
												}
												stringBuffer.append(filename.charAt(i));
											}
										}
										filename = stringBuffer.length() == 0 ? filename : stringBuffer.toString();
										if (!old.equals(filename)) {
											continue;
										}
										item.setLocal(imgFile.getAbsolutePath());
										item.setUrl("image://" + imgFile.getAbsolutePath());
										item.setSize(size);
									}
									photoItems.add(item);
								}
							}
						}
						HttpResponse<ArrayList<WebPhoto.PhotoItem>> response1 = new HttpResponse<>(response.getStatus(), response.getMsg(), photoItems);
						return response1;
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new OnRxHttpResponseListener<ArrayList<WebPhoto.PhotoItem>>() {
					@Override
					public void onResponse(ArrayList<WebPhoto.PhotoItem> t, String msg) {
						showProgressDialog(false);
						mIUploadImageView.onUploadSuccess(t);
					}

					@Override
					public void onErrorResponse(String error, boolean isUnauthorized, int errorCode) {
						showProgressDialog(false);
						ToastUtil.showShortToast(mActivity, error);
						mIUploadImageView.onUploadFailed(error);
					}
				});
		putCall("uploadFile" + mCallIndex, subscription);
		mCallIndex++;
	}

	/**
	 * Shows or hides the one shared upload dialog, creating it on first use and reusing it after
	 * that; it does nothing once onDestroy has cleared the activity.
	 */
	private void showProgressDialog(boolean isShowProgress) {
		if (mActivity == null) {
			return;
		}
		if (isShowProgress) {
			if (mProgressDialog == null) {
				mProgressDialog = new ProgressDialog(mActivity);
				mProgressDialog.setMessage("上传中...");
				mProgressDialog.setCancelable(true);
				mProgressDialog.setCanceledOnTouchOutside(false);
			}
			mProgressDialog.show();
		} else if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses the dialog before clearing the activity, because showProgressDialog returns
		// early once the activity is null.
		showProgressDialog(false);
		mActivity = null;
	}
}
