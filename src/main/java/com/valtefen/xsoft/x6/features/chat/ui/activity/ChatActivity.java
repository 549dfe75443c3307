/*
 * Hosts a ChatFragment for one contact, either a user or a group, taken from the "data" extra. On
 * a fresh start the intent's extras become the fragment's arguments. The fragment is tagged with
 * the contact's chat id, and emoji clicks are forwarded to it through that tag. Getters and
 * setters expose alert-member state: a names string, a member map and a flag. A new intent for a
 * different contact restarts the activity, and stopping refreshes the app badge.
 */
package com.valtefen.xsoft.x6.features.chat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.EmojiIcon;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.ChatFragment;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.EmojiItemFragment;
import com.valtefen.xsoft.x6.utils.BadgeUtil;
import com.android.common.activity.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Map;

@NBSInstrumented
public class ChatActivity extends BaseActivity implements EmojiItemFragment.OnEmojiItemClickListener {

    public NBSTraceUnit _nbs_trace;
    /**
     * Read from the intent's "data" extra in onCreate, even after recreation. It must be a
     * UserGroup or a BaseUser for getEmUsername.
     */
    private Contacts mContacts;
    /**
     * Kept so initData can tell a fresh start from a recreation.
     */
    private Bundle mSavedInstanceState;
    private String alertNames;
    private Map<String, String> alertMember;
    private boolean isAddNewAlertMember;

    public Map<String, String> getAlertMember() {
        return alertMember;
    }

    public void setAlertMember(Map<String, String> alertMember) {
        this.alertMember = alertMember;
    }

    public String getAlertNames() {
        return alertNames;
    }

    public void setAlertNames(String alertNames) {
        this.alertNames = alertNames;
    }

    public boolean isAddNewAlertMember() {
        return isAddNewAlertMember;
    }

    public void setAddNewAlertMember(boolean addNewAlertMember) {
        isAddNewAlertMember = addNewAlertMember;
    }

    /**
     * The chatType extra is not read here; it reaches ChatFragment through the copied extras.
     */
    public static Intent newIntent(Context context, Parcelable contacts, int chatType) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("data", contacts);
        intent.putExtra("chatType", chatType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mContacts = getIntent().getParcelableExtra("data");
        setContentView(R.layout.activity_chat);
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The contact is also saved in the state bundle, although onCreate takes it from the
        // intent.
        outState.putParcelable("data", mContacts);
    }

    private void initData() {
        // On recreation the fragment manager restores the tagged fragment itself, so a new one is
        // added only on a fresh start.
        if (mSavedInstanceState == null) {
            ChatFragment fragment = new ChatFragment();
            Bundle args = getIntent().getExtras();
            fragment.setArguments(args);
            // The tag is the contact's chat id, which onItemClick uses to find this fragment
            // again.
            getSupportFragmentManager().beginTransaction().replace(R.id.v_content, fragment, getEmUsername(mContacts)).commit();
        }
    }

    /**
     * Gives the group id for a UserGroup and otherwise casts to BaseUser for its username.
     */
    private String getEmUsername(Contacts contacts) {
        if (contacts instanceof UserGroup) {
            return ((UserGroup) contacts).getEmGroupId();
        }
        return ((BaseUser) contacts).getEmUsername();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Contacts contacts = intent.getParcelableExtra("data");
        // The same contact keeps this activity. A different one starts a new activity with the
        // intent and finishes this one.
        if (getEmUsername(contacts).equals(getEmUsername(mContacts))) {
            super.onNewIntent(intent);
        } else {
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onItemClick(EmojiIcon emojiIcon) {
        // Assumes the tagged fragment is attached; there is no null check before the call.
        ChatFragment fragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag(getEmUsername(mContacts));
        fragment.onEmojiItemClick(emojiIcon);
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
        // The badge is updated after the superclass stop, so unread counts changed in this chat
        // are reflected.
        BadgeUtil.updateAppBadge(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

}
