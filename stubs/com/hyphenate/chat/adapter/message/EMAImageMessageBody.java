// Stand-in for the IM SDK's (com.hyphenate) inner image body, from which the app builds image
// messages for history records: a local path and, as the app passes it, the remote URL.
package com.hyphenate.chat.adapter.message;

public class EMAImageMessageBody {

    private final String localPath;
    private final String remotePath;

    public EMAImageMessageBody(String localPath, String remotePath) {
        this.localPath = localPath;
        this.remotePath = remotePath;
    }

    public String localPath() {
        return localPath;
    }

    public String remotePath() {
        return remotePath;
    }
}
