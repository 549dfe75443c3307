/*
 * Shows four switches for notification preferences, seeds their states from the UserPreference
 * singleton and writes each change straight back to it. initView sets the initial checked states
 * before registering this activity as the listener on each switch, so seeding cannot reach
 * onCheckedChanged and rewrite preferences. The master notification switch also drives
 * updateVisible, which hides the three sub-option rows and the hint when notifications are off.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.databinding.ActivitySettingNotificationBinding;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 消息通知设置
 */
@NBSInstrumented
public class SettingNotificationActivity extends AppBaseActivity implements CompoundButton.OnCheckedChangeListener {
    public NBSTraceUnit _nbs_trace;

    private ActivitySettingNotificationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);

        setDisplayHomeAsUpEnabled(true);
        // bindContentView's result is cast to the binding class generated for this layout.
        binding = (ActivitySettingNotificationBinding) bindContentView(R.layout.activity_setting_notification);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        UserPreference userPreference = UserPreference.getInstance();
        // Held in a local because it sets both the master switch and the initial row visibility
        // below.
        boolean isShowNotification = userPreference.isShowNotification();
        binding.vItemNotification.setChecked(isShowNotification);
        binding.vItemShowDetail.setChecked(userPreference.isShowNotificationDetail());
        binding.vItemSound.setChecked(userPreference.isNotificationSound());
        binding.vItemVibrate.setChecked(userPreference.isNotificationVibrate());

        // A single listener serves all four switches, and onCheckedChanged tells them apart by
        // object identity.
        binding.vItemNotification.vSwitch.setOnCheckedChangeListener(this);
        binding.vItemShowDetail.vSwitch.setOnCheckedChangeListener(this);
        binding.vItemSound.vSwitch.setOnCheckedChangeListener(this);
        binding.vItemVibrate.vSwitch.setOnCheckedChangeListener(this);

        // Applies the same rule at startup as on toggling. With notifications off, the three
        // sub-rows and the hint start hidden.
        updateVisible(isShowNotification);
    }

    private void updateVisible(boolean visible) {
        // GONE rather than INVISIBLE, so hidden rows take up no layout space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.vItemShowDetail.getRoot().setVisibility(visibility);
        binding.vItemSound.getRoot().setVisibility(visibility);
        binding.vItemVibrate.getRoot().setVisibility(visibility);
        binding.tvHint.setVisibility(visibility);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        UserPreference userPreference = UserPreference.getInstance();
        // Matching uses reference equality against each row's switch, and an unmatched button
        // changes nothing. Only the master switch changes visibility. Turning it off hides the
        // sub-options without altering their stored values.
        if (compoundButton == binding.vItemNotification.vSwitch) {
            userPreference.setIsShowNotification(checked);
            updateVisible(checked);
        } else if (compoundButton == binding.vItemShowDetail.vSwitch) {
            userPreference.setIsShowNotificationDetail(checked);
        } else if (compoundButton == binding.vItemSound.vSwitch) {
            userPreference.setIsNotificationSound(checked);
        } else if (compoundButton == binding.vItemVibrate.vSwitch) {
            userPreference.setIsNotificationVibrate(checked);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
