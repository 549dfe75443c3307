// Stand-in for the IM SDK's (com.hyphenate) group change listener: the two group events the app
// handles.
package com.hyphenate;

public interface EMGroupChangeListener {

    void onUserRemoved(String groupId, String groupName);

    void onGroupDestroyed(String groupId, String groupName);
}
