package com.valtefen.xsoft.x6.listener;

import com.valtefen.xsoft.x6.entity.LatLngAddress;

/**
 * What the chat input bar and its more-menu hand to the chat screen.
 */
public interface OnSendMessageListener {

    void onSendText(String content);

    void onSendImage(String imagePath, boolean isOriginal);

    void onSendVoice(String voicePath, int duration);

    void onSendVideo(String videoPath, String thumbPath, int length);

    void onSendLocation(LatLngAddress address);

    void onSendFile(String filePath);

    void onOpenAlertMemberFragment();
}
