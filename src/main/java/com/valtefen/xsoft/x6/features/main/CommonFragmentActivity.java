package com.valtefen.xsoft.x6.features.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valtefen.xsoft.x6.R;
import com.android.common.activity.BaseActivity;

/**
 * Hosts one fragment under the toolbar (R.id.action_bar). The fragment sets the title, the up
 * arrow and its menu, and ends with setResult/finish on this activity.
 */
public class CommonFragmentActivity extends BaseActivity {

    public static Intent newIntent(Context context, Class<? extends Fragment> fragmentClass) {
        return newIntent(context, fragmentClass, null);
    }

    /**
     * BaseActivity.loadFragment reads the class and its arguments back and puts the fragment into
     * R.id.content.
     */
    public static Intent newIntent(Context context, Class<? extends Fragment> fragmentClass, Bundle args) {
        Intent intent = new Intent(context, CommonFragmentActivity.class);
        intent.setAction(ACTION_FRAGMENT_VIEW);
        intent.putExtra(EXTRA_CLASS, fragmentClass);
        intent.putExtra(EXTRA_ARGUMENTS, args);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_fragment);
    }
}
