/*
 * Collects a written follow-up record for one customer and sends it through a presenter. Three
 * buttons choose the record type, which is kept in currentType as 17, 18 or 19 and shown by making
 * only the matching marker image visible; onCreate starts on 17. Submitting empty text only shows
 * a toast. Otherwise the presenter is created on first use and given the customer id from the
 * Intent, the logged-in user's uid and name, the text and the type. Replies come back through
 * handleResponse, which on success returns RESULT_OK and closes the screen, while showProgress
 * shows or hides a reused waiting dialog.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.features.crm.presenter.AddCustomerRecordPresenter;
import com.valtefen.xsoft.x6.features.crm.presenter.IAddCustomerRecordPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.IAddCustomerRecordView;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class AddCustomerRecordActivity extends AppBaseActivity implements IAddCustomerRecordView {
    public NBSTraceUnit _nbs_trace;
    private EditText etContent;
    /**
     * Marker images; changeType keeps exactly one of the three visible for each of the codes 17 to
     * 19.
     */
    private ImageView kImageView;
    private ImageView dImageView;
    private ImageView sImageView;
    /**
     * Created on the first submit that passes the empty check and reused for later ones.
     */
    private IAddCustomerRecordPresenter mPresenter;
    /**
     * One of the codes listed above changeType; it starts at 17 from onCreate.
     */
    private int currentType;
    private ProgressDialog progressDialog;

    public static Intent newIntent(Context context, long customerId) {
        Intent intent = new Intent(context, AddCustomerRecordActivity.class);
        // Read back at submit time, with a default of 0 when the extra is missing.
        intent.putExtra("customerId", customerId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_add_customer_record);
        initView();
        // Must follow initView, because changeType changes the visibility of the images found
        // there.
        changeType(17);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        if (item.getItemId() == R.id.menu_submit) {
            String content = etContent.getText().toString();
            // TextUtils.isEmpty treats only a zero-length string as empty, so whitespace-only text
            // is still sent. The exit hook is called before the early return so the enter hook
            // keeps its matching exit.
            if (TextUtils.isEmpty(content)) {
                showShortToast(getString(R.string.toast_operation_record_empty));
                NBSActionInstrumentation.onOptionsItemSelectedExit();
                return true;
            }

            if (mPresenter == null) {
                mPresenter = new AddCustomerRecordPresenter(this);
            }
            long customerId = getIntent().getLongExtra("customerId", 0);
            // The user is fetched from the local DAO at submit time, so the record carries whoever
            // is logged in at that moment.
            User user = DaoHelper.getUserDao().getLoginUser();
            mPresenter.add(customerId, user.getUid(), user.getName(), content, currentType);
        }
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        // Every item, not only submit, is reported as handled, and the base class is not called.
        return true;
    }

    private void initView() {
        etContent = (EditText) findViewById(R.id.et_content);
        kImageView = (ImageView) findViewById(R.id.kuaisuimg);
        dImageView = (ImageView) findViewById(R.id.dianhuaimg);
        sImageView = (ImageView) findViewById(R.id.shangmengimg);

        ((Button) findViewById(R.id.kuaisubutton)).setOnClickListener(buttonClick);
        ((Button) findViewById(R.id.dianhuabutton)).setOnClickListener(buttonClick);
        ((Button) findViewById(R.id.shangmengbutton)).setOnClickListener(buttonClick);
    }

    private View.OnClickListener buttonClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            // Each button maps to one type code; any other view id leaves the type unchanged.
            switch (v.getId()) {
                case R.id.kuaisubutton:
                    changeType(17);
                    break;
                case R.id.dianhuabutton:
                    changeType(18);
                    break;
                case R.id.shangmengbutton:
                    changeType(19);
                    break;
                default:
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    // 记录类型：17 快速记录，18 电话，19 上门
    private void changeType(int type) {
        // currentType is stored even for a code outside 17 to 19, in which case the images keep
        // their previous state.
        currentType = type;
        switch (type) {
            case 17:
                kImageView.setVisibility(View.VISIBLE);
                dImageView.setVisibility(View.INVISIBLE);
                sImageView.setVisibility(View.INVISIBLE); break;
            case 18:
                kImageView.setVisibility(View.INVISIBLE);
                dImageView.setVisibility(View.VISIBLE);
                sImageView.setVisibility(View.INVISIBLE); break;
            case 19:
                kImageView.setVisibility(View.INVISIBLE);
                dImageView.setVisibility(View.INVISIBLE);
                sImageView.setVisibility(View.VISIBLE); break;
        }
    }

    @Override
    public void handleResponse(boolean success, String message) {
        // A reply arriving after the screen has begun finishing is dropped, so no result or toast
        // comes from it.
        if (isFinishing()) return;

        if (success) {
            // The result is set before finish so the caller receives RESULT_OK; the presenter's
            // message is then replaced with the standard success text, while a failure shows the
            // presenter's message unchanged.
            setResult(RESULT_OK);
            finish();
            message = getString(R.string.toast_record_add_success);
        }
        // The toast still appears after finish, since a toast is not tied to this activity's
        // window.
        showShortToast(message);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // Created once on first show and reused; Back can cancel it but a touch outside
            // cannot.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.waiting));
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(true);
            }
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still showing when the activity is destroyed.
        showProgress(false);
        super.onDestroy();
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
