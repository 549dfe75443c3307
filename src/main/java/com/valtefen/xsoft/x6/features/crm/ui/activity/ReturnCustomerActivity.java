package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.presenter.MyCustomersPresenter;
import com.valtefen.xsoft.x6.features.crm.ui.i.IReturnCustomerView;
import com.android.common.activity.AppBaseActivity;

/**
 * 退回公海：填写退回原因后提交，成功以RESULT_OK关闭，失败提示服务端的信息并留在本页。
 */
public class ReturnCustomerActivity extends AppBaseActivity implements IReturnCustomerView {

    private long mCustomerId;
    private EditText etReason;
    private MyCustomersPresenter mPresenter;
    private ProgressDialog progressDialog;

    public static Intent newIntent(Context context, long customerId) {
        Intent intent = new Intent(context, ReturnCustomerActivity.class);
        intent.putExtra("customerId", customerId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_customer);
        setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_return_customer);
        mCustomerId = getIntent().getLongExtra("customerId", 0);
        etReason = (EditText) findViewById(R.id.et_content);
        mPresenter = new MyCustomersPresenter((IReturnCustomerView) this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_submit) {
            mPresenter.returnCustomer(mCustomerId, etReason.getText().toString().trim());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void handlerReturnCustomer(boolean success, String msg) {
        if (isFinishing()) return;
        showShortToast(msg);
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.waiting));
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        showProgress(false);
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
