package com.valtefen.xsoft.x6.features.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valtefen.xsoft.x6.R;
import com.android.common.activity.BaseActivity;

/**
 * Hosts one fragment that brings its own toolbar; the window has none.
 */
public class NoActionBarFragmentActivity extends BaseActivity {

    public static Intent newIntent(Context context, Class<?> fragmentClass) {
        return newIntent(context, fragmentClass, null);
    }

    /**
     * BaseActivity.loadFragment reads the class and its arguments back and puts the fragment into
     * R.id.content.
     */
    public static Intent newIntent(Context context, Class<?> fragmentClass, Bundle args) {
        Intent intent = new Intent(context, NoActionBarFragmentActivity.class);
        intent.setAction(ACTION_FRAGMENT_VIEW);
        intent.putExtra(EXTRA_CLASS, fragmentClass);
        intent.putExtra(EXTRA_ARGUMENTS, args);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_action_bar_fragment);
    }
}
