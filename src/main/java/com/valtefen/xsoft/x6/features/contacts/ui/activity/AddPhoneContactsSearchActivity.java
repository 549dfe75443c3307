package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.os.Bundle;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.AddPhoneContactsFragment;
import com.android.common.activity.AppBaseActivity;

/**
 * Searches the phone book by number to add a friend; closes with RESULT_OK once one is added.
 */
public class AddPhoneContactsSearchActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_Search);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contacts);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.v_content, AddPhoneContactsFragment.newSearchFragment(), "fragment").commit();
        }
    }
}
