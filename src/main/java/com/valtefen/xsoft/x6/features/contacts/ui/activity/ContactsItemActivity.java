package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.ContactsItemFragment;
import com.android.common.activity.AppBaseActivity;

/**
 * The people of one contacts entry (a business, department, contact class or customer stage), or,
 * opened without a contact, the contact search. With isBack a tapped person is handed back to the
 * caller as the "data" extra instead of opening their details.
 */
public class ContactsItemActivity extends AppBaseActivity {

    private static final String KEY_CONTACT = "contact";
    private static final String KEY_IS_BACK = "isBack";

    public static Intent newIntent(Context context, Contacts contact, boolean isBack) {
        Intent intent = new Intent(context, ContactsItemActivity.class);
        intent.putExtra(KEY_CONTACT, contact);
        intent.putExtra(KEY_IS_BACK, isBack);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Contacts contact = getIntent().getParcelableExtra(KEY_CONTACT);
        boolean isBack = getIntent().getBooleanExtra(KEY_IS_BACK, false);
        // The search shows its field in a light toolbar; a list shows the entry's name.
        setTheme(contact == null ? R.style.AppTheme_Search : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contacts);
        setDisplayHomeAsUpEnabled(contact != null);
        if (contact != null) {
            setTitle(contact.getName());
        }
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            ContactsItemFragment fragment;
            if (contact == null) {
                fragment = ContactsItemFragment.newSearchInstance(isBack);
            } else {
                fragment = ContactsItemFragment.newInstance(contact);
                fragment.getArguments().putBoolean(KEY_IS_BACK, isBack);
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.v_content, fragment, "fragment").commit();
        }
    }
}
