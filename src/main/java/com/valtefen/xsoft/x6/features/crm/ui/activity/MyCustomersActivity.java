/*
 * Hosts a customer list fragment and a customer search fragment in one container. onCreate adds
 * the list fragment once, and startSearchFragment detaches it and adds or reattaches the search
 * fragment as a back-stack entry, so back returns to the list. Any RESULT_OK from a started
 * activity reloads whichever of the two fragments exists, and onRestart is forwarded to the list
 * fragment only. Both fragments receive the launch intent's extras, including the type passed to
 * newIntent, as their arguments.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.BaseCustomersFragment;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.MyCustomersFragment;
import com.valtefen.xsoft.x6.features.crm.ui.fragment.MyCustomersSearchFragment;
import com.android.common.activity.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class MyCustomersActivity extends BaseActivity {

    /**
     * A value callers can pass as the type extra through newIntent.
     */
    public static final int TYPE_PROJECT_SHARE = 1;
    public NBSTraceUnit _nbs_trace;

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, MyCustomersActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customers);

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would create a second copy in the container.
        if (savedInstanceState == null) {
            BaseCustomersFragment fragment = new MyCustomersFragment();
            fragment.setArguments(getIntent().getExtras());
            // The class name is used as the tag, and every later lookup relies on it.
            // commitAllowingStateLoss lets the commit go through after state is saved, although it
            // may then be lost when the activity is restored.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragment, MyCustomersFragment.class.getName())
                    .commitAllowingStateLoss();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Detach keeps the list fragment's instance in the manager while removing its view, so popping
     * the back stack can reattach it with its state. An existing search fragment is reattached
     * rather than created again.
     */
    public void startSearchFragment() {
        String fragmentTag = MyCustomersSearchFragment.class.getName();
        Fragment searchFragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment myCustomersFragment = getSupportFragmentManager().findFragmentByTag(MyCustomersFragment.class.getName());
        if (myCustomersFragment != null) {
            transaction.detach(myCustomersFragment);
        }

        if (searchFragment == null) {
            searchFragment = new MyCustomersSearchFragment();
            searchFragment.setArguments(getIntent().getExtras());
            transaction.add(R.id.fragment_container, searchFragment, fragmentTag);
        } else {
            transaction.attach(searchFragment);
        }
        // The whole transaction is recorded as one back-stack entry, so back detaches the search
        // fragment and reattaches the list fragment in a single step.
        transaction.addToBackStack(null).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so any successful result reloads both fragments. The casts
        // require both tagged fragments to be BaseCustomersFragment instances.
        if (resultCode == Activity.RESULT_OK) {
            BaseCustomersFragment myCustomersFragment = (BaseCustomersFragment) getSupportFragmentManager().findFragmentByTag(MyCustomersFragment.class.getName());
            if (myCustomersFragment != null) {
                myCustomersFragment.reload();
            }

            BaseCustomersFragment searchFragment = (BaseCustomersFragment) getSupportFragmentManager().findFragmentByTag(MyCustomersSearchFragment.class.getName());
            if (searchFragment != null) {
                searchFragment.reload();
            }
        }
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        // Only the list fragment is told about the restart; the search fragment is not.
        BaseCustomersFragment myCustomersFragment = (BaseCustomersFragment) getSupportFragmentManager().findFragmentByTag(MyCustomersFragment.class.getName());

        if (myCustomersFragment != null) {
            myCustomersFragment.onRestart();
        }
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
