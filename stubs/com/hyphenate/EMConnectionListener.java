// Stand-in for the IM SDK's (com.hyphenate) connection listener.
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
