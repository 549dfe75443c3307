/*
 * Shows contact rows in the share search screen and turns a tap into a result for the activity
 * that hosts it. Its two factory methods differ only in the arguments they set: newInstance adds a
 * contact and TYPE_DEFAULT, and newSearchInstance adds TYPE_SEARCH with no contact. The adapter
 * from setupAdapter decides each row's view type, and onItemClick branches on that type. A tap on
 * a user row sends that user back to the caller and closes the activity, unless the user is the
 * one logged in.
 */
package com.valtefen.xsoft.x6.features.share.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.entity.BaseUser;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.valtefen.xsoft.x6.features.contacts.ui.ContactsItemDivider;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.BaseContactsItemFragment;
import com.valtefen.xsoft.x6.features.share.adapter.SearchShareChatItemAdapter;
import com.valtefen.xsoft.x6.features.share.ui.activity.SearchShareChatActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class SearchShareItemFragment extends BaseContactsItemFragment {

    /**
     * use the factory method to create a new instance of {@link SearchShareItemFragment}
     *
     * @param contacts 成员集合
     * @return A new instance of fragment SearchShareItemFragment
     */

    public static SearchShareItemFragment newInstance(Contacts contacts) {
        // The argument keys "contact" and "type" are the names this fragment is built with, so any
        // code that reads them must use the same strings.
        Bundle bundle = new Bundle();
        bundle.putParcelable("contact", contacts);
        bundle.putInt("type", TYPE_DEFAULT);
        SearchShareItemFragment mItemFragment = new SearchShareItemFragment();
        mItemFragment.setArguments(bundle);
        return mItemFragment;
    }

    public static SearchShareItemFragment newSearchInstance() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_SEARCH);
        SearchShareItemFragment mItemFragment = new SearchShareItemFragment();
        mItemFragment.setArguments(bundle);
        return mItemFragment;
    }

    /**
     * Android recreates fragments through this public no-argument constructor, so state must
     * travel in the arguments Bundle and not in constructor parameters.
     */
    public SearchShareItemFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseRecyclerViewAdapter<Contacts, ?> setupAdapter(List<? extends Contacts> datas) {
        // The view types this adapter assigns are the ones onItemClick switches on.
        return new SearchShareChatItemAdapter(getContext(), datas);
    }

    @Override
    protected View setupContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_contacts_item_list, container, false);
    }

    @Override
    public void setupView() {
        super.setupView();

        // The divider's left inset comes from a dimension resource.
        recyclerView.addItemDecoration(new ContactsItemDivider(getContext(), getResources().getDimension(R.dimen.contact_item_line_margin_left)));
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        // The row's item is read before the switch, including for title rows that ignore it.
        Contacts contacts = mAdapter.getItem(position);

        switch (viewType) {
            // Taps on TYPE_TITLE_VIEW rows are ignored.
            case SearchShareChatItemAdapter.TYPE_TITLE_VIEW:
                break;
            case SearchShareChatItemAdapter.TYPE_DEPARTMENT_VIEW:
                // TYPE_DEPARTMENT_VIEW rows open a further search for that item instead of returning it.
                startActivity(SearchShareChatActivity.newIntent(getContext(),contacts));
                break;
            default:
                // The default branch assumes every row that is neither a title nor a department
                // holds a BaseUser, because it casts without checking.
                User mUser = DaoHelper.getUserDao().getLoginUser();
                BaseUser baseUser = (BaseUser) contacts;
                // Users are matched by uid. When the tapped user is the logged-in user nothing
                // happens, and the activity stays open.
                if (mUser.getUid() != baseUser.getUid()) {
                    //不转发给自己
                    Intent data = new Intent();
                    data.putExtra("data", baseUser);
                    // The caller reads the chosen user from the "data" extra of a RESULT_OK
                    // result.
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
                break;
        }

    }


}
