package com.android.common.activity;

/**
 * Base of the app's own screens; everything comes from {@link BaseActivity}.
 */
public abstract class AppBaseActivity extends BaseActivity {
}
