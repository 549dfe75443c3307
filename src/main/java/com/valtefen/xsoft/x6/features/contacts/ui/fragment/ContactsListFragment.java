/*
 * Shows the contacts list screen: the base list with the saved contact classes, plus two fixed
 * rows for "my groups" and phone contacts, and it handles rename and delete of a class. Group
 * changes from the chat SDK arrive in the listener, which posts each group id to the handler; the
 * handler removes the group from the database and from the current data, then redraws the list.
 * Class renames and deletes go to the presenter, whose result comes back through
 * handleEditClassName and handDeleteClass. The listener is registered in onResume and removed in
 * onPause, so events only arrive while the screen is in front.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.contacts.ContactResponse;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.ContactsClass;
import com.valtefen.xsoft.x6.entity.contacts.ContactsMyGroup;
import com.valtefen.xsoft.x6.entity.contacts.ContactsPhone;
import com.valtefen.xsoft.x6.entity.contacts.Department;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.contacts.adapter.ContactsAdapter;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.ContactsItemActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.ContactsTabActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.MyGroupListActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.PhoneContactsActivity;
import com.valtefen.xsoft.x6.features.contacts.ui.activity.SearchAddFriendActivity;
import com.valtefen.xsoft.x6.listener.SimpleEMGroupChangeListener;
import com.android.common.listener.OnSlideItemTouchListener;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;

public class ContactsListFragment extends BaseContactsListFragment {

    private static final String START_CHAT = "startChat";
    private static final int REQUEST_ADD_FRIEND = 0;
    private static final String TAG = ContactsListFragment.class.getSimpleName();
    private Toolbar toolbar;
    private AlertDialog alertDialog;
    private AlertDialog editClassNameDialog;
    private int mDeleteClassPosition;
    private int editPosition;
    private EditText etClassName;
    private boolean isResume = false;
    /**
     * Both callbacks pass the chat group id to the handler rather than changing data in the SDK
     * callback itself; nothing is posted once the fragment has no activity.
     */
    private EMGroupChangeListener groupChangeListener = new SimpleEMGroupChangeListener() {

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            onGroupDestroyed(groupId, groupName);
        }

        @Override
        public void onGroupDestroyed(String emGroupId, String groupName) {
            if (getActivity() == null) {
                return;
            }
            mHandler.obtainMessage(0, emGroupId).sendToTarget();
        }
    };
    /**
     * Built with no looper argument, so it runs messages on the looper of the thread that created
     * the fragment. For each message it removes the first group whose chat id equals msg.obj.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ContactResponse response = getData();
            if (response == null) {
                return true;
            }
            ArrayList<UserGroup> groups = response.getGroup();
            if (groups != null) {
                for (UserGroup group : groups) {
                    if (group.getEmGroupId().equals(msg.obj)) {
                        DaoHelper.getUserGroupDao().delete(group);
                        // The break after this removal matters: taking an item out of the
                        // ArrayList and then letting the for-each advance would throw
                        // ConcurrentModificationException.
                        groups.remove(group);
                        updateData(response);
                        break;
                    }
                }
            }
            return true;
        }
    });
    private Bundle mSavedInstanceState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().groupManager().addGroupChangeListener(groupChangeListener);

        // The first resume only sets the flag. Later resumes redraw from getData() when there is
        // no saved state, which picks up class changes stored in the database.
        if (!isResume) {
            isResume = true;

        } else if (mSavedInstanceState == null && getData() != null) {
            updateData(getData());
        }
    }

    @Override
    protected View setupContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_main_contacts_list, container, false);
        final TextView titleView = (TextView) view.findViewById(R.id.action_bar_title);
        toolbar = (Toolbar) view.findViewById(R.id.action_bar);
        toolbar.inflateMenu(R.menu.menu_contacts_list);
        titleView.setText("联系人");
        // The toolbar is hidden only when the "type" argument equals "startChat"; a missing or
        // different type keeps it visible.
        if (getArguments() != null && getArguments().getString("type") != null) {
            if (START_CHAT.equals(getArguments().getString("type"))) {
                toolbar.setVisibility(View.GONE);
            } else {
                toolbar.setVisibility(View.VISIBLE);
            }
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any menu item opens the add-friend search, since the item id is never checked.
                startActivityForResult(new Intent(getContext(), SearchAddFriendActivity.class), REQUEST_ADD_FRIEND);
                return true;
            }
        });
        return view;
    }

    @Override
    public void onClickSearch() {
        startActivity(new Intent(getContext(), ContactsItemActivity.class));
    }

    @Override
    protected ContactsAdapter setupAdapter(ArrayList<Contacts> list) {
        return new ContactsAdapter(getContext(), list);
    }

    /**
     * Replaces the response's contact classes with a fresh copy of every row in the class table,
     * so local renames and deletes win over the response. A null response is still passed on to
     * handleLoadContactSchema.
     */
    @Override
    protected void updateData(ContactResponse response) {
        List<ContactsClass> classes = DaoHelper.getContactClassDao().loadAll();
        if (response != null && classes != null) {
            response.setContact(new ArrayList<>(classes));
        }
        handleLoadContactSchema(response);
    }

    /**
     * The item is captured when the dialog is built, but the position is saved only on OK, so
     * handDeleteClass acts on the row the user confirmed.
     */
    private void deleteClass(final int position) {
        final Contacts item = getAdapter().getItem(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.alert)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDeleteClassPosition = position;
                        getPresenter().deleteClass(item.getId());
                    }
                }).setNegativeButton(R.string.cancel, null);
        alertDialog = builder.create();
        alertDialog.setMessage(getResources().getString(R.string.delete_contacts_class_format, item.getName()));
        alertDialog.show();
    }

    /**
     * Sends no request when the text matches the current name, so confirming an unchanged name
     * does nothing.
     */
    private void reClassName() {
        ContactsClass item = (ContactsClass) getAdapter().getItem(editPosition);
        String text = etClassName.getText().toString();
        if (text.equals(item.getName())) {
            return;
        }
        getPresenter().editClassName(item.getId(), text);
    }

    /**
     * The dialog is built once and reused. The EditText is looked up after show(), when the
     * dialog's custom view exists, and is refilled on every call.
     */
    private void showUpdateContactClassNameDialog(int position) {
        if (editClassNameDialog == null) {
            editClassNameDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.edit_contact_class_name)
                    .setView(R.layout.dialog_contact_class_edit_name)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            reClassName();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null).show();
            etClassName = (EditText) editClassNameDialog.findViewById(R.id.et_name);
        } else {
            editClassNameDialog.show();
        }
        // editPosition is the row that reClassName and handleEditClassName read later.
        editPosition = position;
        String value = ((ContactsClass) getAdapter().getItem(position)).getName();
        etClassName.setText(value);
        if (!TextUtils.isEmpty(value)) {
            // Puts the cursor at the end of the current name, for example at 3 for a three-letter
            // name.
            etClassName.setSelection(value.length());
        }
    }

    /**
     * @param o          对应获取的数据的bean
     * @param schemaType 4 部门，5群，7 手机
     */
    private void onItemClick(Contacts o, int schemaType) {

        // Types 3, 4 and 6 open the item screen and type 1 opens the tab screen; types 5 and 7
        // open the group and phone lists without using o. Any other type does nothing.
        switch (schemaType) {
            case 1:
                startActivity(ContactsTabActivity.newIntent(getContext(), o));
                break;
            case 3:
                startActivity(ContactsItemActivity.newIntent(getContext(), o, false));
                break;
            case 4:
                // For a department, the selected business id is stored on the object before it
                // goes into the intent.
                if (getSelectedBusiness() != null) {
                    ((Department) o).setBusinessId(getSelectedBusiness().getId());
                }
                startActivity(ContactsItemActivity.newIntent(getContext(), o, false));
                break;
            case 5:
                startActivity(new Intent(getContext(), MyGroupListActivity.class));
                break;
            case 6:
                startActivity(ContactsItemActivity.newIntent(getContext(), o, false));
                break;
            case 7:
                startActivity(new Intent(getContext(), PhoneContactsActivity.class));
                break;
        }
    }

    @Override
    protected void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(new OnSlideItemTouchListener());
    }

    @Override
    public void handDeleteClass(boolean isSuccess, String error) {
        // A delete at position 0 is never applied to the list. The row before the removed one is
        // refreshed, so with position 3 row 2 is redrawn. The stored position is not cleared after
        // use.
        if (isSuccess && mDeleteClassPosition > 0) {
            Contacts item = getAdapter().getItem(mDeleteClassPosition);
            DaoHelper.getContactClassDao().deleteByKey(item.getId());
            getAdapter().remove(item);
            getAdapter().notifyItemChanged(mDeleteClassPosition - 1);
        }
        // The data and adapter changes above run even after detach; only the error toast needs an
        // activity.
        if (getActivity() == null) {
            return;
        }
        if (!isSuccess) {
            getBaseActivity().showShortToast(error);
        }
    }

    @Override
    public void handleLoadContactSchema(ContactResponse response) {
        super.handleLoadContactSchema(response);
        if (null == response) {
            return;
        }
        int count = (int) DaoHelper.getUserGroupDao().count();
        getAdapter().add(new ContactsMyGroup("我的群", R.drawable.ic_contact_group, count));
        getAdapter().add(new ContactsPhone("手机通讯录", R.drawable.ic_phone_contacts));
    }

    @Override
    public void handleEditClassName(boolean isSuccess, String error) {
        if (getActivity() == null) {
            return;
        }
        if (isSuccess) {
            // On success the second parameter holds the new class name, not an error text.
            ContactsClass adapterContactsClass = (ContactsClass) getAdapter().getItem(editPosition);
            adapterContactsClass.setName(error);
            // Stored too, since every later resume redraws the classes from the database.
            DaoHelper.getContactClassDao().update(adapterContactsClass);
            getAdapter().notifyItemChanged(editPosition);
        } else {
            getBaseActivity().showShortToast(error);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume, so each resume adds the listener once and each
        // pause removes it.
        EMClient.getInstance().groupManager().removeGroupChangeListener(groupChangeListener);
    }

    @Override
    public void onDetach() {
        // The rename dialog is also set to null so the next open builds a new dialog and a new
        // EditText reference; the delete dialog is only dismissed.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (editClassNameDialog != null) {
            editClassNameDialog.dismiss();
            editClassNameDialog = null;
        }
        // Drops pending group-removal messages so none runs against the list after detach.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetach();
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        super.onItemClick(view, position, type);
        // The delete and rename buttons inside a row are told apart by view id; a tap anywhere
        // else on the row goes to the schema-type navigation with the row's item.
        switch (view.getId()) {
            case R.id.btn_delete:
                deleteClass(position);
                break;
            case R.id.btn_rename:
                showUpdateContactClassNameDialog(position);
                break;
            default:
                Contacts item = getAdapter().getItem(position);
                onItemClick(item, type);
                break;
        }
    }
}
