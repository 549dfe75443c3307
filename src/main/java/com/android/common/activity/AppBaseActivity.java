package com.android.common.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;

/**
 * Base of the app's own screens; everything else comes from {@link BaseActivity}.
 */
public abstract class AppBaseActivity extends BaseActivity {

    /**
     * Sets the layout as the content view and returns its generated binding.
     */
    public <T extends ViewDataBinding> T bindContentView(@LayoutRes int layoutId) {
        return DataBindingUtil.setContentView(this, layoutId);
    }
}
