/*
 * Runs a server contact search and turns the typed result into one flat list for display. The map
 * step runs on the I/O scheduler and rebuilds the response as employees, then customers, then
 * friends, with a title row before each non-empty group. The rebuilt HttpResponse keeps the
 * original status and message, so OnRxHttpResponseListener can still send it to onSearch or
 * onSearchFailed on the main thread. The subscription is registered with putCall, and onDestroy
 * clears the listener.
 */
package com.valtefen.xsoft.x6.features.contacts.model;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.entity.SearchContacts;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsTitle;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.features.contacts.presenter.ISearchContactsPresenter;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchContactsModel extends BaseModel implements ISearchContactsModel {

    private ISearchContactsPresenter.OnSearchContactsListener mListener;

    public SearchContactsModel(ISearchContactsPresenter.OnSearchContactsListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void search(String query) {
        Map<String, Object> map = new HashMap<>(1);
        // The query text is sent unchanged under the "arg" key.
        map.put("arg", query);
        Subscription s = AppRetrofitFactory.getApiService().searchContacts(map)
                .subscribeOn(Schedulers.io())
                .map(new Func1<HttpResponse<SearchContacts>, HttpResponse<ArrayList<Contacts>>>() {
                    @Override
                    public HttpResponse<ArrayList<Contacts>> call(HttpResponse<SearchContacts> searchContactsHttpResponse) {
                        SearchContacts data = searchContactsHttpResponse.getData();
                        // result stays null when the response has no data, and the listener then
                        // receives null rather than an empty list.
                        ArrayList<Contacts> result = null;
                        if (data != null) {
                            result = new ArrayList<>();
                            // 内部群组,客户,联系人的顺序
                            ArrayList<Employee> employees = data.getEmployee();
                            // A group that is null or empty gets no title row; e.g. 2 employees, 0
                            // customers and 1 friend give [title, e1, e2, title, f1], five items.
                            if (employees != null && !employees.isEmpty()) {
                                // ContactsTitle entries share the list with the contact entities,
                                // so the adapter must tell title rows from contact rows by their
                                // type.
                                result.add(new ContactsTitle("企业通讯录"));
                                for (Employee e :
                                        employees) {
                                    result.add(e);
                                }
                            }
                            ArrayList<Customer> customers = data.getCustomers();
                            if (customers != null && !customers.isEmpty()) {
                                result.add(new ContactsTitle("客户联系人"));
                                for (Customer c :
                                        customers) {
                                    result.add(c);
                                }
                            }
                            ArrayList<Friend> friends = data.getContacts();
                            if (friends != null && !friends.isEmpty()) {
                                result.add(new ContactsTitle("联系人"));
                                for (Friend f :
                                        friends) {
                                    result.add(f);
                                }
                            }
                        }
                        // Status and message are copied from the server response, so a failure
                        // status still reaches onErrorResponse even though the data was reshaped.
                        return new HttpResponse<>(searchContactsHttpResponse.getStatus(),
                                searchContactsHttpResponse.getMsg(),
                                result);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OnRxHttpResponseListener<ArrayList<Contacts>>() {
                    @Override
                    public void onResponse(ArrayList<Contacts> contacts, String msg) {
                        // The flat list, titles included, goes straight to the listener.
                        mListener.onSearch(contacts);
                    }

                    @Override
                    public void onErrorResponse(String msg, boolean isUnauthorized, int errorCode) {
                        mListener.onSearchFailed(msg);
                    }
                });
        putCall("search", s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared after BaseModel's own cleanup.
        mListener = null;
    }
}
