/*
 * A TextView that works as a press-and-hold voice recording control. A press schedules a delayed
 * handler message. If the finger is still down when it fires, a VoiceRecorderWindow opens and
 * starts recording. Moves while the window is open pick send or cancel from how far the finger has
 * slid up. Release either passes the file path and duration to the listener or discards the
 * recording. The window reference is cleared after every release and on detach, so each press gets
 * a fresh window.
 */
package com.valtefen.xsoft.x6.features.chat.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;

/**
 * 录音按钮
 */
public class VoiceRecorderButton extends TextView {
    private final static String TAG = "VoiceRecorderButton";
    private final static int LONG_PRESS = 1;
    //长按超时
    private static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();
    //按下超时
    private static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();



    /**
     * Only ACTION_MOVE sets this while the window is open, so a release with no move after the
     * window appears discards the recording. It is reset on each press.
     */
    private boolean isSend = false;
    /**
     * Y position of the press, compared against later moves to detect the slide-up cancel gesture.
     */
    private int mDownY;
    private Handler mHandler;
    private VoiceRecorderWindow mVoiceRecorderWindow;
    private OnVoiceRecorderListener mVoiceRecorderListener;

    public VoiceRecorderButton(Context context) {
        super(context);
        initData();
    }

    public VoiceRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initData();
    }

    public VoiceRecorderButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initData();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VoiceRecorderButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initData();
    }

    private void initData() {
        // The handler only opens the window when the LONG_PRESS message fires; other message codes
        // are ignored.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == LONG_PRESS)
                    showVoiceWindow();

                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.mDownY = (int) event.getY(0);
                isSend = false;
                // Clears any message left from an earlier press so a stale timer cannot open the
                // window.
                mHandler.removeMessages(LONG_PRESS);
                // Both times are on the uptime clock. If the tap timeout were 100 ms and the
                // long-press timeout 500 ms, the window would open 600 ms after the press.
                mHandler.sendEmptyMessageAtTime(LONG_PRESS, event.getDownTime() + TAP_TIMEOUT + LONG_PRESS_TIMEOUT);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mVoiceRecorderWindow != null){
                    float moveY = event.getY(0);
                    // Sliding more than 200 pixels above the press point cancels. For example, a
                    // press at y=800 and a move to 550 gives 250, which cancels; a move to 650
                    // gives 150, which sends.
                    if (mDownY - moveY > 200){
                        isSend = false;
                        setText(R.string.loosen_cancel_send);

                        mVoiceRecorderWindow.setText(R.string.loosen_cancel_send);
                    }else {
                        isSend = true;
                        setText(R.string.loosen_end);

                        mVoiceRecorderWindow.setText(R.string.slide_cancel_send);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Releasing before the timer fires cancels it, so a short tap never opens the
                // window.
                mHandler.removeMessages(LONG_PRESS);
                if (mVoiceRecorderWindow != null){
                    setText(R.string.press_hold_talk);

                    // ACTION_CANCEL always discards, even when the last move chose send.
                    if (isSend && action == MotionEvent.ACTION_UP){
                        // 发送
                        int duration = mVoiceRecorderWindow.stopRecoding();
                        // A duration of 0, as when the recorder was not running, skips the
                        // listener.
                        if (duration > 0 && mVoiceRecorderListener != null){
                            mVoiceRecorderListener.onVoiceRecorder(mVoiceRecorderWindow.getVoiceFilePath(), duration);
                        }
                    }else {
                        // 丢弃
                        mVoiceRecorderWindow.discardRecording();

                    }
                    mVoiceRecorderWindow.dismiss();
                    mVoiceRecorderWindow = null;
                }
                break;

            default:
                break;
        }

        // Normal TextView touch handling still runs for every event.
        return super.dispatchTouchEvent(event);
    }

    private void showVoiceWindow(){
        if (mVoiceRecorderWindow == null){
            mVoiceRecorderWindow = new VoiceRecorderWindow(getContext());
            mVoiceRecorderWindow.show(this);
        }
    }

    public void setOnVoiceRecorderListener(OnVoiceRecorderListener listener) {
        this.mVoiceRecorderListener = listener;
    }

    public interface OnVoiceRecorderListener{
        void onVoiceRecorder(String filePath, int duration);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Dropping pending messages keeps a queued long press from opening a window after the view
        // has left the screen.
        mHandler.removeCallbacksAndMessages(null);
        if (mVoiceRecorderWindow != null){
            mVoiceRecorderWindow.discardRecording();
            mVoiceRecorderWindow.dismiss();
            mVoiceRecorderWindow = null;
        }
    }
}
