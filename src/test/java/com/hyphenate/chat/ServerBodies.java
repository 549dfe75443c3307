package com.hyphenate.chat;

import java.io.File;

/**
 * For the tests: the bodies of messages with attachments as the chat server hands them to this
 * device: where the sender's upload lies (the remote URL) and where this device keeps its copy.
 */
public final class ServerBodies {

    private ServerBodies() {
    }

    public static EMMessageBody file(String fileName, String remoteUrl, String localPath) {
        return new EMFileMessageBody(fileName, localPath, remoteUrl);
    }

    public static EMMessageBody video(String remoteUrl, File localCopy, int seconds) {
        EMVideoMessageBody body = new EMVideoMessageBody(localCopy, null, seconds);
        body.remoteUrl = remoteUrl;
        return body;
    }

    public static EMMessageBody voice(File localCopy, int seconds) {
        return new EMVoiceMessageBody(localCopy, seconds);
    }

    public static EMMessageBody location(String address, double latitude, double longitude) {
        return new EMLocationMessageBody(address, latitude, longitude);
    }
}
