// Stand-in for the IM SDK's (com.hyphenate) result callback of login, logout, send and download.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
