/*
 * Loads and caches the data behind the contacts screens: businesses, employees of a business
 * department, friends grouped by contact class, the contact schema and customers. It also adds,
 * renames and deletes contact classes and removes friends, reporting each result to an
 * OnContactsListener. Requests are registered with putCall under a string key; the Rx chains run
 * the request on an IO thread and deliver on the main thread, while deleting and renaming classes,
 * removing friends and loading customers use Retrofit enqueue. The business and schema loads pass
 * the response through onBusiness or onContact on the IO thread, which write to local DAOs and to
 * the selected business id in UserPreference. onContact keeps departments only if that id names a
 * business already in the business DAO, which onBusiness fills. Employee, friend and customer
 * lists are sorted by pinyin before delivery.
 */
package com.valtefen.xsoft.x6.features.contacts.model;

import android.util.Log;

import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.dao.DepartmentDao;
import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.Customer;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Employee;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.contacts.presenter.OnContactsListener;
import com.valtefen.xsoft.x6.http.OnHttpResponseListener;
import com.valtefen.xsoft.x6.http.OnRxHttpResponseListener;
import com.valtefen.xsoft.x6.http.RxHttpException;
import com.android.common.entity.HttpResponse;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description: 通讯录联系人
 */

public class ContactsModel extends BaseModel implements IContactsModel {

    private static final String TAG = "ContactsModel";

    /**
     * Target of every callback; nulled in onDestroy.
     */
    private OnContactsListener mListener;

    public ContactsModel(OnContactsListener listener) {
        this.mListener = listener;
    }

    @Override
    public void loadBusinessList() {
        putCall("loadBusinessList",
                AppRetrofitFactory.getApiService().getRxBusinessList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Func1<HttpResponse<ArrayList<Business>>, HttpResponse<ArrayList<Business>>>() {
                            @Override
                            public HttpResponse<ArrayList<Business>> call(HttpResponse<ArrayList<Business>> response) {
                                onBusiness(response);
                                return response;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OnRxHttpResponseListener<ArrayList<Business>>() {
                            @Override
                            public void onResponse(ArrayList<Business> data, String msg) {
                                mListener.onLoadBusinessList(data);
                            }

                            @Override
                            public void onErrorResponse(String msg, boolean isUnauthorized, int status) {
                                mListener.onLoadBusinessListFailed(msg);
                            }
                        })
        );
    }

    @Override
    public void loadBusinessEmployees(long businessId, long depId) {
        HashMap<String, Long> paramMap = new HashMap<>(1);
        paramMap.put("businessid", businessId);
        paramMap.put("depid", depId);

        putCall("loadBusinessEmployees",
                AppRetrofitFactory.getApiService()
                        .getEmployees(paramMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OnRxHttpResponseListener<ArrayList<Employee>>() {
                            @Override
                            public void onResponse(ArrayList<Employee> data, String msg) {
                                if (data != null && data.size() > 0) {
                                    // Sorting is done before the listener is called; a null or
                                    // empty list is passed through unsorted.
                                    Collections.sort(data, new EmployeeComparator());
                                }

                                mListener.onLoadEmployeeSuccess(data);
                            }

                            @Override
                            public void onErrorResponse(String msg, boolean isUnauthorized, int status) {
                                mListener.onLoadEmployeeFailed(msg);
                            }
                        }));
    }

    @Override
    public void loadFriendsAll() {
        putCall("loadFriendsAll",
                AppRetrofitFactory.getApiService()
                        .getFriendsAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OnRxHttpResponseListener<ArrayList<ContactsClass>>() {
                            @Override
                            public void onResponse(ArrayList<ContactsClass> data, String msg) {
                                // Each contact class's friend list is sorted in place by pinyin;
                                // classes with no friends are left alone, and the classes
                                // themselves keep the server's order.
                                for (ContactsClass contactsClass : data) {
                                    List<Friend> friendList = contactsClass.getContacts();
                                    if (friendList != null && friendList.size() > 0) {
                                        Collections.sort(friendList, new FriendComparator());
                                    }
                                }

                                mListener.onLoadFriendsAll(data);
                            }

                            @Override
                            public void onErrorResponse(String msg, boolean isUnauthorized, int status) {
                                mListener.onLoadFailed(msg);
                            }
                        })
        );
    }

    @Override
    public void addClass(final String name) {
        Map<String, String> params = new HashMap<>(1);
        params.put("name", name);

        putCall("addClass",
                AppRetrofitFactory.getApiService()
                        .addContactClass(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OnRxHttpResponseListener<ContactsClass>() {
                            @Override
                            public void onResponse(ContactsClass data, String msg) {
                                // The returned class gets the name the caller asked for, replacing
                                // whatever name the response carried.
                                data.setName(name);

                                mListener.onAddClass(data);
                            }

                            @Override
                            public void onErrorResponse(String msg, boolean isUnauthorized, int status) {
                                mListener.onAddClassFiled(msg);
                            }
                        }));
    }

    @Override
    public void deleteClass(long classId) {
        Map<String, Long> params = new HashMap<>(1);
        params.put("id", classId);

        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().deleteContactClass(params);
        putCall("addClass", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                // Both outcomes go to onDeleteClass with a success flag and the server message.
                mListener.onDeleteClass(true, msg);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int status) {
                mListener.onDeleteClass(false, msg);
            }
        });
    }

    @Override
    public void editClassName(long classId, final String name) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("id", classId);
        params.put("name", name);

        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().editContactClass(params);
        putCall("editClassName", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                // On success the listener gets the new name, but on failure the same String
                // parameter carries the error message instead, so callers must check the flag
                // first.
                mListener.onEditClassName(true, name);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int status) {
                mListener.onEditClassName(false, msg);
            }
        });
    }

    @Override
    public void deleteFriend(long uid) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("uid", uid);
        Call<HttpResponse<Object>> call = AppRetrofitFactory.getApiService().deleteFriend(params);
        putCall("addClass", call);
        call.enqueue(new OnHttpResponseListener<Object>() {
            @Override
            public void onResponse(Object data, String msg) {
                mListener.onDeleteFriend(true, msg);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int status) {
                mListener.onDeleteFriend(false, msg);
            }
        });
    }

    @Override
    public void loadContactSchema(long businessId) {
        Map<String, Long> param = new HashMap<>(1);
        param.put("businessid", businessId);

        putCall("loadContactSchema",
                AppRetrofitFactory.getApiService().getContactSchema(param)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(new Func1<HttpResponse<ContactResponse>, HttpResponse<ContactResponse>>() {
                            @Override
                            public HttpResponse<ContactResponse> call(HttpResponse<ContactResponse> response) {
                                onContact(response);
                                return response;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OnRxHttpResponseListener<ContactResponse>() {
                            @Override
                            public void onResponse(ContactResponse data, String msg) {
                                mListener.onLoadContactSchema(data);
                            }

                            @Override
                            public void onErrorResponse(String msg, boolean isUnauthorized, int status) {
                                mListener.onLoadContactSchemaFailed(msg);
                            }
                        })
        );
    }

    /**
     * Runs on the IO thread inside the loadBusinessList chain. Any nonzero status counts as
     * success: the business DAO is cleared and refilled with the returned list, and the saved
     * business id is checked against it before being written back. A zero status throws
     * RxHttpException with the response so the chain ends in an error.
     */
    private void onBusiness(HttpResponse<ArrayList<Business>> response) {
        if (response.getStatus() != 0) {
            ArrayList<Business> data = response.getData();

            long checkBusinessId = UserPreference.getInstance().getBusinessId();

            DaoHelper.getBusinessDao().clearAndCreate(response.getData());
            /**
             * 校验此处存储业务id的有效性
             */
            if (checkBusinessId != 0 && data != null) {
                // Example: saved id 7 and returned ids 3 and 5 give no match, so the id becomes 0
                // and is then replaced by 3, the first business. A saved id of 0 skips this check.
                boolean exist = false;
                for (Business item : data) {
                    if (checkBusinessId == item.getId()) {
                        exist = true;
                        break;
                    }
                }

                if (!exist) {
                    checkBusinessId = 0;
                }
            }

            //检测失败，或不存在，设置第一条业务数据为自选
            if (checkBusinessId == 0 && data != null && !data.isEmpty()) {
                checkBusinessId = data.get(0).getId();
            }

            // With an empty list the id stays 0, and with a null list the saved id is written back
            // without being checked.
            UserPreference.getInstance().setBusinessId(checkBusinessId);
        } else {
            throw new RxHttpException(response);
        }
    }

    /**
     * Runs on the IO thread inside the loadContactSchema chain and only logs when the response has
     * no data. It reads the selected business id and looks that business up in the business DAO.
     */
    private void onContact(HttpResponse<ContactResponse> response) {
        ContactResponse data = response.getData();
        if (data != null) {
            ArrayList<ContactsClass> contactList = data.getContact();
            ArrayList<UserGroup> userGroupList = data.getGroup();

            long businessId = UserPreference.getInstance().getBusinessId();
            Business business = DaoHelper.getBusinessDao().load(businessId);
            if (business != null) {
                // When the business is found the department table is dropped and recreated, so
                // departments from any earlier business are gone before the new ones go in.
                DepartmentDao.dropTable(DaoHelper.getDepartmentDao().getDatabase(), true);
                DepartmentDao.createTable(DaoHelper.getDepartmentDao().getDatabase(), true);
                DaoHelper.getDepartmentDao().createOrUpdate(business.getId(), null);
                if (data.getDepartments() != null) {
                    long order = 0;
                    for (Department department : data.getDepartments()) {
                        // Departments keep the server's order through orderid, numbered from 0
                        // (the third one gets 2), and each is tagged with the current business id.
                        department.setOrderid(order);
                        department.setBusinessId(business.getId());
                        DaoHelper.getDepartmentDao().insert(department);
                        order++;
                    }

                }
            } else {
                // Without a known business all stored departments are removed and none from the
                // response are saved.
                DaoHelper.getDepartmentDao().deleteAll();
            }

            // User groups and contact classes are saved whether or not the business was found.
            DaoHelper.getUserGroupDao().insertOrUpdate(userGroupList);

            DaoHelper.getContactClassDao().createOrUpdate(contactList);
        }

        Log.i(TAG, "currentThread2 " + Thread.currentThread().getName());
    }

    @Override
    public void loadCustomers(String stage) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("stage", stage);

        Call<HttpResponse<ArrayList<Customer>>> call = AppRetrofitFactory.getApiService().getCustomers(params);
        putCall("loadCustomers", call);
        call.enqueue(new OnHttpResponseListener<ArrayList<Customer>>() {
            @Override
            public void onResponse(ArrayList<Customer> data, String msg) {
                if (data != null && data.size() > 0) {
                    // Customers are sorted by pinyin before delivery; a null or empty list is
                    // passed on as is.
                    Collections.sort(data, new CustomerComparator());
                }

                mListener.onLoadCustomer(data);
            }

            @Override
            public void onErrorResponse(String msg, boolean isUnauthorized, int status) {
                // Failure uses the same onLoadFailed callback as loadFriendsAll, so the callback
                // alone does not tell the listener which load failed.
                mListener.onLoadFailed(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener after super.onDestroy lets the presenter be collected.
        mListener = null;
    }

    /**
     * Orders friends by comparing their pinyin strings with String.compareTo, which compares
     * character codes and so is case-sensitive. As a raw Comparator it casts both arguments and
     * works only on Friend lists.
     */
    static class FriendComparator implements Comparator {

        @Override
        public int compare(Object o, Object t1) {
            Friend f0, f1;

            f0 = (Friend) o;
            f1 = (Friend) t1;

            return f0.getPinyin().compareTo(f1.getPinyin());

        }
    }

    /**
     * Same pinyin ordering for Customer objects, applied in loadCustomers.
     */
    static class CustomerComparator implements Comparator {

        @Override
        public int compare(Object o, Object t1) {
            Customer f0, f1;

            f0 = (Customer) o;
            f1 = (Customer) t1;

            return f0.getPinyin().compareTo(f1.getPinyin());

        }
    }

    /**
     * Same pinyin ordering for Employee objects, applied in loadBusinessEmployees.
     */
    static class EmployeeComparator implements Comparator {

        @Override
        public int compare(Object o, Object t1) {
            Employee f0, f1;

            f0 = (Employee) o;
            f1 = (Employee) t1;

            return f0.getPinyin().compareTo(f1.getPinyin());

        }
    }
}
