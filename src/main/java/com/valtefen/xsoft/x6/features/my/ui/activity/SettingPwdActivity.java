package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.os.Bundle;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.my.ui.fragment.SettingPwdNextFragment;
import com.valtefen.xsoft.x6.features.my.ui.fragment.ValidateOldPwdFragment;
import com.android.common.activity.BaseActivity;

/**
 * 修改密码流程: the old password is checked first, then the new one is entered twice.
 */
public class SettingPwdActivity extends BaseActivity implements ValidateOldPwdFragment.OnValidateOldPwdListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_common_fragment);
        // After recreation the fragment manager restores the current step itself.
        if (savedInstanceState == null) {
            replaceFragment(new ValidateOldPwdFragment(), false, null);
        }
    }

    @Override
    public void onValidateOldPwdSuccess(String oldPassword) {
        // Kept on the back stack, so back returns to the old password step.
        replaceFragment(new SettingPwdNextFragment(), true, null);
    }
}
