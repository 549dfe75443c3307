/*
 * Records microphone audio to an AMR-NB file in the media folder and, while recording, polls the
 * input level. startRecording creates a new file and recorder. stopRecoding and discardRecording
 * both end the recording through release, which also stops the level polling. The shared
 * isRecording flag gates the level task and every stop.
 */
package com.valtefen.xsoft.x6.features.chat.other;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import com.android.common.util.AppDataFile;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message as AMR into the media folder. While recording it posts the input level
 * (0..100) as Message.what to the level handler every 100 ms.
 */
public class VoiceRecorder {

    /**
     * Milliseconds between two level samples, used both for the first post and for each repost.
     */
    private static final int LEVEL_INTERVAL = 100;

    /**
     * mLevelTask runs on this handler's looper thread, and each level arrives there as the what of
     * an empty message.
     */
    private final Handler mLevelHandler;

    private MediaRecorder mRecorder;

    private File mVoiceFile;

    /**
     * Taken from elapsedRealtime, so changes to the wall clock do not alter the measured length.
     */
    private long mStartTime;

    private boolean isRecording;

    /**
     * Reposts itself until isRecording is false; release also removes any post still pending.
     */
    private final Runnable mLevelTask = new Runnable() {
        @Override
        public void run() {
            // Checked first because release clears the flag before it nulls mRecorder.
            if (!isRecording) {
                return;
            }
            // getMaxAmplitude gives 0..32767.
            int level = mRecorder.getMaxAmplitude() * 100 / 32767;
            // Example: an amplitude of 16384 gives 1638400 / 32767 = 50; the clamp keeps the value
            // within 0..100.
            mLevelHandler.sendEmptyMessage(Math.min(100, Math.max(0, level)));
            mLevelHandler.postDelayed(this, LEVEL_INTERVAL);
        }
    };

    public VoiceRecorder(Handler levelHandler) {
        mLevelHandler = levelHandler;
    }

    public void startRecording() {
        // A second start while recording does nothing, so the running file is kept.
        if (isRecording) {
            return;
        }
        // Each recording gets a new file named by the current time in milliseconds.
        mVoiceFile = new File(AppDataFile.getMediaFile(), "voice_" + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, then format, then encoder and output
            // file, then prepare and start.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mVoiceFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the recorder and the partly written file are dropped and isRecording
            // stays false, so a caller can check isRecording to see that nothing started.
            mRecorder.release();
            mRecorder = null;
            mVoiceFile.delete();
            return;
        }
        // The start time and the flag are set only after start succeeded.
        mStartTime = SystemClock.elapsedRealtime();
        isRecording = true;
        mLevelHandler.postDelayed(mLevelTask, LEVEL_INTERVAL);
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Stops and keeps the file. Returns the length in whole seconds, 0 when nothing was recorded.
     */
    public int stopRecoding() {
        // Returns 0 when not recording: never started, a failed start, or already stopped.
        if (!isRecording) {
            return 0;
        }
        // release runs before the length is taken, so the time spent stopping counts toward it.
        release();
        // Truncates to whole seconds: 1999 ms gives 1 and 999 ms gives 0.
        int seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        // A recording shorter than one second is deleted and reported as 0.
        if (seconds == 0) {
            mVoiceFile.delete();
            return 0;
        }
        return seconds;
    }

    public void discardRecording() {
        // Stops the recorder only if it is running; the latest file is deleted in either case,
        // even one kept by an earlier stop.
        if (isRecording) {
            release();
        }
        if (mVoiceFile != null) {
            mVoiceFile.delete();
        }
    }

    public String getVoiceFilePath() {
        // Null before the first start; otherwise the path of the latest file, which may since have
        // been deleted.
        return mVoiceFile != null ? mVoiceFile.getAbsolutePath() : null;
    }

    private void release() {
        // Cleared first so that a level task which still runs returns without touching the
        // recorder.
        isRecording = false;
        mLevelHandler.removeCallbacks(mLevelTask);
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop fails when no data was written; the file is dropped by the caller.
        }
        // The recorder is released in every case, even after a failed stop.
        mRecorder.release();
        mRecorder = null;
    }
}
