/*
 * Hosts the phone contacts list in one fragment container, with an up button and a fixed title.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.os.Bundle;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.PhoneContactsFragment;
import com.android.common.activity.AppBaseActivity;

/**
 * 手机通讯录: the device's contacts by letter, to call them or add them as friends.
 */
public class PhoneContactsActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_contacts);
        setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_phone_contacts);
        // The fragment is added only on first creation, because after a restore the fragment
        // manager brings back the one tagged "fragment". Replacing it again would drop the
        // restored fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.v_content, new PhoneContactsFragment(), "fragment").commit();
        }
    }
}
