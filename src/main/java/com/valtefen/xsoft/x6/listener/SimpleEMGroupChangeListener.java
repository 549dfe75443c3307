package com.valtefen.xsoft.x6.listener;

import com.hyphenate.EMGroupChangeListener;

/**
 * Group change listener that ignores every event; a subclass overrides the ones it handles.
 */
public class SimpleEMGroupChangeListener implements EMGroupChangeListener {

    @Override
    public void onUserRemoved(String groupId, String groupName) {

    }

    @Override
    public void onGroupDestroyed(String groupId, String groupName) {

    }
}
