/*
 * Backs the add-friend screen. It searches users by a text argument, sends a friend request into a
 * chosen contact class, and loads the list of contact classes, reporting each outcome to the
 * OnAddFriendListener given at construction. Each request is registered with putCall under a fixed
 * key before it runs. Search and send use Retrofit enqueue, while the class list goes through an
 * RxJava chain that writes the classes to the local contact-class DAO on an IO thread before the
 * listener sees them. After onDestroy the listener is null.
 */
package com.valtefen.xsoft.x6.features.contacts.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.features.contacts.presenter.OnAddFriendListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description: 添加好友
 */

public class AddFriendModel extends BaseModel implements IAddFriendModel {

    /**
     * Receives every result and is set to null by onDestroy.
     */
    private OnAddFriendListener mListener;
    private Map<String, Call> calls;

    public AddFriendModel(OnAddFriendListener listener) {
        this.mListener = listener;

        calls = new HashMap<>(3);
    }

    @Override
    public void search(String username) {
        Map<String, String> params = new HashMap<>(1);
        // The search text goes to the server under the key argument; nothing here trims or checks
        // it, so an empty name is sent as is.
        params.put("argument", username);

        Call<HttpResponse<ArrayList<Friend>>> call = AppRetrofitFactory.getApiService().searchUser(params);
        putCall("search", call);

        call.enqueue(new OnHttpResponseListener<ArrayList<Friend>>() {
            @Override
            public void onResponse(ArrayList<Friend> data, String msg) {
                mListener.onSearch(data);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int status) {
                mListener.onSearchFailed(msg);
            }
        });
    }

    @Override
    public void send(long friendId, long classId) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("uid", friendId);
        // The friend id stays a long while the class id is sent as its decimal string, e.g.
        // classId 12 becomes "12".
        params.put("classid", String.valueOf(classId));

        Call<HttpResponse<ContactsClass>> send = AppRetrofitFactory.getApiService().sendAddFriendRequest(params);
        putCall("send", send);
        send.enqueue(new OnHttpResponseListener<ContactsClass>() {
            @Override
            public void onResponse(ContactsClass data, String msg) {
                mListener.onSend(data);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int status) {
                mListener.onSendFailed(msg);
            }
        });
    }

    @Override
    public void loadContactClass() {
        Map<String, Long> param = new HashMap<>(1);
        // The schema endpoint is always queried with businessid 0 here, unlike
        // ContactsModel.loadContactSchema, which passes the caller's id.
        param.put("businessid", 0L);

        putCall("getContactClassList",
                AppRetrofitFactory.getApiService()
                        .getContactSchema(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Func1<HttpResponse<ContactResponse>, HttpResponse<ArrayList<ContactsClass>>>() {
                            @Override
                            public HttpResponse<ArrayList<ContactsClass>> call(HttpResponse<ContactResponse> contactResponseHttpResponse) {
                                ArrayList<ContactsClass> contactList = null;
                                ContactResponse contactResponse = contactResponseHttpResponse.getData();
                                // Classes are saved only when status is exactly 1 and data is
                                // present; otherwise the list stays null and nothing is persisted.
                                if (contactResponseHttpResponse.getStatus() == 1 && contactResponse != null) {
                                    contactList = contactResponse.getContact();
                                    DaoHelper.getContactClassDao().createOrUpdate(contactList);
                                }
                                // Rebuilds the response with the original status and message so
                                // OnRxHttpResponseListener can still decide between success and
                                // failure, but carrying the class list in place of the whole
                                // ContactResponse.
                                return new HttpResponse<>(contactResponseHttpResponse.getStatus(),
                                        contactResponseHttpResponse.getMsg(),
                                        contactList);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OnRxHttpResponseListener<ArrayList<ContactsClass>>() {
                            @Override
                            public void onResponse(ArrayList<ContactsClass> data, String msg) {
                                mListener.onLoadContactClass(data);
                            }

                            @Override
                            public void onErrorResponse(String msg, boolean isUnauthorized, int status) {
                                mListener.onLoadContactClassFailed(msg);
                            }
                        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the reference lets the listener be collected once the model is destroyed.
        mListener = null;
    }
}
