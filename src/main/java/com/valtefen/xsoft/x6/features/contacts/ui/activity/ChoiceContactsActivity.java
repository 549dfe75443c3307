package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.entity.contacts.PhoneContact;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.ChoiceContactsItemFragment;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.ChoiceContactsListFragment;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks contacts from the contacts tree (or, opened for search, from the contact search) and hands
 * them back as the "data" extra, an ArrayList of BaseUser. The fragments of each level share the
 * selection kept here. "choiceMode" 0 allows one contact, anything else several; with
 * "isChoicePhoneContacts" the phone book can be picked from too. The login user, contacts who are
 * not activated and the old members passed in can't be chosen.
 */
public class ChoiceContactsActivity extends AppBaseActivity implements ChoiceContactsItemFragment.OnChoiceItemListener {

    private static final String KEY_OLD_MEMBER = "oldMember";
    private static final String KEY_SELECTED = "selected";
    private static final String KEY_IS_SEARCH = "isSearch";

    private ArrayList<BaseUser> mSelectedList;
    private ArrayList<BaseUser> mOldMember;
    private int mChoiceMode;

    /**
     * The contact search only, starting from the given selection; old members stay as they are.
     */
    public static Intent newSearchIntent(Context context, ArrayList<BaseUser> oldMember, ArrayList<BaseUser> selected) {
        Intent intent = new Intent(context, ChoiceContactsActivity.class);
        intent.putParcelableArrayListExtra(KEY_OLD_MEMBER, oldMember);
        intent.putParcelableArrayListExtra(KEY_SELECTED, selected);
        intent.putExtra(KEY_IS_SEARCH, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_contacts);
        setTitle(R.string.title_activity_choice_contacts);
        mChoiceMode = getIntent().getIntExtra("choiceMode", 1);
        mOldMember = getIntent().getParcelableArrayListExtra(KEY_OLD_MEMBER);
        if (mOldMember == null) {
            mOldMember = new ArrayList<>();
        }
        if (savedInstanceState != null) {
            mSelectedList = savedInstanceState.getParcelableArrayList(KEY_SELECTED);
        } else {
            mSelectedList = getIntent().getParcelableArrayListExtra(KEY_SELECTED);
        }
        if (mSelectedList == null) {
            mSelectedList = new ArrayList<>();
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.v_content, getIntent().getBooleanExtra(KEY_IS_SEARCH, false)
                            ? ChoiceContactsItemFragment.newSearchInstance() : new ChoiceContactsListFragment())
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(KEY_SELECTED, mSelectedList);
    }

    @Override
    public boolean isAllowChoice(BaseUser user) {
        if (user instanceof PhoneContact) {
            return !TextUtils.isEmpty(user.getPhone());
        }
        return user.getUid() != AppPreference.getInstance().getLoginUserId()
                && user.getActivated() == 1
                && indexOf(mOldMember, user) < 0;
    }

    @Override
    public ArrayList<BaseUser> getSelectedList() {
        return mSelectedList;
    }

    /**
     * True while no phone book contact is among the chosen.
     */
    @Override
    public boolean isChoicePhoneNull() {
        for (BaseUser user : mSelectedList) {
            if (user instanceof PhoneContact) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int isSelected(BaseUser user) {
        return indexOf(mSelectedList, user);
    }

    @Override
    public ArrayList<BaseUser> onCancelAllSelected(List<? extends Contacts> object) {
        for (Contacts contacts : object) {
            if (contacts instanceof BaseUser && isAllowChoice((BaseUser) contacts)) {
                int index = indexOf(mSelectedList, (BaseUser) contacts);
                if (index >= 0) {
                    mSelectedList.remove(index);
                }
            }
        }
        return mSelectedList;
    }

    /**
     * Chooses every contact of the list that may be chosen; false when there is none (or only one
     * contact may be chosen).
     */
    @Override
    public boolean onAllSelected(List<? extends Contacts> object) {
        if (mChoiceMode == 0) {
            return false;
        }
        boolean any = false;
        for (Contacts contacts : object) {
            if (contacts instanceof BaseUser && isAllowChoice((BaseUser) contacts)) {
                any = true;
                if (indexOf(mSelectedList, (BaseUser) contacts) < 0) {
                    mSelectedList.add((BaseUser) contacts);
                }
            }
        }
        return any;
    }

    /**
     * Chooses the contact of the row, or unchooses it when it was chosen. With one contact allowed
     * it replaces the one chosen before.
     */
    @Override
    public ArrayList<BaseUser> onSelected(BaseRecyclerViewAdapter adapter, int position) {
        Object item = adapter.getItem(position);
        if (!(item instanceof BaseUser) || !isAllowChoice((BaseUser) item)) {
            return mSelectedList;
        }
        BaseUser user = (BaseUser) item;
        int index = indexOf(mSelectedList, user);
        if (index >= 0) {
            mSelectedList.remove(index);
        } else {
            if (mChoiceMode == 0) {
                mSelectedList.clear();
            }
            mSelectedList.add(user);
        }
        return mSelectedList;
    }

    @Override
    public void setSelectedList(ArrayList<BaseUser> selectedList) {
        mSelectedList = selectedList;
    }

    @Override
    public void onClickOk() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("data", mSelectedList);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The place of the user in the list, matched by uid (by phone for phone book contacts), or -1.
     */
    private static int indexOf(List<BaseUser> users, BaseUser user) {
        for (int i = 0; i < users.size(); i++) {
            BaseUser other = users.get(i);
            if (user instanceof PhoneContact || other instanceof PhoneContact) {
                if (user instanceof PhoneContact && other instanceof PhoneContact
                        && TextUtils.equals(user.getPhone(), other.getPhone())) {
                    return i;
                }
            } else if (other.getUid() == user.getUid()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Builds the intent that opens the contacts tree for picking several contacts.
     */
    public static class IntentBuilder {
        private final Context mContext;

        public IntentBuilder(Context context) {
            mContext = context;
        }

        public Intent builder() {
            return new Intent(mContext, ChoiceContactsActivity.class);
        }
    }
}
