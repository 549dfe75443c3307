/*
 * Builds and sends the requests for the dynamic feed: a user's list, the main feed, topic feeds,
 * new and shared posts, and likes. Results go to the listener passed to the constructor. Each
 * Retrofit call or Rx subscription is handed to putCall under an action name. Before a post is
 * sent, its text is rewritten: @-mention spans become uid markers and #topic# text is collected,
 * and both lists go into the request. The first page of the main feed can show a cached copy
 * before the network copy. onDestroy runs the base cleanup and then drops the listener.
 */
package com.valtefen.xsoft.x6.features.dynamic.model;

import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.valtefen.xsoft.x6.AppConstants;
import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicCompany;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicLike;
import com.valtefen.xsoft.x6.entity.dynamic.MainDynamicResponse;
import com.valtefen.xsoft.x6.entity.dynamic.TopicDynamicResponse;
import com.valtefen.xsoft.x6.entity.video.VideoToH5dBean;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;
import com.valtefen.xsoft.x6.features.dynamic.presenter.OnDynamicListener;
import com.valtefen.xsoft.x6.features.photo.entity.MediaImage;
import com.valtefen.xsoft.x6.http.BitmapRequestBody;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;
import com.android.common.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class DynamicModel extends BaseModel implements IDynamicModel {

    /**
     * Callbacks reach the caller only through this field; onDestroy sets it to null.
     */
    private OnDynamicListener mListener;

    public DynamicModel(OnDynamicListener listener) {
        mListener = listener;
    }

    @Override
    public void loadDynamicList(long uid, int page) {
        Map<String, Object> params = new HashMap<>(3);
        // A uid of 0 asks for the signed-in user's own list ("self"); any other uid asks for that
        // user's list ("other").
        params.put("type", uid == 0 ? "self" : "other");
        params.put("uid", uid);
        params.put("page", page);
        // Page size is fixed at 20 for every list request in this class.
        params.put("size", 20);

        Call<HttpResponse<ArrayList<Dynamic>>> call = AppRetrofitFactory.getApiService().getDynamics(params);
        putCall("loadDynamicList", call);
        call.enqueue(new OnHttpResponseListener<ArrayList<Dynamic>>() {
            @Override
            public void onResponse(ArrayList<Dynamic> response, String flag) {
                mListener.onLoadDynamics(response);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int responseCode) {
                mListener.onLoadDynamicsFailed(errorMsg, responseCode);
            }
        });
    }

    /**
     * Network-only source used for main feed pages that skip the cache.
     */
    private Observable<HttpResponse<MainDynamicResponse>> getMainDynamicsNetwork(Map<String, Object> params) {
        // The request is subscribed on the io scheduler; loadMainDynamics moves results to the
        // main thread.
        return AppRetrofitFactory.getApiService().getMainDynamics(params).subscribeOn(Schedulers.io());
    }

    private Observable<HttpResponse<MainDynamicResponse>> getMainFirstDynamicsNetwork(Map<String, Object> params) {
        // A separate endpoint, used only after the cache read in getMainDynamicsByCache.
        return AppRetrofitFactory.getApiService().getMainFirstDynamics(params).subscribeOn(Schedulers.io());
    }

    private Observable<HttpResponse<MainDynamicResponse>> getMainDynamicsByCache(final Map<String, Object> params) {
        // defer delays the cache read until subscription, so it runs on the io scheduler and not
        // on the caller's thread.
        return Observable.defer(new Func0<Observable<HttpResponse<MainDynamicResponse>>>() {
            @Override
            public Observable<HttpResponse<MainDynamicResponse>> call() {
                long userId = AppPreference.getInstance().getLoginUserId();
                // The cache is keyed by the login user id and the feed URL, built from the base
                // Retrofit URL plus the path dynamic/get.
                String url = AppConstants.HttpConfig.RETROFIT_HTTP_URL
                        .newBuilder().addPathSegments("dynamic/get").toString();
                HttpResponse<MainDynamicResponse> respnse = ((MainApplication) MainApplication.getContext()).getCache().get(userId, url,
                        new TypeToken<HttpResponse<MainDynamicResponse>>() {
                        }.getType());
                // The value may be null when nothing is cached; doOnNext below checks for that.
                return Observable.just(respnse);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<HttpResponse<MainDynamicResponse>>() {
                    @Override
                    public void call(HttpResponse<MainDynamicResponse> res) {
                        // A cached response is shown only when it exists and has status 1; a
                        // missing or failed entry is skipped without an error.
                        if (res == null || res.getStatus() != 1) {
                            return;
                        }

                        // The flag true marks cached data, so the listener can tell it apart from
                        // the network page that follows with false.
                        mListener.onLoadMainDynamics(res.getData(), true);
                    }
                }).flatMap(new Func1<HttpResponse<MainDynamicResponse>, Observable<HttpResponse<MainDynamicResponse>>>() {
                    @Override
                    public Observable<HttpResponse<MainDynamicResponse>> call(HttpResponse<MainDynamicResponse> response) {
                        // The network request runs whatever the cache held, so the caller always
                        // gets a fresh first page after any cached one.
                        return getMainFirstDynamicsNetwork(params);
                    }
                });
    }

    @Override
    public void loadMainDynamics(long timestamp, long id, boolean loadCache) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("timestamp", timestamp);
        params.put("id", id);
        params.put("size", 20);

        Observable<HttpResponse<MainDynamicResponse>> observable;
        // Only the first page (id 0) with loadCache set goes through the cache; later pages, and
        // first pages without loadCache, go straight to the network.
        if (id == 0 && loadCache) {
            observable = getMainDynamicsByCache(params);
        } else {
            observable = getMainDynamicsNetwork(params);
        }

        // Results from both paths are delivered here on the main thread and are always reported
        // with the cache flag false.
        Subscription subscription = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<MainDynamicResponse>() {
                    @Override
                    public void onResponse(MainDynamicResponse res, String msg) {
                        mListener.onLoadMainDynamics(res, false);
                    }

                    @Override
                    public void onErrorResponse(String errorMsg, boolean isUnauthorized, int statusCode) {
                        mListener.onLoadDynamicsFailed(errorMsg, statusCode);
                    }
                });
        // For this action the Rx subscription, not a Retrofit Call, is passed to putCall.
        putCall("loadMainDynamics", subscription);
    }

    @Override
    public void loadDynamicByTopic(String topic, int page) {
        Map<String, Object> params = new HashMap<>(3);
        // The topic string is sent as given, with no # handling here.
        params.put("topic", topic);
        params.put("page", page);
        params.put("size", 20);

        Call<HttpResponse<TopicDynamicResponse>> call = AppRetrofitFactory.getApiService().getDynamicsByTopic(params);
        putCall("loadDynamicByTopic", call);
        call.enqueue(new OnHttpResponseListener<TopicDynamicResponse>() {
            @Override
            public void onResponse(TopicDynamicResponse response, String flag) {
                mListener.onLoadTopicDynamics(response);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int responseCode) {
                mListener.onLoadDynamicsFailed(errorMsg, responseCode);
            }
        });
    }

    @Override
    public void submitShareDynamic(Editable content, int type, BaseDynamic<?> dynamic) {
        Map<String, Object> params = new HashMap<>(7);
        ArrayList<Long> alert = new ArrayList<>();
        // The shared dynamic is identified only by its id and timestamp.
        params.put("dynamicid", dynamic.getId());
        params.put("timestamp", dynamic.getTimestamp());
        params.put("visiable", type);
        // getAlerts fills alert as a side effect, and that same list object is then stored under
        // alert.
        params.put("content", getAlerts(content, alert));
        params.put("alert", alert);
        params.put("topic", getTopics(content));
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().shareToDynamic(params);
        putCall("submitShareDynamic", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                mListener.onSubmitDynamic(true, msg);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int responseCode) {
                mListener.onSubmitDynamic(false, errorMsg);
            }
        });
    }

    @Override
    public void submitShareKnowledge(Editable content, int type, Dynamic dynamic) {
        String originalString = "";
        // Only type 1001 gets an original payload; for every other type, original is sent as an
        // empty string.
        if (dynamic.getType() == 1001) {
            // 知识类型需要格式化一下
            Gson gson = new Gson();

            // Copies img_url into img on the caller's own Dynamic before serialising, so the
            // caller sees this change too.
            dynamic.setImg(dynamic.getImg_url());
            originalString = gson.toJson(dynamic);
        }
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        ArrayList<Long> alert = new ArrayList<>();
        // content must come before alert: getAlerts fills the list, and list2Json serialises it at
        // once, so the reverse order would send an empty list.
        requestBody.addFormDataPart("visiable", String.valueOf(type))
                .addFormDataPart("content", getAlerts(content, alert))
                .addFormDataPart("alert", JsonUtil.list2Json(alert))
                .addFormDataPart("topic", JsonUtil.list2Json(getTopics(content)))
                .addFormDataPart("type", String.valueOf(dynamic.getType()))
                .addFormDataPart("id", String.valueOf(dynamic.getId()))
                .addFormDataPart("original", originalString);
        MultipartBody body = requestBody.build();
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().postDynamic(body);
        putCall("submitShareKnowledge", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                mListener.onSubmitDynamic(true, msg);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int responseCode) {
                mListener.onSubmitDynamic(false, errorMsg);
            }
        });
    }

    @Override
    public void submitDynamicCompay(Editable content, int type, DynamicCompany dynamicCompay) {
        // Wraps the company's fields in a new Dynamic; the company url is used both as the detail
        // url and as the url.
        Dynamic originalContent = new Dynamic();
        originalContent.setType(dynamicCompay.getType());
        originalContent.setDetailUrl(dynamicCompay.getUrl());
        originalContent.setUrl(dynamicCompay.getUrl());
        originalContent.setTitle(dynamicCompay.getTitle());
        originalContent.setImg(dynamicCompay.getImg_url());
        originalContent.setContent(dynamicCompay.getContent());
        // The wrapper is also stored on the company object, which this call therefore changes; the
        // form part below serialises that stored copy.
        dynamicCompay.setOriginal(originalContent);

        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        ArrayList<Long> alert = new ArrayList<>();
        // As in the other posts, content is added before alert so the mention ids are collected
        // before the list is serialised.
        requestBody.addFormDataPart("visiable", String.valueOf(type))
                .addFormDataPart("content", getAlerts(content, alert))
                .addFormDataPart("alert", JsonUtil.list2Json(alert))
                .addFormDataPart("topic", JsonUtil.list2Json(getTopics(content)))
                .addFormDataPart("original", new Gson().toJson(dynamicCompay.getOriginal()));
        MultipartBody body = requestBody.build();
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().postDynamic(body);
        putCall("submitDynamicCompay", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                mListener.onSubmitDynamic(true, msg);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int responseCode) {
                mListener.onSubmitDynamic(false, errorMsg);
            }
        });
    }

    @Override
    public void submitDynamic(Editable content, int type, ArrayList<MediaImage> images, VideoToH5dBean video) {
        // Starts from a form that already holds the image files, then appends the text fields.
        MultipartBody.Builder requestBody = createMultipartBody(images);
        ArrayList<Long> alert = new ArrayList<>();
        requestBody.addFormDataPart("visiable", String.valueOf(type));
        requestBody.addFormDataPart("content", getAlerts(content, alert));
        // Serialised after getAlerts on the previous line has filled alert.
        requestBody.addFormDataPart("alert", JsonUtil.list2Json(alert));
        requestBody.addFormDataPart("topic", JsonUtil.list2Json(getTopics(content)));
        // The video part is added only when a video with a non-empty URL is given; otherwise the
        // post carries images and text only.
        if (video != null && !TextUtils.isEmpty(video.getVideoUrl())) {
            requestBody.addFormDataPart("video", JsonUtil.bean2Json(video));
        }
        requestBody.build();
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().postDynamic(requestBody.build());
        putCall("submitDynamic", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                mListener.onSubmitDynamic(true, msg);
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int responseCode) {
                mListener.onSubmitDynamic(false, errorMsg);
            }
        });
    }

    private MultipartBody.Builder createMultipartBody(ArrayList<MediaImage> images) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // A null list gives a form with no file parts, and images whose original file no longer
        // exists are skipped without notice.
        if (images != null) {
            for (MediaImage image : images) {
                File file = new File(image.getOriginalPath());
                if (file.exists()) {
                    RequestBody imageBody = new BitmapRequestBody(file);
                    // Every image uses the same field name, file, with the file's own name as the
                    // filename.
                    builder.addFormDataPart("file", file.getName(), imageBody);
                }
            }
        }
        return builder;
    }

    // 替换@用户
    private String getAlerts(Editable content, ArrayList<Long> ids) {
        // Returns the text with each mention span replaced by its uid marker and collects the uids
        // into ids without duplicates; for example, a span showing @name with uid 42 turns "hi
        // @name" into "hi [@42@]" and ids becomes [42].
        String data = content.toString();
        DynamicContentInputFilter.DynamicTaClickSpan[] spans = content.getSpans(0, content.length(), DynamicContentInputFilter.DynamicTaClickSpan.class);
        if (spans != null) {
            for (DynamicContentInputFilter.DynamicTaClickSpan span : spans) {
                long uid = span.getUid();
                if (!ids.contains(uid)) {
                    ids.add(uid);
                }
                // replace changes every occurrence of the span's text in the string, not only the
                // span's own range.
                data = data.replace(span.getText().toString(), String.format("[@%s@]", uid));
            }
        }
        return data;
    }

    // 获取话题
    private ArrayList<String> getTopics(Editable content) {
        // Non-greedy match between two # signs: "#a# and #b#" yields "#a#" and "#b#", while
        // "#a#b#" yields only "#a#" because its closing # is used up by the first match.
        Matcher matcher = Pattern.compile("#([^#]+?)#").matcher(content);
        ArrayList<String> result = new ArrayList<>();
        // 将匹配到的数据分割出来
        while (matcher.find()) {
            // The matched range is taken from the Editable, not the String, so its spans can be
            // checked below.
            Editable topicText = (Editable) content.subSequence(matcher.start(), matcher.end());
            String str = topicText.toString();
            // The trimmed inner text is used only to reject blank topics such as "#  #"; the value
            // stored is the full match, with its # signs and spaces.
            String topic = str.substring(str.indexOf('#') + 1, str.lastIndexOf('#'));
            // 去除首尾空白
            topic = topic.trim();
            if (!topic.isEmpty()) {
                // A topic is kept only when its matched range holds no mention spans and no image
                // spans.
                DynamicContentInputFilter.DynamicTaClickSpan[] spans = topicText.getSpans(0, content.length(), DynamicContentInputFilter.DynamicTaClickSpan.class);
                ImageSpan[] imageSpans = topicText.getSpans(0, content.length(), ImageSpan.class);
                // 话题中包含@用户或表情时不提交
                if ((spans == null || spans.length == 0) && (imageSpans == null || imageSpans.length == 0)) {
                    // Duplicates are compared on the full matched text, so "#a#" and "# a #" are
                    // both kept.
                    if (!result.contains(str)) {
                        result.add(str);
                    }
                }
            }
        }

        return result;
    }

    @Override
    public void submitLike(DynamicLike like, final int position) {
        Call<HttpResponse<Map<String, Integer>>> call = AppRetrofitFactory.getApiService().postLike(like);
        // Fixed key shared by all rows, so likes on different rows are all passed to putCall under
        // the same name.
        putCall("submitLike", call);
        call.enqueue(new OnHttpResponseListener<Map<String, Integer>>() {
            @Override
            public void onResponse(Map<String, Integer> res, String msg) {
                // position is returned with the new count and like state so the listener can
                // update the right row.
                mListener.onSubmitLike(position, res.get("acclaim_num"), res.get("type"));
            }

            @Override
            public void onErrorResponse(String errorMsg, boolean isUnauthorized, int responseCode) {
                mListener.onSubmitLikeFailed(position, errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is dropped after the base cleanup, so the model no longer holds the caller.
        mListener = null;
    }
}
