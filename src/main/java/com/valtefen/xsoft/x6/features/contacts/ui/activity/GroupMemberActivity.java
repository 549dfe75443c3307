package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.GroupMember;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.contacts.presenter.GroupOperatePresent;
import com.valtefen.xsoft.x6.features.contacts.presenter.IGroupOperatePresenter;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IGroupOperateView;
import com.valtefen.xsoft.x6.utils.FrescoUtil;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One member of a group: send them a message, change their group nickname (the owner for anyone,
 * everyone for themself), remove them (the owner) or leave the group (a member who may). The
 * caller learns what changed from the "result" extra: "modNickname" (with "isModNickname" and
 * "nickname"), "delMember" or, after leaving, "delGroupSuccess".
 */
public class GroupMemberActivity extends AppBaseActivity implements IGroupOperateView.IGroupMemberActivityView,
        View.OnClickListener {

    private static final String TAG_VIEW = "mGroupMemberActivityView";
    private static final int REQUEST_EDIT_NICKNAME = 1;

    private GroupMember mMember;
    private boolean isAdmin;
    private boolean isSelf;
    private long groupId;
    private String nickname;
    private TextView tvNickname;
    private IGroupOperatePresenter mPresenter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_group_member);
        mPresenter = new GroupOperatePresent(this);

        Intent intent = getIntent();
        mMember = intent.getParcelableExtra("groupMember");
        isAdmin = intent.getBooleanExtra("isAdmin", false);
        groupId = intent.getLongExtra("groupId", -1);
        int type = intent.getIntExtra("type", 0);
        isSelf = mMember.getUid() == AppPreference.getInstance().getLoginUserId();

        FrescoUtil.loadThumbAvatar(mMember.getLogo(), mMember.getGender(), (SimpleDraweeView) findViewById(R.id.avatar));
        ((TextView) findViewById(R.id.tv_name)).setText(mMember.getName());
        ((TextView) findViewById(R.id.tv_phone)).setText(mMember.getPhone());
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        showNickname(mMember.getNickname());

        findViewById(R.id.btn_send_message).setVisibility(isSelf ? View.GONE : View.VISIBLE);
        findViewById(R.id.btn_send_message).setOnClickListener(this);
        if (isAdmin || isSelf) {
            findViewById(R.id.ll_nickname).setOnClickListener(this);
        }
        // The owner removes others; others may leave the groups that can be left (types 0 and 1).
        Button btnDelete = (Button) findViewById(R.id.btn_delete);
        if (isAdmin && !isSelf) {
            btnDelete.setText(R.string.group_member_remove);
        } else if (!isAdmin && isSelf && (type == 0 || type == 1)) {
            btnDelete.setText(R.string.group_member_quit);
        } else {
            btnDelete.setVisibility(View.GONE);
        }
        btnDelete.setOnClickListener(this);
    }

    private void showNickname(String value) {
        tvNickname.setText(TextUtils.isEmpty(value) ? getString(R.string.group_nickname_not_set) : value);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_message:
                startActivity(ChatActivity.newIntent(this, mMember, 1));
                break;
            case R.id.ll_nickname:
                startActivityForResult(EditGroupInfoActivity.newIntent(this, mMember.getNickname(), "群昵称"),
                        REQUEST_EDIT_NICKNAME);
                break;
            case R.id.btn_delete:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.alert)
                        .setMessage(isSelf ? "确定删除并退出吗？" : "确定删除" + mMember.getName() + "吗？")
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.delMember(groupId, mMember.getUid(), TAG_VIEW);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_NICKNAME && resultCode == RESULT_OK && data != null) {
            nickname = data.getStringExtra("data");
            if (!TextUtils.isEmpty(nickname)) {
                mPresenter.modRemark(groupId, nickname, TAG_VIEW, mMember.getUid());
            }
        }
    }

    @Override
    public void handlerDelMemberSuccess(String message) {
        if (isFinishing()) return;
        ToastUtil.showToast(this, isSelf ? "退出群组成功" : "删除该成员成功");
        Intent data = new Intent();
        data.putExtra("result", isSelf ? "delGroupSuccess" : "delMember");
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void handlerDelMemberFailed(String message) {
        if (isFinishing()) return;
        ToastUtil.showToast(this, message);
    }

    @Override
    public void handlerEditRemarkSuccess(String message) {
        if (isFinishing()) return;
        ToastUtil.showToast(this, "修改备注成功");
        mMember.setNickname(nickname);
        showNickname(nickname);
        Intent data = new Intent();
        data.putExtra("result", "modNickname");
        data.putExtra("isModNickname", true);
        data.putExtra("nickname", nickname);
        setResult(RESULT_OK, data);
    }

    @Override
    public void handlerEditRemarkFailed(String message) {
        if (isFinishing()) return;
        ToastUtil.showToast(this, message);
    }

    @Override
    public void showProgress(boolean show) {
        if (isFinishing()) return;
        if (show) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(this, null, getString(R.string.waiting));
            } else {
                progressDialog.show();
            }
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
