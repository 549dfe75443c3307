/*
 * Screen for resharing a Dynamic, passed in as the intent extra "dynamic" or restored from saved
 * state, with the user's own text, optional @-mentions and a visibility choice. onCreate binds the
 * views in initView before initData fills them and creates the presenter. The bottom toolbar
 * switches between the emoji panel and the soft keyboard, using the isSoftKeyboardOpened flag that
 * onGlobalLayout keeps current. Contacts picked in ChoiceContactsActivity come back through
 * onActivityResult and are inserted into the text and the alert ids. The publish menu item builds
 * a parameter map for SharePresenter, whose success and failure callbacks show toasts, and success
 * also closes the screen.
 */
package com.valtefen.xsoft.x6.features.share.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.EmojiIcon;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicComment;
import com.valtefen.xsoft.x6.entity.dynamic.DynamicImage;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.EmojiItemFragment;
import com.valtefen.xsoft.x6.features.chat.ui.fragment.EmojiSmileItemFragment;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.ChoiceContactsActivity;
import com.valtefen.xsoft.x6.features.dynamic.DynamicContentInputFilter;
import com.valtefen.xsoft.x6.features.share.presenter.ISharePresenter;
import com.valtefen.xsoft.x6.features.share.presenter.SharePresenter;
import com.valtefen.xsoft.x6.features.share.ui.i.IShareView;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the presenter's view callbacks, as the decor view's layout listener for keyboard
 * detection, and as the click listener for the visibility checkbox; emoji item clicks are accepted
 * but do nothing.
 */
@NBSInstrumented
public class ShareToDynamicActivity extends AppBaseActivity implements IShareView.IShareToDynamicView,
        ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener, EmojiItemFragment.OnEmojiItemClickListener {
    /**
     * Request code for the contact picker, matched again in onActivityResult.
     */
    private static final int REQUEST_SELECT_USER_CODE = 0;
    public NBSTraceUnit _nbs_trace;
    private TextView tvContent, tvName;
    private EditText etContent;
    private SimpleDraweeView ivImage;
    private Dynamic dynamic;
    private ISharePresenter mPresenter;
    private LinearLayout llSharePanel, llEmoji;
    /**
     * Starts false, so the first emoji tap while the keyboard is closed takes the else branch: it
     * hides the panel, sets this flag and shows the keyboard. The next tap hides the keyboard and
     * reveals the panel.
     */
    private boolean isHideEmoji = false;
    private ProgressDialog progressDialog;
    /**
     * Written only by onGlobalLayout, from the visible window height.
     */
    private boolean isSoftKeyboardOpened = false;
    private DynamicContentInputFilter contentInputFilter;
    /**
     * Ids of the users chosen in the contact picker, sent as "alert". It stays null until a
     * selection arrives, and each new selection replaces it.
     */
    private String[] alert;
    /**
     * Kept so initData can tell a fresh start from a restore after the views are bound.
     */
    private Bundle mSavedInstanceState;
    private CheckBox cbtnVisibile;
    /**
     * Fetched lazily by whichever emoji branch runs first.
     */
    private InputMethodManager mIm;
    private Toolbar.OnMenuItemClickListener bottomItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            NBSActionInstrumentation.onMenuItemClickEnter(item, this);
            switch (item.getItemId()) {
                case R.id.menu_emoji:
                    // Shows the panel when it was hidden by the last tap or the keyboard is
                    // currently up; otherwise it hands the input area back to the keyboard.
                    if (isHideEmoji || isSoftKeyboardOpened) {
                        mIm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Switches the window to pan mode before hiding the keyboard, so the emoji
                        // panel takes the space the keyboard frees.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        mIm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                        // The panel is shown 300 ms later, after the keyboard has had time to
                        // hide, without blocking the UI thread.
                        llEmoji.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                llEmoji.setVisibility(View.VISIBLE);
                            }
                        }, 300);

                        isHideEmoji = false;
                    } else {
                        llEmoji.setVisibility(View.GONE);
                        isHideEmoji = true;
                        // Resize mode lets the layout shrink around the keyboard, and SHOW_FORCED
                        // then opens it on etContent despite the always-hidden state flag.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        if (mIm == null) {
                            mIm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        }
                        mIm.showSoftInput(etContent, InputMethodManager.SHOW_FORCED);
                    }
                    break;
                case R.id.menu_ta:
                    // The picked users are handled in onActivityResult under this request code.
                    startActivityForResult(new Intent(getApplicationContext(), ChoiceContactsActivity.class), REQUEST_SELECT_USER_CODE);
                    break;
            }
            NBSActionInstrumentation.onMenuItemClickExit();
            // Returns true for every item, so the toolbar treats each click as consumed.
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to_dynamic);
        mSavedInstanceState = savedInstanceState;
        setDisplayHomeAsUpEnabled(true);
        setTitle("分享到动态");

        // initView must run first because initData writes into the views it looks up.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        // A restore reads the copy that onSaveInstanceState stored under "data" instead of the
        // original intent extra.
        if (mSavedInstanceState == null) {
            dynamic = getIntent().getParcelableExtra("dynamic");
        } else {
            dynamic = mSavedInstanceState.getParcelable("data");
        }
        // With no Dynamic, the views keep their layout defaults and no presenter is created.
        if (dynamic != null) {
            contentInputFilter = new DynamicContentInputFilter(getApplicationContext());
            // Only the first image is previewed; an empty list hides the image view.
            if (dynamic.getImgs().size() == 0) {
                ivImage.setVisibility(View.GONE);
            } else {
                Object data = dynamic.getImgs().get(0);
                // An image entry is either a plain URL string or an object that is round-tripped
                // through Gson into DynamicImage, whose img value FrescoUtil turns into a "thumb"
                // URI.
                if (data instanceof String) {
                    FrescoUtil.loadImage(Uri.parse(data.toString()), ivImage);
                } else {
                    FrescoUtil.loadImage(FrescoUtil.getImageUri(NBSGsonInstrumentation.fromJson(new Gson(),
                                    NBSGsonInstrumentation.toJson(new Gson(), data), DynamicImage.class).getImg(), "thumb"),
                            ivImage);
                }
            }

            String text = "@" + dynamic.getNickname();
            tvName.setText(text);
            // The same filter instance is set on the editable input and on the shared content, and
            // it is given the original dynamic's alert users before the content text is set.
            etContent.setFilters(new InputFilter[]{contentInputFilter});
            contentInputFilter.setUsers(dynamic.getAlert());
            tvContent.setFilters(new InputFilter[]{contentInputFilter});
            tvContent.setText(dynamic.getContent());
            // Checks the image list again and loads the first image a second time, making the view
            // visible when at least one image exists.
            if (dynamic.getImgs() != null && dynamic.getImgs().size() > 0) {
                ivImage.setVisibility(View.VISIBLE);
                Object data = dynamic.getImgs().get(0);
                if (data instanceof String) {
                    FrescoUtil.loadImage(Uri.parse(data.toString()), ivImage);
                } else {
                    FrescoUtil.loadImage(FrescoUtil.getImageUri(NBSGsonInstrumentation.fromJson(new Gson(),
                                    NBSGsonInstrumentation.toJson(new Gson(), data), DynamicImage.class).getImg(), "thumb"),
                            ivImage);
                }
            }
            // The presenter gets this activity as its view and reports results through the handler
            // methods below.
            mPresenter = new SharePresenter(this);
        }
    }

    private void initView() {
        etContent = (EditText) findViewById(R.id.et_content);
        cbtnVisibile = (CheckBox) findViewById(R.id.cbtn_visible);
        llSharePanel = (LinearLayout) findViewById(R.id.ll_share_panel);
        ivImage = (SimpleDraweeView) findViewById(R.id.iv_image);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvName = (TextView) findViewById(R.id.tv_name);
        llEmoji = (LinearLayout) findViewById(R.id.ll_emoji);
        Toolbar vBottom = (Toolbar) findViewById(R.id.v_toolbar);

        cbtnVisibile.setOnClickListener(this);

        if (vBottom != null) {
            vBottom.inflateMenu(R.menu.menu_share_to_dynamic_bottom);
            vBottom.setOnMenuItemClickListener(bottomItemClickListener);
        }

        // The emoji panel starts hidden; its fragment is placed into fl_emoji under the tag
        // "emoji".
        llEmoji.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_emoji, new EmojiSmileItemFragment(), "emoji").commit();

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the text exceeds two lines, the share panel is pushed below it: topMargin =
                // lineHeight × lineCount + 50, e.g. 40 px lines × 3 = 120 + 50 = 170 px. Both side
                // margins come from the panel's current x position on screen.
                int height = etContent.getLineHeight() * etContent.getLineCount();
                if (etContent.getLineCount() > 2) {
                    int paddingLeft = getPaddingLeft();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = height + 50;
                    params.leftMargin = paddingLeft;
                    params.rightMargin = paddingLeft;
                    llSharePanel.setLayoutParams(params);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //获取当前界面可视部分
        this.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the menu_publish item that onOptionsItemSelected reacts to.
        getMenuInflater().inflate(R.menu.menu_dynamic_publish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NBSActionInstrumentation.onOptionsItemSelectedEnter(item, this);
        // Publishing sends the current input text, and the item still falls through to the
        // superclass handling.
        if (item.getItemId() == R.id.menu_publish) {
            share(etContent.getText().toString());
        }
        boolean handled = super.onOptionsItemSelected(item);
        NBSActionInstrumentation.onOptionsItemSelectedExit();
        return handled;

    }

    private void share(String text) {
        // alert is null if no contacts were picked; "visiable" is 0 when the checkbox is checked
        // and 1 otherwise.
        Map<String, Object> parameter = new HashMap<>(5);
        parameter.put("content", text);
        parameter.put("dynamicid", dynamic.getId());
        parameter.put("timestamp", dynamic.getTimestamp());
        parameter.put("alert", alert);
        if (cbtnVisibile.isChecked()) {
            parameter.put("visiable", 0);
        } else {
            parameter.put("visiable", 1);
        }
        // The outcome comes back asynchronously through handlerShareToDynamicSucceed or
        // handlerShareToDynamicFailed.
        mPresenter.ShareToDynamic(parameter);
    }

    /**
     * Returns the panel's x coordinate on screen, not its padding, and the text watcher uses it as
     * both side margins.
     */
    private int getPaddingLeft() {
        int[] el = new int[2];
        llSharePanel.getLocationOnScreen(el);
        return el[0];
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the Dynamic under the key that initData reads on restore.
        outState.putParcelable("data", dynamic);
    }

    @Override
    public void showProgress(boolean show) {
        // Skips dialog work while finishing, so no dialog is shown on a closing window.
        if (isFinishing()) {
            return;
        }
        if (show) {
            // The dialog is created on the first show and reused afterwards.
            if (null == progressDialog) {
                progressDialog = ProgressDialog.show(this, null, "请稍后...");
            } else {
                progressDialog.show();
            }
        } else {
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still attached to the window, then releases the presenter so it is
        // not used after destruction.
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
        if (null != mPresenter) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
    }

    @Override
    public void handlerShareToDynamicSucceed(Object obj, String time) {
        // Result callbacks can arrive after the screen starts closing; in that case they are
        // ignored.
        if (isFinishing()) {
            return;
        }
        ToastUtil.showToast(this, "分享到动态成功！");
        // Tells the calling screen the share succeeded before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void handlerShareToDynamicFailed(String msg) {
        if (isFinishing()) {
            return;
        }
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void handleSubmitCommentSucceed(DynamicComment dc) {
        if (isFinishing()) {
            return;
        }
        ToastUtil.showToast(this, "发表评论成功！");
    }

    @Override
    public void handleSubmitCommentFailed(String msg) {
        if (isFinishing()) {
            return;
        }
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only a view with id cbtn_choice toggles the visibility checkbox; other ids pass through
        // unchanged.
        switch (v.getId()) {
            case R.id.cbtn_choice:
                if (cbtnVisibile.isChecked()) {
                    cbtnVisibile.setChecked(false);
                } else {
                    cbtnVisibile.setChecked(true);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

        // Root height minus (bottom + top) of the visible frame estimates the keyboard height.
        // Example: root 1920, top 60, bottom 1100 gives 1920 − 1160 = 760 > 100, so the keyboard
        // counts as open.
        int heightDiff = getWindow().getDecorView().getRootView().getHeight() - (r.bottom + r.top);
        // The flag changes only when the state actually flips; a difference of exactly 100 leaves
        // it as it was.
        if (!isSoftKeyboardOpened && heightDiff > 100) {
            isSoftKeyboardOpened = true;
        } else if (isSoftKeyboardOpened && heightDiff < 100) {
            isSoftKeyboardOpened = false;
        }
    }

    /**
     * The filter and alert are replaced with this selection, so earlier picks are dropped from
     * alert but their text tokens stay in the input.
     */
    private void onSelectedUser(ArrayList<User> users) {
        if (etContent != null && users != null) {
            Editable text = etContent.getEditableText();
            contentInputFilter.setUsers(users);
            alert = new String[users.size()];
            int i = 0;
            for (BaseUser user : users) {
                // alert stores each user's id, while the inserted token carries the uid.
                alert[i] = user.getId() + "";
                int selectionStart = etContent.getSelectionStart();
                try {
                    // The token goes in at the cursor, or is appended when the cursor is at the
                    // end or the selection is invalid (-1). An insert failure is printed and the
                    // loop continues with the next user.
                    if (selectionStart >= 0 && selectionStart < etContent.length()) {
                        text.insert(selectionStart, String.format("[@%s@]", user.getUid()));
                    } else {
                        text.append(String.format("[@%s@]", user.getUid()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                i++;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only accepted results that carry data are read; the picker returns the users in the
        // "data" extra.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_SELECT_USER_CODE:
                    ArrayList<User> users = data.getParcelableArrayListExtra("data");
                    onSelectedUser(users);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(EmojiIcon icon) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Like the lifecycle methods below, this only reports the event to the NBS instrumentation
        // around the superclass call.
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

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
