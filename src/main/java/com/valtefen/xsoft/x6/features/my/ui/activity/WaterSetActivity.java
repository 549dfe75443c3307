/*
 * Edits the water content, a text stored in AppPreference, while a label shows a live count of
 * characters as "n/20". onCreate wires the views, sets up the counter, and only then loads the
 * stored text, so the counter reflects that text at once. Save sends the trimmed text to the
 * presenter. The preference is written only in handlerSuccess, after which the activity closes.
 * handlerWaterContentSuccess can also replace the input, and the counter follows that change.
 */
package com.valtefen.xsoft.x6.features.my.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.my.presenter.IWaterSetPresenter;
import com.valtefen.xsoft.x6.features.my.presenter.IWaterSetView;
import com.valtefen.xsoft.x6.features.my.presenter.WaterSetPresenter;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class WaterSetActivity extends AppBaseActivity implements IWaterSetView {

    public NBSTraceUnit _nbs_trace;
    private EditText etInput;
    private TextView tvLimit;
    private LoadingView loadingView;
    private IWaterSetPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_water_set);

        etInput =  findViewById(R.id.et_input);
        tvLimit =  findViewById(R.id.tv_limit);
        // The loading view is looked up by the recycler_view id.
        loadingView =  findViewById(R.id.recycler_view);
        mPresenter = new WaterSetPresenter(this);

        // Starting counter for empty input; the colour span covers the single digit 0.
        SpannableStringBuilder ss = new SpannableStringBuilder("0/20");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#617EAA")), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvLimit.setText(ss);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count includes whitespace, while saving trims it. The 20 is only displayed;
                // nothing here stops longer input.
                int len = s.length();
                String text = String.format("%d/20", len);
                SpannableStringBuilder ss = new SpannableStringBuilder(text);
                // The span ends after the digits of the count, so only the number is coloured: 5
                // gives "5/20" with end 1, and 15 gives "15/20" with end 2.
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#617EAA")), 0, String.valueOf(len).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvLimit.setText(ss);
            }
        });

        // Set after the watcher is added, so the stored text updates the counter immediately.
        etInput.setText(com.valtefen.xsoft.x6.AppPreference.getInstance().getKeyWater());

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Returning true keeps the inflated save item shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_save) {
            // Only the save item sends a request; the trimmed input is what the presenter
            // receives.
            String content = etInput.getText().toString().trim();
            mPresenter.saveWaterContent(content);
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return onOptionsItemSelected;
    }

    @Override
    public void handlerSuccess() {
        // The value stored is the input's text at the moment of success, trimmed in the same way
        // as in onOptionsItemSelected.
        AppPreference.getInstance().setKeyWater(etInput.getText().toString().trim());
        ToastUtil.showLongToast(getApplicationContext(), "操作成功！");
        finish();
    }

    @Override
    public void handlerFailed(String message) {
        ToastUtil.showLongToast(getApplicationContext(), message);
    }

    @Override
    public void handlerWaterContentSuccess(String waterContent) {
        // Setting the text triggers the watcher, so the counter matches the new content.
        etInput.setText(waterContent);
    }

    @Override
    public void handlerWaterContentFailed(String message) {
        ToastUtil.showLongToast(getApplicationContext(), message);
    }

    @Override
    public void showProgress(boolean show) {
        if (show){
            loadingView.showProgress(true);
        }else {
            loadingView.showProgress(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // These lifecycle overrides only wrap the base call in tracing hooks and add no behaviour.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported to the state monitor before the base call, mirroring onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
