/*
 * Collects an optional free-text reason for an approval decision and hands it back to the caller
 * as an activity result. Callers build the launch intent with newIntent, passing AGREE_COMMENT or
 * REFUSE_COMMENT as the "type" extra, which only chooses the input hint. initView wires three
 * exits: the toolbar ok item and the Enter key both go through finishComment, which returns
 * RESULT_OK with the trimmed text under "finish", while the cancel button goes through
 * onBackPressed. The remaining lifecycle overrides only surround the superclass calls with NBS
 * instrumentation calls.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.android.common.activity.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class ApplySuggestionActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    private EditText etContent;

    /**
     * Values for the "type" extra. They are public static but not final, so reassigning either one
     * changes which hint initView picks.
     */
    public static int REFUSE_COMMENT = 1;
    public static int AGREE_COMMENT = 0;

    /**
     * Any type other than the two constants leaves the input without a hint; start the intent for
     * a result to receive the "finish" extra.
     */
    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, ApplySuggestionActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing is opened before super.onCreate and closed by activityCreateEndIns at the end,
        // so it spans layout inflation and initView.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_suggestion);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Must run after setContentView, since every view comes from that layout. Toolbar, title and
     * cancel button are null-checked and skipped if absent, but etContent is used unchecked and
     * must exist in the layout.
     */
    private void initView() {
        etContent = (EditText) findViewById(R.id.et_content);
        Toolbar toolbar = (Toolbar) findViewById(R.id.v_toolbar);
        TextView textView = (TextView) findViewById(R.id.action_bar_title);
        Button button = (Button) findViewById(R.id.btn_cancel);
        if (toolbar != null) {
            // The menu is inflated onto the toolbar itself, so its clicks reach
            // bottomItemClickListener rather than onOptionsItemSelected.
            toolbar.inflateMenu(R.menu.menu_ok);
            toolbar.setOnMenuItemClickListener(bottomItemClickListener);
        }
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    onBackPressed();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
        if (textView != null) {
            textView.setText("审批意见");
        }
        // A missing extra reads as -1, which matches neither constant, so no hint is set.
        int type = getIntent().getIntExtra("type", -1);
        if (type == ApplySuggestionActivity.AGREE_COMMENT) {
            etContent.setHint("请输入同意理由(非必填)");
        } else if (type == ApplySuggestionActivity.REFUSE_COMMENT) {
            etContent.setHint("请输入拒绝理由(非必填)");
        }
        // The input takes focus first, then the soft keyboard is opened on it so the user can type
        // at once.
        etContent.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etContent, InputMethodManager.SHOW_FORCED);
        etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the key, so Enter submits instead of inserting a newline.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    finishComment();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Built by the field initializer before onCreate runs, so it already exists when initView
     * attaches it. It returns true for every item, marking each click handled, but only menu_ok
     * submits.
     */
    private Toolbar.OnMenuItemClickListener bottomItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            NBSActionInstrumentation.onMenuItemClickEnter(item, this);
            if (item.getItemId() == R.id.menu_ok) {
                finishComment();
            }
            NBSActionInstrumentation.onMenuItemClickExit();
            return true;
        }
    };

    /**
     * Trimming means input of only spaces comes back as an empty string; RESULT_OK is set even
     * then, since the reason is optional.
     */
    private void finishComment() {
        Intent intent = new Intent();
        intent.putExtra("finish", etContent.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the following lifecycle overrides call super between NBS begin/end or state-monitor
     * calls and add no other behaviour.
     */
    @Override
    protected void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
