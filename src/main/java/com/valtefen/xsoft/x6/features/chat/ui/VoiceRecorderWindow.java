/*
 * A popup shown over a parent view while a VoiceRecorder records, with an animated image that
 * follows the recorder's level. The recorder posts messages to this window's handler with the
 * level in the message code, and setLevel maps that level onto the image drawable. show starts
 * recording, and stopRecoding and discardRecording act only while the recorder is running. dismiss
 * clears the handler and nulls the popup and recorder, so after it stopRecoding returns 0,
 * getVoiceFilePath returns null and show must not be called again.
 */
package com.valtefen.xsoft.x6.features.chat.ui;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.databinding.LayoutVoiceRecorderBinding;
import com.valtefen.xsoft.x6.features.chat.other.VoiceRecorder;

public class VoiceRecorderWindow {
    private Context mContext;
    private PopupWindow popupWindow;
    private LayoutVoiceRecorderBinding binding;
    private VoiceRecorder voiceRecorder;

    /**
     * Every message's code is treated as a level, whichever code the recorder sends.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            setLevel(msg.what);
            return false;
        }
    });

    public VoiceRecorderWindow(Context context){
        this.mContext = context;
        voiceRecorder = new VoiceRecorder(mHandler);

        initView();
    }

    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_voice_recorder, null, false);

        Resources resources = mContext.getResources();
        popupWindow = new PopupWindow(binding.getRoot(),
                (int)resources.getDimension(R.dimen.voice_record_window_width),
                (int)resources.getDimension(R.dimen.voice_record_window_height));

        // A focusable popup takes input focus while it is shown.
        popupWindow.setFocusable(true);

        setText(R.string.slide_cancel_send);

    }

    public void setText(int stringId){
        binding.setText(mContext.getString(stringId));
    }

    public void show(View parent){
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        voiceRecorder.startRecording();
    }

    private void setLevel(int level){

        ImageView ivRecord = binding.ivRecordAnim;
        // Maps the level onto drawable levels 3000 to 9000 with integer arithmetic: level 0 gives
        // 3000, 50 gives 6000 and 100 gives 9000.
        int l = 3000 + level * 6000 / 100;
        ivRecord.getDrawable().setLevel(l);

    }

    void dismiss(){
        // Pending level messages are removed first so none reach the image after the popup is
        // gone.
        mHandler.removeCallbacksAndMessages(null);

        popupWindow.dismiss();
        popupWindow = null;
        voiceRecorder = null;
    }

    public int stopRecoding(){
        int seconds = 0;

        if (voiceRecorder != null && voiceRecorder.isRecording()){
            // Returns the recorder's value, which the button treats as the recording's duration;
            // it stays 0 when nothing was recording.
            seconds = voiceRecorder.stopRecoding();
        }

        return seconds;
    }

    public void discardRecording(){
        if (voiceRecorder != null && voiceRecorder.isRecording()){
            voiceRecorder.discardRecording();
        }
    }

    public String getVoiceFilePath(){
        // Null once dismiss has released the recorder.
        return voiceRecorder != null ? voiceRecorder.getVoiceFilePath() : null;
    }
}
