/*
 * Loads a user's profile and sends edits to the nickname, gender, username and avatar, passing
 * each outcome to the listener. Each request method builds a Retrofit call, records it under its
 * own tag with putCall and enqueues it with an OnHttpResponseListener. Successful nickname,
 * username and avatar changes are also written into the logged-in user's local database record, so
 * the stored profile follows the server. onDestroy cancels every tracked call and drops the
 * listener and the map.
 */
package com.valtefen.xsoft.x6.features.my.model;

import android.util.Log;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.dao.UserDao;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.UserDetail;
import com.valtefen.xsoft.x6.features.my.presenter.OnUserDetailListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.android.common.entity.HttpResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class UserDetailModel implements IUserDetailModel {

    private static final String TAG = "UserDetailModel";
    private OnUserDetailListener mListener;
    /**
     * Maps each operation's tag to its latest call. It is null after onDestroy, so no method may
     * be called afterwards.
     */
    private Map<String, Call> calls;

    public UserDetailModel(OnUserDetailListener listener) {
        mListener = listener;
        calls = new HashMap<>(3);
    }

    @Override
    public void loadUserDetail(long uid) {
        Map<String, Long> params = new HashMap<>(1);
        params.put("uid", uid);
        Call<HttpResponse<UserDetail>> userDetailCall = AppRetrofitFactory
                .getApiService()
                .getUserDetail(params);

        putCall("loadUserDetail", userDetailCall);

        userDetailCall.enqueue(new OnHttpResponseListener<UserDetail>() {
            @Override
            public void onResponse(UserDetail userDetail, String message) {
                mListener.onLoadUserDetail(userDetail);
            }

            @Override
            public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                mListener.onLoadUserDetailFailed(message);
            }
        });
    }

    @Override
    public void updateNickname(final String nickname) {
        Map<String, String> params = new HashMap<>(1);
        params.put("nickname", nickname);
        Call<HttpResponse<Object>> call = AppRetrofitFactory
                .getApiService()
                .updateNickname(params);

        putCall("updateNickname", call);

        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String message) {

                // The server has accepted the nickname at this point, so the local record is
                // updated before the listener is told.
                UserDao userDao = DaoHelper.getUserDao();
                User user = userDao.getLoginUser();
                user.setNickname(nickname);
                userDao.update(user);

                mListener.onEditNickname();
            }

            @Override
            public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                mListener.onEditNicknameFailed(message);
            }
        });
    }

    @Override
    public void updateGender(String isMale) {
        Map<String, String> params = new HashMap<>(1);
        params.put("gender", isMale);
        Call<HttpResponse<Object>> call = AppRetrofitFactory
                .getApiService()
                .updateGender(params);

        putCall("updateGender", call);

        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String message) {
                // Success is reported with a fixed text saying the change succeeded, not the
                // server's message, and unlike nickname and username the gender is not written to
                // the local user.
                mListener.onUpdateGender(true, "修改成功!");
            }

            @Override
            public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                mListener.onUpdateGender(false, message);
            }
        });
    }

    @Override
    public void updateUsername(final String username) {
        Map<String, String> params = new HashMap<>(1);
        params.put("name", username);
        Call<HttpResponse<Object>> call = AppRetrofitFactory
                .getApiService()
                .updateUsername(params);

        putCall("updateUsername", call);

        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object o, String message) {

                UserDao userDao = DaoHelper.getUserDao();
                User user = userDao.getLoginUser();
                // The local user gets the name the server now has, which the screens show.
                user.setName(username);
                userDao.update(user);

                mListener.onEditUsername();
            }

            @Override
            public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                mListener.onEditUsernameFailed(message);
            }
        });
    }

    @Override
    public void uploadAvatar(String path) {
        Log.i(TAG, "uploadAvatar " + path);
        File file = new File(path);
        // The file is sent as JPEG in a multipart form field named "file"; the millisecond
        // timestamp gives each upload a distinct name ending in ".jpg".
        RequestBody photo = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", System.currentTimeMillis() + ".jpg", photo)
                .build();
        Call<HttpResponse<HashMap<String, Object>>> call = AppRetrofitFactory
                .getApiService()
                .uploadAvatar(body);

        putCall("uploadAvatar", call);

        call.enqueue(new OnHttpResponseListener<HashMap<String, Object>>() {
            @Override
            public void onResponse(HashMap<String, Object> stringStringHashMap, String message) {
                // String.valueOf turns a missing "img" entry into the text "null", which is then
                // both reported and stored as the logo.
                String img = String.valueOf(stringStringHashMap.get("img"));
                // The listener hears of the new avatar before the local user record is updated.
                mListener.onUploadAvatar(img);
                UserDao userDao = DaoHelper.getUserDao();
                User user = DaoHelper.getUserDao().getLoginUser();
                user.setLogo(img);
                userDao.update(user);
            }

            @Override
            public void onErrorResponse(String message, boolean isUnauthorized, int code) {
                mListener.onUploadAvatarFailed(message);
            }
        });
    }

    @Override
    public void cancelUploadAvatar() {
        // The cancelled call stays in the map; the next upload replaces it through putCall.
        Call call = calls.get("uploadAvatar");
        if (call != null)
            call.cancel();
    }

    /**
     * Cancels any call still held under the same tag before storing the new one, so starting an
     * operation again, such as a second updateNickname, abandons the earlier request.
     */
    private void putCall(String tag, Call call) {
        Call call1 = calls.get(tag);
        if (call1 != null)
            call1.cancel();
        calls.put(tag, call);
    }

    @Override
    public void onDestroy() {
        // Cancels every tracked call, finished or not, before the listener and map are dropped.
        Set<Map.Entry<String, Call>> entries = calls.entrySet();
        for (Map.Entry<String, Call> entry : entries) {
            entry.getValue().cancel();
        }
        mListener = null;
        calls.clear();
        calls = null;
    }
}
