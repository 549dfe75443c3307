/*
 * Lists a department's contacts. A tap can open a sub-department, start a chat, show a user's
 * details, delete a friend, or, in isBack mode, return the tapped contact to the calling activity
 * as a result. Deleting is a three-step round trip: a confirm dialog calls the presenter, the
 * presenter reports through handlerDeleteFriend, and that callback updates the adapter, the local
 * database and the department's child count. clickFriend marks the pending deletion, so only one
 * runs at a time. The presenter and progress dialog are created lazily and then reused.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.Friend;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.contacts.adapter.ContactsItemAdapter;
import com.valtefen.xsoft.x6.features.contacts.presenter.ContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.presenter.IContactsPresenter;
import com.valtefen.xsoft.x6.features.contacts.ui.ContactsItemDivider;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.ContactsItemActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.ContactsTabActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.i.IFriendsListView;
import com.valtefen.xsoft.x6.features.my.ui.activity.UserDetailActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * 部门联系人列表
 */

public class ContactsItemFragment extends BaseContactsItemFragment implements IFriendsListView {
    private IContactsPresenter mPresenter;
    /**
     * The friend whose deletion is in flight. While it is non-null, further confirmations are
     * refused. handlerDeleteFriend clears it whether the deletion succeeded or not.
     */
    private Friend clickFriend;
    /**
     * Created on the first show request and reused afterwards.
     */
    private ProgressDialog progressDialog;
    /**
     * Argument key under which the second contact factory stores the fragment type.
     */
    private static final String TYPE = "fragment_type";
    /**
     * When true, tapping a user row finishes the activity with that contact as its result instead
     * of opening user details.
     */
    private boolean isBack;

    /**
     * Both contact factories set TYPE_DEFAULT; only the second also stores a fragment type under
     * TYPE.
     */
    public static ContactsItemFragment newInstance(Contacts contacts) {
        Bundle args = new Bundle();
        args.putParcelable("contact", contacts);
        args.putInt("type", TYPE_DEFAULT);
        ContactsItemFragment fragment = new ContactsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ContactsItemFragment newInstance(Contacts contacts, int fragmentType) {
        Bundle args = new Bundle();
        args.putParcelable("contact", contacts);
        args.putInt("type", TYPE_DEFAULT);
        args.putInt(TYPE, fragmentType);
        ContactsItemFragment fragment = new ContactsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The search instance carries no "contact" argument. Only this factory sets "isBack".
     */
    public static ContactsItemFragment newSearchInstance(boolean isBack) {
        Bundle args = new Bundle();
        args.putInt("type", TYPE_SEARCH);
        args.putBoolean("isBack", isBack);
        ContactsItemFragment fragment = new ContactsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The options menu is enabled before the base onCreate runs.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        // The key is absent for both contact factories, so they always produce the normal,
        // non-returning mode.
        isBack = getArguments().getBoolean("isBack", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle("联系人");

    }

    private void onDeleteFriend(final Friend friend) {
        new AlertDialog.Builder(getContext()).setTitle(R.string.alert)
                .setMessage("确定删除此联系人?")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The check runs at confirm time, so confirming a second dialog while a
                        // request is pending only shows the waiting toast.
                        if (clickFriend != null) {
                            getBaseActivity().showShortToast(getString(R.string.waiting));
                            return;
                        }
                        clickFriend = friend;
                        if (mPresenter == null) {
                            mPresenter = new ContactsPresenter(ContactsItemFragment.this);
                        }
                        // The outcome arrives later through handlerDeleteFriend.
                        mPresenter.deleteFriend(friend.getUid());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public BaseRecyclerViewAdapter<Contacts, ?> setupAdapter(List<? extends Contacts> list) {
        return new ContactsItemAdapter(getContext(), list);
    }

    @Override
    protected View setupContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_contacts_item_list, container, false);
    }

    @Override
    public void setupView() {
        super.setupView();
        recyclerView.addItemDecoration(new ContactsItemDivider(getContext(), getResources().getDimension(R.dimen.contact_item_line_margin_left)));
    }

    /**
     * TYPE_TITLE_VIEW is ignored. TYPE_DEPARTMENT_VIEW is a department: it opens the tab screen when the local database
     * holds child departments, otherwise the member list. Every other type is cast to BaseUser,
     * and the delete button further assumes a Friend.
     */
    @Override
    public void onItemClick(View view, int position, int type) {
        Contacts c = mAdapter.getItem(position);
        switch (type) {
            case ContactsItemAdapter.TYPE_TITLE_VIEW:
                break;
            case ContactsItemAdapter.TYPE_DEPARTMENT_VIEW:
                // Child departments are looked up in the local database by this department's id. A
                // null or empty result opens the member list instead.
                List<Department> list = DaoHelper.getDepartmentDao().queryChild(c.getId());
                if (list != null && list.size() > 0) {
                    startActivity(ContactsTabActivity.newIntent(getContext(), c));
                } else {
                    // isBack is passed on so nested member lists keep the return-result behaviour.
                    startActivity(ContactsItemActivity.newIntent(getContext(), c, isBack));
                }
                break;
            default:
                BaseUser u = (BaseUser) c;
                // Inside a user row, the clicked child view decides the action: the delete button,
                // the send-message button, or anything else for the row itself.
                switch (view.getId()) {
                    case R.id.btn_delete_friend:
                        onDeleteFriend((Friend) u);
                        break;
                    case R.id.btn_send_message:
                        startActivity(ChatActivity.newIntent(getContext(), u, 1));
                        break;
                    default:
                        if (isBack) {
                            Intent intent = new Intent();
                            // The whole contact goes under "data" with RESULT_OK, and the activity
                            // then finishes.
                            intent.putExtra("data", c);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        } else {
                            startActivity(UserDetailActivity.newIntent(getContext(), u.getUid()));
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void handlerDeleteFriend(boolean isSuccess, String result) {
        if (isSuccess) {
            // On success the friend is removed from the list and from the friend table. If this
            // list belongs to a department, its stored child count is also reduced.
            mAdapter.remove(clickFriend);
            DaoHelper.getFriendDao().delete(clickFriend);
            if (mContacts != null) {
                DaoHelper.getContactClassDao().reduceChildCount(mContacts.getId());
            }
        }
        // Cleared on failure as well, so the user can retry. The presenter's result text is shown
        // either way.
        clickFriend = null;
        getBaseActivity().showShortToast(result);
    }


    @Override
    public void showProgressDialog(boolean isShow) {
        if (isShow) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                // The back key can dismiss it, but touching outside cannot.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setMessage(getString(R.string.waiting));
            }
            progressDialog.show();
        } else {
            // A hide request before any show does nothing.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // After the base handling, this always starts ContactsItemActivity with no extras.
        super.onClick(v);
        startActivity(new Intent(getContext(), ContactsItemActivity.class));
    }
}
