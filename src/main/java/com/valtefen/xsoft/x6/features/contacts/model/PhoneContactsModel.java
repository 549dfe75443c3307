/*
 * Reads the phone's contacts through a ContentResolver with PhoneContactUtils and delivers them to
 * the listener on the main thread. The methods can filter the contacts by phone-number prefix and
 * can list the distinct index letters. The ...AndLetter variants emit twice in a fixed order:
 * first the contact list through doOnNext, then the letter list built from that same list on the
 * computation scheduler. Each subscription is registered with putCall under the method's name, and
 * onDestroy clears the listener and resolver.
 */
package com.valtefen.xsoft.x6.features.contacts.model;

import android.content.ContentResolver;
import android.text.TextUtils;
import android.util.Log;

import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.valtefen.xsoft.x6.features.contacts.presenter.IPhoneContactsPresenter;
import com.valtefen.xsoft.x6.utils.PhoneContactUtils;
import com.android.common.mvp.BaseModel;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PhoneContactsModel extends BaseModel implements IPhoneContactsModel {

    private static final String LOG_TAG = "PhoneContactsModel";

    private IPhoneContactsPresenter.OnPhoneContactsListener mListener;

    private ContentResolver cr;

    /**
     * The resolver is kept so every query can reread the contacts, because no results are cached
     * between calls.
     */
    public PhoneContactsModel(IPhoneContactsPresenter.OnPhoneContactsListener listener, ContentResolver cr) {
        mListener = listener;
        this.cr = cr;
    }

    @Override
    public void loadAllContacts() {
        // The contacts are read inside OnSubscribe, so the read happens on the I/O scheduler at
        // subscribe time rather than while the Observable is built.
        Observable<ArrayList<PhoneContact>> observable =
                Observable.create(new Observable.OnSubscribe<ArrayList<PhoneContact>>() {
                    @Override
                    public void call(Subscriber<? super ArrayList<PhoneContact>> subscriber) {
                        subscriber.onNext(PhoneContactUtils.loadAllContacts(cr));
                        subscriber.onCompleted();
                    }
                });
        Subscription s = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<PhoneContact>>() {
                    @Override
                    public void call(ArrayList<PhoneContact> contacts) {
                        // Only a success Action1 is given, so no error handler is attached to this
                        // chain.
                        mListener.onLoadAllContacts(contacts);
                    }
                });
        putCall("loadAllContacts", s);
    }

    @Override
    public void queryByPhone(String query) {
        // Observable.just carries the query into searchPhone's map, which runs on the I/O
        // scheduler and rereads every contact; only the filtered list crosses to the main thread.
        Subscription s = Observable.just(query)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(searchPhone())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<PhoneContact>>() {
                    @Override
                    public void call(ArrayList<PhoneContact> contacts) {
                        mListener.onQueryByPhone(contacts);
                    }
                });
        putCall("queryByPhone", s);
    }

    @Override
    public void loadAllContactsAndLetter() {
        Observable<ArrayList<PhoneContact>> observable =
                Observable.create(new Observable.OnSubscribe<ArrayList<PhoneContact>>() {
                    @Override
                    public void call(Subscriber<? super ArrayList<PhoneContact>> subscriber) {
                        // The logged thread name shows that OnSubscribe runs on the I/O scheduler.
                        Log.i(LOG_TAG, "loadAllContactsAndLetter " + Thread.currentThread());
                        subscriber.onNext(PhoneContactUtils.loadAllContacts(cr));
                    }
                });

        Subscription s = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ArrayList<PhoneContact>>() {
                    @Override
                    public void call(ArrayList<PhoneContact> contacts) {
                        mListener.onLoadAllContacts(contacts);
                    }
                })
                .observeOn(Schedulers.computation())
                .map(getLetters())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<String>>() {
                    @Override
                    public void call(ArrayList<String> letters) {
                        mListener.onLetters(letters);
                    }
                });
        putCall("loadAllContactsAndLetter", s);
    }

    /**
     * Collects each contact's letter once, in first-seen order; e.g. contacts with letters A, A,
     * B, C, B give [A, B, C]. Because contains scans the list, the sort order of the letters
     * follows the order of the contacts.
     */
    private Func1<ArrayList<PhoneContact>, ArrayList<String>> getLetters() {
        return new Func1<ArrayList<PhoneContact>, ArrayList<String>>() {
            @Override
            public ArrayList<String> call(ArrayList<PhoneContact> contacts) {
                Log.i(LOG_TAG, "queryByPhoneAndLetter map( " + Thread.currentThread());
                ArrayList<String> letters = new ArrayList<>();
                for (PhoneContact contact : contacts) {
                    String letter = contact.getLetter();
                    if (!letters.contains(letter)) {
                        letters.add(letter);
                    }
                }
                return letters;
            }
        };
    }

    private Func1<String, ArrayList<PhoneContact>> searchPhone() {
        return new Func1<String, ArrayList<PhoneContact>>() {

            @Override
            public ArrayList<PhoneContact> call(String s) {
                Log.i(LOG_TAG, "queryByPhone map " + Thread.currentThread());
                ArrayList<PhoneContact> allContacts = PhoneContactUtils.loadAllContacts(cr);
                ArrayList<PhoneContact> result = new ArrayList<>();
                for (PhoneContact contact : allContacts) {
                    String phone = contact.getPhone();
                    if (!TextUtils.isEmpty(phone) && phone.startsWith(s)) {
                        result.add(contact);
                    }
                }
                return result;
            }
        };
    }

    @Override
    public void queryByPhoneAndLetter(String query) {
        // Same two-stage delivery as loadAllContactsAndLetter, except the list is the
        // prefix-filtered result, so the letters describe only the matching contacts.
        Subscription s = Observable.just(query)
                .subscribeOn(Schedulers.io())
                .map(searchPhone())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<ArrayList<PhoneContact>>() {
                    @Override
                    public void call(ArrayList<PhoneContact> contacts) {
                        mListener.onQueryByPhone(contacts);
                    }
                })
                .observeOn(Schedulers.computation())
                .map(getLetters())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ArrayList<String>>() {
                    @Override
                    public void call(ArrayList<String> letters) {
                        mListener.onLetters(letters);
                    }
                });
        putCall("queryByPhoneAndLetter", s);
    }

    @Override
    public void onDestroy() {
        // Both the listener and the resolver are dropped, releasing references held by this model.
        super.onDestroy();
        mListener = null;
        cr = null;
    }
}
