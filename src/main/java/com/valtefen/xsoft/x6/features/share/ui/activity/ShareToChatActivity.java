/*
 * Lets the user pick a chat contact or group and send it either an image file or a shared dynamic
 * through the Hyphenate chat SDK. Callers build the launching Intent with one of the two factory
 * methods, which put the payload under "data" and the kind under "type". The contact list lives in
 * a ShareToChatFragment. Its item clicks come back through onItemClick, which sets the recipient
 * fields the send methods read, and then a confirm dialog picks the send path by mType. Every send
 * goes through sendMessage, which closes the activity, while the NBS calls wrap lifecycle methods
 * for tracing.
 */
package com.valtefen.xsoft.x6.features.share.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.entity.dynamic.BaseDynamic;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicCompany;
import com.valtefen.xsoft.x6.entity.project.ChatMessageContent;
import com.valtefen.xsoft.x6.entity.project.MessageKnowledge;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.SendMessageListener;
import com.valtefen.xsoft.x6.features.share.ui.fragment.ShareToChatFragment;
import com.valtefen.xsoft.x6.features.share.ui.i.IShareView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.JsonUtil;
import com.android.common.util.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class ShareToChatActivity extends AppBaseActivity implements
        IShareView.ItemClickHelp, ShareToChatFragment.BackHandlerInterface {
    /**
     * Passed into the fragment's arguments under "TAG".
     */
    private static String TAG = ShareToChatActivity.class.getSimpleName();

	/**
	 * Kept so initView can tell a fresh start from a restore.
	 */
	private Bundle mSavedInstanceState;

    /**
     * Values of the "type" extra, matched by the switch in showShareDialog.
     */
    public static final int TYPE_SHARE_DYNAMIC = 0;
    public static final int TYPE_SHARE_IMAGE = 1;
    public NBSTraceUnit _nbs_trace;
    /**
     * Recipient state, all null until the first onItemClick and read when a message is built.
     */
    private Contacts mContacts;
    public User mLoginUser;
    private String toChatUsername;
    private EMMessage.ChatType mChatType;
    private String name;
    /**
     * Set by the fragment through setSelectedFragment; while null, back always finishes.
     */
    private ShareToChatFragment selectedFragment;
    /**
     * Holds -1 when the launching Intent has no "type" extra.
     */
    private int mType;

    /**
     * The path travels as a plain String, read back with getStringExtra when the user confirms.
     */
    public static Intent newSendImageIntent(Context context, String filePath) {
        Intent intent = new Intent(context, ShareToChatActivity.class);
        intent.putExtra("data", filePath);
        intent.putExtra("type", TYPE_SHARE_IMAGE);
        return intent;
    }

    /**
     * The dynamic is read back with getParcelableExtra in sendTextMessage, so it must survive
     * parcelling.
     */
    public static Intent newSendDynamicIntent(Context context, BaseDynamic dynamic) {
        Intent intent = new Intent(context, ShareToChatActivity.class);
        intent.putExtra("data", dynamic);
        intent.putExtra("type", TYPE_SHARE_DYNAMIC);
        return intent;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_to_chat);
		// Stored before initView, which reads it.
		mSavedInstanceState = savedInstanceState;

		setDisplayHomeAsUpEnabled(true);
		initView();

		NBSAppInstrumentation.activityCreateEndIns();
	}

    private void initView() {

        mLoginUser = DaoHelper.getUserDao().getLoginUser();
		final ShareToChatFragment fragment = new ShareToChatFragment();
		Bundle args = new Bundle();
        args.putString("currentState", "initContacts");
        args.putString("TAG", TAG);
		fragment.setArguments(args);
        mType = getIntent().getIntExtra("type", -1);

		// On restore the fragment manager brings back the earlier back stack, so adding here again
		// would stack a second copy; the fragment built above then goes unused. The root fragment
		// is itself on the back stack, which is why onBackPressed treats a count of 1 as "only the
		// root".
		if (mSavedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().addToBackStack(null)
					.replace(R.id.v_content, fragment)
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
		}
    }

    private void sendTextMessage() {
        BaseDynamic dynamic = getIntent().getParcelableExtra("data");
        // Type 0 is sent as a dynamic message. Any other type goes the knowledge route for a
        // Dynamic, and is sent as a link message for a DynamicCompany (a web page's article).
        if (dynamic.getType() != 0) {
            if (dynamic instanceof Dynamic) {
                sendKnowledgeMessage((Dynamic) dynamic);
            } else if (dynamic instanceof DynamicCompany) {
                sendDynamicCompanyMessage(dynamic);
            }
        } else {
            sendDynamicMessage(dynamic);
        }
    }

    private void sendImageMessage(String filePath, boolean isOriginal) {
        // Passing true for isOriginal sends the file at full size.
        EMMessage message = EMMessage.createImageSendMessage(filePath, isOriginal, toChatUsername);
        sendMessage(message);
    }

    private void sendDynamicMessage(BaseDynamic dynamic) {
        // The text body is only a plain line; the card the receiver shows comes from the "type"
        // and "content" attributes.
        EMMessage message = EMMessage.createTxtSendMessage(mLoginUser.getName() + "分享了动态", toChatUsername);
        message.setAttribute("type", 5);
        message.setAttribute("content", JsonUtil.bean2Json(dynamic));
        sendMessage(message);
    }

	@SuppressWarnings("AlibQuitJavaDoc")
	private void sendKnowledgeMessage(Dynamic dynamic) {
		if (null == dynamic)
			return;

        // company dynamics are shared as a link message instead of a knowledge card
        if (dynamic.getType() == 1001) {
            sendDynamicCompanyMessage(dynamic);
            return;
        }

		// A single entry under "content" is all that is stored, hence the capacity of 1.
		Map<String, ChatMessageContent<MessageKnowledge>> knowledgeMap = new HashMap<>(1);
		ChatMessageContent<MessageKnowledge> knowledgeChatMessageContent = new
				ChatMessageContent<MessageKnowledge>();
		MessageKnowledge messageKnowledge = new MessageKnowledge();
		messageKnowledge.setType(MessageKnowledge.getKnowledgeType(dynamic.getType()));
		messageKnowledge.setTitle(dynamic.getTitle());
		// TextUtils.isEmpty is also true for null, so both null and empty content become "".
		messageKnowledge.setContent(TextUtils.isEmpty(dynamic.getContent()) ? "" : dynamic.getContent
				().toString());
		messageKnowledge.setImg(dynamic.getImg());
		knowledgeChatMessageContent.setData(messageKnowledge);
		knowledgeChatMessageContent.setStage(13);
		knowledgeChatMessageContent.setId(dynamic.getId());
		knowledgeMap.put("content", knowledgeChatMessageContent);
		EMMessage knowledgeMessage = EMMessage.createTxtSendMessage
				(mLoginUser.getName() + "分享了知识库", toChatUsername);
		knowledgeMessage.setAttribute("type", 11);
		knowledgeMessage.setAttribute("content", JsonUtil.bean2Json(knowledgeMap));
		knowledgeMessage.setAttribute("tk", dynamic.getTk());

		// sendMessage has already called finish(), but finish only schedules the close, so this
		// local save still runs with this activity as context.
		sendMessage(knowledgeMessage);
		SendMessageListener.sendToLocal(this, knowledgeMessage);
	}

	private void sendDynamicCompanyMessage(BaseDynamic dynamic) {
		if (dynamic == null)
			return;
		EMMessage message = EMMessage.createTxtSendMessage(
				mLoginUser.getName() + "分享",
				toChatUsername);
		// Unlike the fixed 5 and 11 of the other paths, this copies the dynamic's own type.
		message.setAttribute("type", dynamic.getType());
		message.setAttribute("content", JsonUtil.bean2Json(dynamic));
		message.setAttribute("url", dynamic.getUrl());
		sendMessage(message);
		SendMessageListener.sendToLocal(this, message);
	}

    private void sendMessage(EMMessage message) {
        // Fills in chat type, sender and contact before the send; if no recipient was chosen these
        // are still null.
        SendMessageListener.setMessage(message, mChatType, mLoginUser, mContacts, "");
        EMClient.getInstance().chatManager().sendMessage(message);
        // The toast and finish follow the send call directly; no delivery callback is registered
        // here.
        ToastUtil.showToast(this, "发送成功！");
        finish();
    }

    private void showShareDialog() {
        new AlertDialog.Builder(this)
                .setTitle("发送给：")
                .setMessage(name)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With mType -1 or any other value, nothing is sent and the dialog just
                        // closes, leaving the activity open.
                        switch (mType) {
                            case TYPE_SHARE_DYNAMIC:
                                sendTextMessage();
                                break;
                            case TYPE_SHARE_IMAGE:
                                String filePath = getIntent().getStringExtra("data");
                                sendImageMessage(filePath, true);
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void onItemClick(Object data) {
        // The cast throws if the fragment hands back something that is not a Contacts.
        mContacts = (Contacts) data;
        // A contact that is neither a UserGroup nor a BaseUser leaves the recipient fields as they
        // were, yet the dialog still opens.
        if (mContacts instanceof UserGroup) {
            toChatUsername = ((UserGroup) mContacts).getEmGroupId();
            mChatType = EMMessage.ChatType.GroupChat;
            name = mContacts.getName();
        } else if (mContacts instanceof BaseUser) {
            BaseUser user = (BaseUser) mContacts;
            toChatUsername = user.getEmUsername();
            mChatType = EMMessage.ChatType.Chat;
            // Falls back to the name-or-nickname when the plain name is null or empty.
            name = TextUtils.isEmpty(user.getName()) ? user.getNameOrNickname() : user.getName();
        }
        showShareDialog();
    }

	@Override
	public void onBackPressed() {
        if (selectedFragment != null) {
            // Back-stack depth 1 means only the root contacts list is showing, so back closes the
            // activity.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
                return;
            } else {
                int index = getSupportFragmentManager().getBackStackEntryCount();
                if (index > 1) {
                    // Index count-2 is the fragment just below the top, which becomes visible
                    // after the pop. With 3 entries it is fragment 1, titled with its contact's
                    // name if it has one; with 2 entries it is fragment 0, which always gets
                    // "联系人".
                    ShareToChatFragment fragment = (ShareToChatFragment) getSupportFragmentManager().getFragments().get(index - 2);
                    if (fragment != null) {
                        if (fragment.mContacts != null && index > 2) {
                            fragment.setTitle(fragment.mContacts.getName());
                        } else {
                            fragment.setTitle("联系人");
                        }
                    }
                }
                // If the count was 0, no title is set and this pop has nothing to remove.
                getSupportFragmentManager().popBackStack();
            }
        } else {
            finish();
        }
	}

    @Override
    public void setSelectedFragment(ShareToChatFragment selectedFragment) {
        this.selectedFragment = selectedFragment;
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Records the key press for tracing, then keeps the default key handling.
		NBSActionInstrumentation.onKeyDownAction(keyCode ,this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		// Each lifecycle override brackets its super call with NBS begin/end hooks so the tracer
		// can time that phase.
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		// Reports start and stop to the NBS state monitor, which it can use to tell when the app
		// moves to the background.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}
}
