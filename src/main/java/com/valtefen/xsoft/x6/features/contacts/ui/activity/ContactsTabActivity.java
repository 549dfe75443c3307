package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.ActivityContactsTabBinding;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.features.contacts.ui.Listener.PageChangeListener;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.ContactsItemFragment;
import com.android.common.activity.AppBaseActivity;

/**
 * A business or a department with sub-departments, on two pages: its organisation (the
 * departments below it, fragment type 1) and all its members (fragment type 0).
 */
public class ContactsTabActivity extends AppBaseActivity {

    private static final String KEY_CONTACT = "contact";
    private static final String[] TITLES = {"组织架构", "全部成员"};
    private static final int[] FRAGMENT_TYPES = {1, 0};

    public static Intent newIntent(Context context, Contacts contact) {
        Intent intent = new Intent(context, ContactsTabActivity.class);
        intent.putExtra(KEY_CONTACT, contact);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContactsTabBinding binding = bindContentView(R.layout.activity_contacts_tab);
        setDisplayHomeAsUpEnabled(true);
        final Contacts contact = getIntent().getParcelableExtra(KEY_CONTACT);
        setTitle(contact.getName());

        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ContactsItemFragment.newInstance(contact, FRAGMENT_TYPES[position]);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        binding.tabs.setupWithViewPager(binding.viewPager);
        // The indicator image under the tabs follows the pages.
        binding.viewPager.addOnPageChangeListener(new PageChangeListener(binding.tabs, binding.ivIndicator));
        binding.tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }
}
