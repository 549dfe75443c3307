/*
 * Plays one video from a bean passed as a parcelable extra. The video view is sized to keep the
 * bean's aspect ratio within the screen, and the video plays in a loop. A loading message stays up
 * until the player is prepared. The delete button finishes with RESULT_OK, while a tap on the
 * video or its container finishes with RESULT_CANCELED.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.video.VideoToH5dBean;
import com.android.common.views.LoadingView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class VideoPlayActivity extends Activity implements View.OnClickListener {
    /**
     * Extra key under which newIntent stores the bean and onCreate reads it back.
     */
    private static final String VIDEO_BEAN = "video_bean";
    public NBSTraceUnit _nbs_trace;
    private MyVideoView videoView;
    private LoadingView loadingView;
    private Button btnDelete;
    private VideoToH5dBean videoBean;

    public static Intent newIntent(Context context, VideoToH5dBean bean) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra(VIDEO_BEAN, bean);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        videoView = (MyVideoView) this.findViewById(R.id.videoView);
        loadingView = (LoadingView) this.findViewById(R.id.loadingView);
        btnDelete = (Button) findViewById(R.id.btn_video_delete);
        // This message stays visible until the prepared listener hides it.
        loadingView.showMessage("正在加载视频...");
        videoBean = getIntent().getParcelableExtra(VIDEO_BEAN);
        videoView.setOnClickListener(this);
        findViewById(R.id.fragment_container).setOnClickListener(this);
        // Sizing and playback start only when a bean with a non-empty URL was passed; otherwise
        // only the loading message and the buttons remain.
        if (videoBean != null && !TextUtils.isEmpty(videoBean.getVideoUrl())) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int sWidth = dm.widthPixels;
            int sHeight = dm.heightPixels;
            // A zero dimension is changed to 1 on the bean itself, which keeps the ratio divisions
            // below from dividing by zero.
            if (videoBean.getHeight() == 0)
                videoBean.setHeight(1);
            if (videoBean.getWidth() == 0)
                videoBean.setWidth(1);
            // Portrait video keeps the screen height and narrows the width: a 720×1280 video on a
            // 1080×1920 screen gives 720/1280×1920 = 1080. Landscape keeps the screen width:
            // 1920×1080 on the same screen gives 1080/1920×1080 = 607.5, truncated to 607.
            if (videoBean.getHeight() > videoBean.getWidth()) {
                sWidth = (int) ((float) videoBean.getWidth() / videoBean.getHeight() * sHeight);

            } else {
                sHeight = (int) ((float) videoBean.getHeight() / videoBean.getWidth() * sWidth);
            }
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            params.width = sWidth;
            params.height = sHeight;
            videoView.setLayoutParams(params);
            videoView.setVideoPath(videoBean.getVideoUrl());
            videoView.requestFocus();
            videoView.start();
            // The delete button is hidden whenever a playable video is shown.
            btnDelete.setVisibility(View.GONE);
        }

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Restarting on completion makes the video loop for as long as the screen is open.
                mediaPlayer.start();
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                loadingView.hide();
            }
        });


        // Delete reports RESULT_OK to the caller, which separates it from the cancelling taps.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                setResult(RESULT_OK);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * A tap on the video or its container closes the screen with RESULT_CANCELED.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        setResult(RESULT_CANCELED);
        finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The remaining overrides only wrap the super calls with instrumentation hooks.
     */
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
