/*
 * Builds launch intents for image previewing and sets up a screen with a common fragment-container
 * layout and an Up button. Each newIntent packs the media list and the selection limit into an
 * argument bundle. It passes that bundle, together with the fragment class to show, as extras
 * under BaseActivity's keys. The bundle keys "data" and "maxChoiceNumber" are the ones
 * ImagePreviewFragment reads from its arguments. The remaining overrides add NBS instrumentation
 * calls around lifecycle and key events and otherwise defer to the superclass.
 */
package com.valtefen.xsoft.x6.features.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.photo.entity.MediaItem;
import com.android.common.activity.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;

@NBSInstrumented
public class ImagePreviewActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * @param context        上下文
     * @param data           数据
     * @param maxChoiceCount 最大选择数
     * @return intent
     */
    public static Intent newIntent(Context context, Class<? extends ImagePreviewFragment> cls, ArrayList<MediaItem> data, int maxChoiceCount) {
        // The cls parameter lets a subclass of ImagePreviewFragment be shown with the same
        // arguments; renaming either bundle key here breaks the fragment's lookups.
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", data);
        args.putInt("maxChoiceNumber", maxChoiceCount);
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        // The custom action and BaseActivity's EXTRA_CLASS and EXTRA_ARGUMENTS keys carry which
        // fragment to show and the bundle to give it.
        intent.setAction("com.android.common.intent.action.FRAGMENT_VIEW");
        intent.putExtra(BaseActivity.EXTRA_CLASS, cls);
        intent.putExtra(BaseActivity.EXTRA_ARGUMENTS, args);
        return intent;
    }

    /**
     * @param context        上下文
     * @param data           数据
     * @param maxChoiceCount 最大选择数
     * @return intent
     */
    public static Intent newIntent(Context context, ArrayList<MediaItem> data, int maxChoiceCount) {
        // Shorthand that shows the plain ImagePreviewFragment.
        return newIntent(context, ImagePreviewFragment.class, data, maxChoiceCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and activityCreateEndIns closes it after the
        // layout is set, so the whole creation is measured.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_fragment);
        setDisplayHomeAsUpEnabled(true);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
