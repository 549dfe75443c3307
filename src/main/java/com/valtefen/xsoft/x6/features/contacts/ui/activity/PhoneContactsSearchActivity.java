/*
 * Hosts the search form of the phone contacts fragment in the same layout as the plain list, under
 * the search theme.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.os.Bundle;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.PhoneContactsFragment;
import com.android.common.activity.AppBaseActivity;

/**
 * Searches the device's contacts by phone number; the search field is in the toolbar.
 */
public class PhoneContactsSearchActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window and toolbar
        // are built.
        setTheme(R.style.AppTheme_Search);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contacts);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.v_content, PhoneContactsFragment.newSearchFragment(), "fragment").commit();
        }
    }
}
