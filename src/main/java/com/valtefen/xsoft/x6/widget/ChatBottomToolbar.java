/*
 * Chat input bar that switches between typing, a hold-to-talk voice button and a panel
 * (bottomContent) that hosts the emoji or "more" fragments, while changing the window's soft-input
 * mode so the keyboard and the panel share the same space. The host context must be a
 * ChatActivity, and bind must run before any panel method, since hideMenu, showFragment,
 * isShowMenu and the fragment getters all use the FragmentManager it stores. In group chats the
 * text watcher detects a typed '@' and asks the listener to open the member picker. The activity
 * keeps the chosen members, which the delete key uses to remove a whole name at once. saveDraft
 * persists the text and those members per conversation.
 */
package com.valtefen.xsoft.x6.widget;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.Draft;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.chat.ui.VoiceRecorderButton;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.AlertMemberFragment;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.ChatMoreMenuFragment;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.EmojiSmileItemFragment;
import com.valtefen.xsoft.x6.listener.EditTextChangedListener;
import com.valtefen.xsoft.x6.listener.EmojiInputFilter;
import com.valtefen.xsoft.x6.listener.OnSendMessageListener;
import com.valtefen.xsoft.x6.utils.SoftInputUtils;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class ChatBottomToolbar extends LinearLayout implements View.OnClickListener {

    private View mChatToolBarView;
    private View bottomContent;
    private CheckBox cbtnSendVoice;
    private VoiceRecorderButton btnPresHoldTalk;
    private View btnChatEmoji;
    private EditText etSendMessage;
    private View btnSendMore;
    private View btnSendMessage;
    private View vSendMessage;
    /**
     * The last fragment passed to showFragment, detached before the next one is shown; hideMenu
     * does not reset it.
     */
    private Fragment mShowFragment; //当前显示的fragment

    private ChatActivity mActivity;
    /**
     * Stays true unless a saved state was restored; setDraftContent only pops the keyboard
     * automatically on a first creation.
     */
    private boolean isFirst = true;
    /**
     * Current full-screen state, so setBottomMenuFullScreen acts only when the requested state
     * differs.
     */
    private boolean mIsFullScreen = false;

    /**
     * Activity views looked up lazily by setBottomMenuFullScreen and hidden while the panel fills
     * the screen.
     */
    private View mToolbar;
    private View mChatView;

    private FragmentManager mFragmentManager;
    private OnSendMessageListener mSendMessageListener;
    /**
     * One reusable runnable, so showSoftInputDelayed can cancel a pending post before reposting
     * it.
     */
    private Runnable mSoftDelayed;
    /**
     * Starts as the restored draft text; openAlertFragment later overwrites it with the last typed
     * character or the full text while tracking '@'.
     */
    private String mDraftContent; //草稿
    private Contacts mContacts;
    private String unionid;

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public ChatBottomToolbar(Context context) {
        this(context, null);
    }

    public ChatBottomToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBottomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are looked up by id, so this can only run once inflation has added them.
        initView();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // A non-null state means the view is being recreated, so the draft should not force the
        // keyboard open again.
        if (state != null) { isFirst = false; }
    }

    @Override
    protected Parcelable onSaveInstanceState() { return super.onSaveInstanceState(); }

    private void initView() {
        // The layout editor preview has no ChatActivity context, so setup is skipped there.
        if (isInEditMode()) { return; }
        // Throws ClassCastException if the toolbar is hosted by anything other than ChatActivity.
        mActivity = (ChatActivity) getContext();
        mChatToolBarView = findViewById(R.id.chat_tool_bar_view);
        bottomContent = findViewById(R.id.v_bottom_content);
        cbtnSendVoice = (CheckBox) findViewById(R.id.cbtn_send_voice);
        btnPresHoldTalk = (VoiceRecorderButton) findViewById(R.id.btn_press_hold_talk);
        btnChatEmoji = findViewById(R.id.btn_chat_emoji);
        btnSendMore = findViewById(R.id.btn_send_more);
        btnSendMessage = findViewById(R.id.btn_send_message);
        etSendMessage = (EditText) findViewById(R.id.et_send_message);
        vSendMessage = findViewById(R.id.v_send_message);

        btnChatEmoji.setOnClickListener(this);
        btnSendMore.setOnClickListener(this);

        initListener();
        //保证不失焦
        post(new Runnable() {
            @Override
            public void run() {
            // Posted so the request runs on a later pass, after the view is attached and laid out.
            etSendMessage.requestFocus();
            }
        });
    }

    //监听各个控件的事件
    private void initListener() {
        btnSendMessage.setOnClickListener(this);

        // setFilters replaces the whole filter array, so any filters declared in the layout XML no
        // longer apply.
        etSendMessage.setFilters(new InputFilter[]{new EmojiInputFilter(getContext())});

        etSendMessage.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Touching the field brings back ADJUST_RESIZE, undoing the ADJUST_NOTHING
                    // that showFragment sets. Returning false lets the EditText still handle the
                    // touch normally.
                    SoftInputUtils.setSoftInputMode(mActivity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                return false;
            }
        });

        etSendMessage.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    SoftInputUtils.hideSoftInput(etSendMessage);
                } else {
                    // Regaining focus refreshes the send/more button from the current text.
                    boolean isEmpty = StringUtils.isNullOrEmpty(etSendMessage.getText().toString());
                    switchRightButton(isEmpty);
                }
            }
        });

        etSendMessage.addTextChangedListener(new EditTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            boolean isEmpty = StringUtils.isNullOrEmpty(s.toString());
            switchRightButton(isEmpty);
            //群聊中监听是否输入了@符号
            if (mContacts instanceof UserGroup) {
                openAlertFragment(s);
            }
            //选中群成员之后，删除输入的@并追加被@成员的名字
            if (mActivity.isAddNewAlertMember()) {
                // Cleared first because the delete and insert below fire this watcher again;
                // otherwise the same replacement would repeat. Example: "hi@" becomes "hi", then
                // "hi " plus the picked names.
                mActivity.setAddNewAlertMember(false);
                int iSelStart = s.length(); //原始光标位置
                // Assumes the last character is the '@' that opened the picker.
                s.delete(iSelStart - 1, iSelStart); //删除前一个@
                int sLength = s.length(); //删除@后的字符串长度
            //查看删除@后字符串结尾是否有空格，没有则加空格，有则直接添加alertNames
            if (!TextUtils.isEmpty(s) && !" ".equals(s.subSequence(sLength - 1, sLength).toString())) {
                s.insert(sLength, " ");
            }
            s.insert(s.length(), mActivity.getAlertNames());
            etSendMessage.setSelection(s.length());
            }
            }
        });

        cbtnSendVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The CheckBox has already toggled before onClick runs, so checked is the new
                // state: true means voice mode.
                boolean checked = cbtnSendVoice.isChecked();
                if (!checked) {
                    showSoftInput();
                } else {
                    hideMenuAndSoftInput();
                    // With the text field hidden, the "more" button is shown in place of Send.
                    switchRightButton(true);
                }

                switchVoiceView(checked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        btnPresHoldTalk.setOnVoiceRecorderListener(new VoiceRecorderButton.OnVoiceRecorderListener() {
            @Override
            public void onVoiceRecorder(String voicePath, int timeLen) {
                // A listener must already be set through bind or setOnSendMessageListener before a
                // recording finishes.
                mSendMessageListener.onSendVoice(voicePath, timeLen);
            }
        });
    }//绑定界面

    /**
     * Fragments that the FragmentManager restores after recreation skip getMoreMenuFragment's
     * creation path, so the listener is reattached to them here.
     */
    public void bind(FragmentManager fragmentManager, Contacts contacts, OnSendMessageListener listener) {
        mFragmentManager = fragmentManager;
        mContacts = contacts;
        mSendMessageListener = listener;

        //将监听器设置给更多的fragment
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof ChatMoreMenuFragment)
                    ((ChatMoreMenuFragment) fragment).setOnSendMessageListener(mSendMessageListener);
            }
        }
    }

    public void setDraftContent(String content) {
        // Stored before setText so the watcher pass that setText triggers sees identical text. A
        // restored draft ending in '@' therefore does not open the picker.
        mDraftContent = content;
        etSendMessage.setText(content);
        if (!TextUtils.isEmpty(content)) {
            etSendMessage.requestFocus();
            etSendMessage.setSelection(content.length());
            if (isFirst) {
                showSoftInputDelayed();
            }
        }
    }//设置草稿内容

    public Editable getText(){
        return etSendMessage.getText();
    }

    public void setText(CharSequence text){
        etSendMessage.setText(text);
        // Puts the caret at the end, or at 0 when the text is null or empty.
        etSendMessage.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
    }

    public void setVisibility(boolean show) {
        // Toggles only the inner input bar, not this layout.
        mChatToolBarView.setVisibility(show ? VISIBLE : GONE);
    }

    private void switchVoiceView(boolean checked) {
        btnPresHoldTalk.setVisibility(checked ? VISIBLE : GONE);
        vSendMessage.setVisibility(checked ? GONE : VISIBLE);
    }//切换为声音view

    private void switchRightButton(boolean isEmpty) {
        // Exactly one of Send and "more" is visible: Send only when there is text.
        btnSendMessage.setVisibility(isEmpty ? GONE : VISIBLE);
        btnSendMore.setVisibility(isEmpty ? VISIBLE : GONE);
    }//切换右部按钮

    //隐藏bottomContent中的所有fragment，并隐藏软键盘
    public void hideMenuAndSoftInput() {
        hideMenu();
        SoftInputUtils.hideSoftInput(etSendMessage);
    }

    //隐藏bottomContent中的所有fragment
    public void hideMenu() {
        bottomContent.setVisibility(GONE);
        // Detaches every visible fragment the bound manager lists, not only the panel's. Detached
        // fragments stay in the manager, so findFragmentByTag can reuse them.
        // commitNowAllowingStateLoss runs synchronously and does not throw after state has been
        // saved.
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        if (fragmentList != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (Fragment fragment : fragmentList) {
                if (fragment != null && fragment.isVisible()) { transaction.detach(fragment); }
            }
            transaction.commitNowAllowingStateLoss();
        }
    }

    //显示fragment，已显示时则隐藏并弹出软键盘
    public void showFragment(Fragment fragment, String tag) {
        // The first tap adds the fragment and the next tap on the same button detaches it and
        // reopens the keyboard. Tapping the other button detaches the current fragment and shows
        // the new one.
        SoftInputUtils.hideSoftInput(ChatBottomToolbar.this);
        if (bottomContent.getVisibility() == GONE) { bottomContent.setVisibility(VISIBLE); }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        //隐藏上一个fragment
        if (mShowFragment != null) { transaction.detach(mShowFragment); }
        // A null activity means the fragment has never been added to a manager.
        if (fragment.getActivity() == null) {
            etSendMessage.requestFocus();
            transaction.add(R.id.v_bottom_content, fragment, tag);
            // ADJUST_NOTHING stops the window from resizing as the keyboard closes, so the panel
            // takes the keyboard's place.
            SoftInputUtils.setSoftInputMode(mActivity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } else if (!fragment.isVisible()) {
            etSendMessage.requestFocus();
            //只有在fragment之前没有进行显示过的时候才move焦点
            transaction.attach(fragment);
            SoftInputUtils.setSoftInputMode(mActivity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        } else {
            transaction.detach(fragment);
            showSoftInput();
        }

        transaction.commitNowAllowingStateLoss();
        mShowFragment = fragment;
    }

    public ChatMoreMenuFragment getMoreMenuFragment(String tag) {
        // The tag is the button id, so this cast holds as long as only this button's fragment uses
        // that tag.
        ChatMoreMenuFragment fragment = (ChatMoreMenuFragment) mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = ChatMoreMenuFragment.newInstance(mContacts);
            fragment.setOnSendMessageListener(mSendMessageListener);
        }

        // Set on every call, so reused fragments also receive the current union id.
        fragment.setUnionId(unionid);//传递union_id
        return fragment;
    }//获取聊天更多功能的fragment

    public EmojiSmileItemFragment getEmojiFragment(String tag) {
        //利用findFragmentByTag会对fragment进行复用，对页面中的fragment进行设置
        return (EmojiSmileItemFragment) mFragmentManager.findFragmentByTag(tag) == null ? new EmojiSmileItemFragment() : (EmojiSmileItemFragment) mFragmentManager.findFragmentByTag(tag);
    }//聊天表情的fragment

    public void showSoftInput() {
        etSendMessage.requestFocus();
        // The mode is switched to ADJUST_RESIZE so the window shrinks above the keyboard instead
        // of keeping the panel's layout.
        SoftInputUtils.showSoftInput(etSendMessage);
        SoftInputUtils.setSoftInputMode(mActivity, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void showSoftInputDelayed() {
        // Repeated calls collapse into one: only the last post fires, 100 ms after that call.
        if (mSoftDelayed == null) {
            mSoftDelayed = new Runnable() {
                @Override
                public void run() {
                    showSoftInput();
                }
            };
        } else {
            removeCallbacks(mSoftDelayed);
        }
        postDelayed(mSoftDelayed, 100);
    }

    //判断bottomContent容器中的fragment是否显示
    private boolean isShowMenu() {
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        if (fragmentList == null) { return false; }
        // True when any fragment in the bound manager is visible, not just a panel fragment.
        for (Fragment fragment : fragmentList) { if (fragment != null && fragment.isVisible()) { return true; } }
        return false;
    }

    public void setBottomMenuFullScreen(boolean show) {
        // Looked up in the activity's layout, since these views lie outside this toolbar.
        if (mToolbar == null || mChatView == null) {
            mToolbar = mActivity.findViewById(R.id.toolbar);
            mChatView = mActivity.findViewById(R.id.refresh_layout);
        }
        if (show != mIsFullScreen) {
            mIsFullScreen = show;
            ViewGroup.LayoutParams params = getLayoutParams();
            //当bottom充满屏的时候，toolbar和聊天窗口都不显示，否则就显示
            if (show) {
                // These are LinearLayout.LayoutParams constants, with the same values as the
                // ViewGroup ones.
                params.height = LayoutParams.MATCH_PARENT;
                mToolbar.setVisibility(GONE);
                mChatView.setVisibility(GONE);
                mChatToolBarView.setVisibility(GONE);
            } else {
                params.height = LayoutParams.WRAP_CONTENT;
                mToolbar.setVisibility(VISIBLE);
                mChatView.setVisibility(VISIBLE);
                mChatToolBarView.setVisibility(VISIBLE);
                // Gives focus back to the input once the chat view reappears.
                etSendMessage.requestFocus();
            }

            setLayoutParams(params);
        }
    } //设置聊天底部控制面板是否全屏

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DEL:
                // Delete with the caret right after an @-name removes the whole name and consumes
                // the key.
                if (deleteAlertMembers()) {
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_BACK:
                //显示更多菜单时，隐藏菜单和输入法
                if (isShowMenu()) {
                    hideMenuAndSoftInput();
                    setBottomMenuFullScreen(false);
                    return true;
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    //监听@符号，出现@符号就跳转到添加@的页面
    private void openAlertFragment(Editable s) {
        // Looked up in the activity's own manager. A non-null result means the picker is already
        // open, so a second one is not started.
        AlertMemberFragment fragment = (AlertMemberFragment) mActivity.getSupportFragmentManager().findFragmentByTag("AlertMemberFragment");
        //草稿不为空，且和当前输入的内容不相等时
        if (!TextUtils.isEmpty(mDraftContent) && !mDraftContent.equals(s.toString())) {
            // Single-character text is compared whole.
            if (s.length() > 1) mDraftContent = s.toString().substring(s.length() - 1, s.length()); //截取最后输入的一个字
            else mDraftContent = s.toString();
            if (mDraftContent.equals("@") && fragment == null) {
                mDraftContent = s.toString();
                mSendMessageListener.onOpenAlertMemberFragment();
            }
        } else if (TextUtils.isEmpty(mDraftContent)) { //草稿为空时，判断输入的内容是否是@
            // With no draft, a single character is compared whole; longer text compares its
            // last character.
            if (s.length() > 1) mDraftContent = s.toString().substring(s.length() - 1, s.length()); //截取最后输入的一个字
            else mDraftContent = s.toString();
            if (mDraftContent.equals("@") && fragment == null) {
                // Stores the full text so the next pass over unchanged text compares equal and
                // does nothing.
                mDraftContent = s.toString();
                mSendMessageListener.onOpenAlertMemberFragment();
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        // The button id doubles as the fragment tag, so each button's fragment is reused under a
        // stable tag.
        String tag = String.valueOf(id);
        switch (id) {
            case R.id.btn_chat_emoji:
                showFragment(getEmojiFragment(tag), tag);
                break;
            case R.id.btn_send_more:
                // Leaves voice mode first so the text row is visible again beside the menu.
                if (cbtnSendVoice.isChecked()) {
                    cbtnSendVoice.setChecked(false);
                    switchVoiceView(false);
                    etSendMessage.requestFocus();
                }
                showFragment(getMoreMenuFragment(tag), tag);
                break;
            case R.id.btn_send_message:
                //发送消息
                mSendMessageListener.onSendText(etSendMessage.getText().toString());
                // Clearing fires the text watcher, which switches the right button back to "more".
                etSendMessage.setText("");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setOnSendMessageListener(OnSendMessageListener onSendMessageListener) {
        this.mSendMessageListener = onSendMessageListener;
    }

    /**
     * Names (space-separated) and ids (comma-separated) are parallel lists matched by index.
     * Example: names "Ann Bob", ids "1,2", text "hi Bob", caret 6. "Ann" compares "Bob" and fails;
     * "Bob" matches, so the text becomes "hi " and the stored lists become "1," and "Ann ".
     */
    private boolean deleteAlertMembers() {
        Editable ediText = etSendMessage.getText(); //输入框元素
        if (mActivity.getAlertMember() != null) { //如果@列表不为空。开始监控。
            // -1 when there is no selection; the selEnd >= 0 check below covers that.
            int selEnd = etSendMessage.getSelectionStart(); //光标位置

            String alertNames = mActivity.getAlertMember().get("alertNames"); //名字
            String alertUsernames = mActivity.getAlertMember().get("alertIds"); //id

            if (!TextUtils.isEmpty(alertNames) && !TextUtils.isEmpty(alertUsernames)) { //如果存在@联系人。开始监控
                String[] mAlertNamesList = alertNames.split(" "); //防止重名的
                String[] mAlertUsernamesList = alertUsernames.split(",");

                StringBuilder usernameBuilder = new StringBuilder();
                StringBuilder nickNameBuilder = new StringBuilder();

                // Stops at the first name that ends exactly at the caret.
                for (String alertName : mAlertNamesList) {
                    int start = selEnd - alertName.length(); //删除位置开始
                    if (start >= 0 && selEnd >= 0) {
                        String strDel = ediText.toString().substring(start, selEnd);
                        if (alertName.equals(strDel)) {
                            ediText.delete(start, selEnd);
                            int searchNum = 0;
                            for (int i = 0; i < mAlertUsernamesList.length; i++) {
                                //防止重名的
                                if (mAlertNamesList[i].equals(strDel) && searchNum <= 0) {
                                    searchNum++;
                                } else {
                                    usernameBuilder.append(mAlertUsernamesList[i]).append(",");
                                    nickNameBuilder.append(mAlertNamesList[i]).append(" ");
                                }
                            }

                            //更新@的缓存信息
                            Map<String, String> map = new HashMap<>();
                            map.put("alertIds", usernameBuilder.toString());
                            map.put("alertNames", nickNameBuilder.toString());
                            // Trailing separators are harmless: String.split discards trailing
                            // empty strings, so the next pass reads the same lists.
                            mActivity.setAlertMember(map);
                            return true;
                        }
                    }
                }
            }
        }
        // False lets the delete key fall through to normal one-character deletion.
        return false;
    }

    public static void saveDraft(Contacts contacts, String content, Map<String, String> alertMember) {
        // Drafts are keyed by the user's EM username or the group id. Any other contact type, or
        // an empty id, saves nothing.
        String emUsername = "";
        if (contacts instanceof BaseUser) {
            emUsername = ((BaseUser) contacts).getEmUsername();
        } else if (contacts instanceof UserGroup) {
            emUsername = ((UserGroup) contacts).getEmGroupId();
        }
        String alertNames = "";
        String alertUsernames = "";
        // Without a member map, empty strings are stored for both alert fields.
        if (alertMember != null) { //草稿中@
            alertNames = alertMember.get("alertNames");
            alertUsernames = alertMember.get("alertIds");
        }

        if (!TextUtils.isEmpty(emUsername)) {
            // Loads the existing row for this key and updates it; if there is none, a new row is
            // inserted.
            Draft draft = DaoHelper.getDraftDao().load(emUsername);
            if (draft == null) {
                draft = new Draft();
                draft.setEmId(emUsername);
                draft.setDraft(content);
                draft.setAlertId(alertUsernames);
                draft.setAlertName(alertNames);
                DaoHelper.getDraftDao().insert(draft);
            } else {
                draft.setDraft(content);
                draft.setAlertName(alertNames);
                draft.setAlertId(alertUsernames);
                DaoHelper.getDraftDao().update(draft);
            }
        }
    }
}
