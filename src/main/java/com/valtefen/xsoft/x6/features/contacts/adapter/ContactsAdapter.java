/*
 * Adds nothing to BaseContactsAdapter; the constructor only hands the context and the Contacts
 * list to the base class.
 */
package com.valtefen.xsoft.x6.features.contacts.adapter;

import android.content.Context;

import com.valtefen.xsoft.x6.adapter.BaseContactsAdapter;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;

import java.util.ArrayList;

public class ContactsAdapter extends BaseContactsAdapter {

    public ContactsAdapter(Context context, ArrayList<Contacts> data) {
        super(context, data);
    }

}
