/*
 * Hosts SearchShareItemFragment in one of two modes, picked by the optional "contact" extra. With
 * no contact it opens a search with the search theme and no up button. With a contact it shows
 * that contact's items with the normal theme and up navigation. Tracing instrumentation calls
 * bracket the super call in each lifecycle method.
 */
package com.valtefen.xsoft.x6.features.share.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.features.share.ui.fragment.SearchShareItemFragment;
import com.android.common.activity.AppBaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class SearchShareChatActivity extends AppBaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * contacts may be null to request search mode. It travels as a Parcelable extra under
     * "contact", the same key onCreate reads.
     */
    public static Intent newIntent(Context context, Contacts contacts) {
        Intent intent = new Intent(context, SearchShareChatActivity.class);
        intent.putExtra("contact", contacts);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is measured, and
        // activityCreateEndIns closes it at the end.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        Contacts contacts = getIntent().getParcelableExtra("contact");
        // The theme is set after super.onCreate but before setContentView, so it applies to the
        // inflated layout.
        setTheme(contacts == null ? R.style.AppTheme_Search : R.style.AppTheme);
        setDisplayHomeAsUpEnabled(contacts != null);
        setContentView(R.layout.activity_search_contacts);
        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on first creation. commitAllowingStateLoss lets the commit proceed even after state
        // has been saved.
        if (savedInstanceState == null) {
            SearchShareItemFragment sf = contacts == null ? SearchShareItemFragment.newSearchInstance() :
                    SearchShareItemFragment.newInstance(contacts);
            getSupportFragmentManager().beginTransaction().
                    replace(R.id.v_content, sf, "fragment").commitAllowingStateLoss();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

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
