/*
 * Filters a fixed list of user groups by name and lets the user open a group chat from the
 * results. The full list arrives through the fragment arguments and is read in onCreate.
 * Submitting the query filters on a worker thread, and the result is marshalled through a Handler
 * back to the main thread into MyGroupListAdapter. Tapping a row starts ChatActivity for a result;
 * a returned "groupId" removes that group from both the shown results and the source list.
 */
package com.valtefen.xsoft.x6.features.contacts.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.common.SearchFragment;
import com.valtefen.xsoft.x6.features.contacts.adapter.MyGroupListAdapter;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;
import com.android.common.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class GroupSearchFragment extends SearchFragment implements BaseRecyclerViewAdapter.OnItemClickListener {

    private static final String KEY_GROUPS = "groups";

    private MyGroupListAdapter mAdapter;

    /**
     * Unfiltered source for every search. It also shrinks when a chat returns a groupId, so later
     * searches no longer show that group.
     */
    private ArrayList<UserGroup> mList;

    private RecyclerView recyclerView;

    private LoadingView vLoading;

    public GroupSearchFragment() {
    }

    /**
     * The list travels as a parcelable array in the arguments under KEY_GROUPS, to be restored in
     * onCreate.
     */
    public static GroupSearchFragment newFragment(ArrayList<UserGroup> list) {
        GroupSearchFragment fragment = new GroupSearchFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(KEY_GROUPS, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mList = getArguments().getParcelableArrayList(KEY_GROUPS);
        }
    }

    @Override
    protected View setupContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_group_search, container, false);
    }


    @Override
    protected void setupView() {
        // Set before the base setup so the base class lays out its search mode.
        mType = TYPE_SEARCH;
        super.setupView();
        tvSearch.setHint("输入群名称");
        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vLoading = contentView.findViewById(R.id.v_loading);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
    }

    @Override
    protected void onClickClear() {
        super.onClickClear();
        // Before the first search there is no adapter and nothing to clear.
        if(mAdapter != null){
            mAdapter.clear();
            vLoading.hide();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            long groupId = data.getLongExtra("groupId", 0);
            // A missing extra reads as 0 and is ignored. The loop breaks right after removing, so
            // iteration never continues over the changed list.
            if(groupId != 0){
                for (UserGroup group: mAdapter.getData()){
                    if(group.getId() == groupId){
                        mAdapter.getData().remove(group);
                        mList.remove(group);
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        super.onQueryTextSubmit(s);
        doSearch();
        // Returning true marks the query as handled.
        return true;
    }

    @Override
    protected void onClickMenuOk() {
        super.onClickMenuOk();
        doSearch();
    }

    /**
     * Reads mSearchText once. Empty text returns every group; otherwise the match is a
     * case-sensitive substring test, so "Sales" matches "Sales Team" but not "sales".
     */
    public void doSearch() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text = mSearchText;
                ArrayList<UserGroup> array = new ArrayList<>();
                if(TextUtils.isEmpty(text)){
                    array.addAll(mList);
                }else{
                    for(UserGroup g: mList){
                        if(g.getName().contains(text)){
                            array.add(g);
                        }
                    }
                }

                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("searchResult", array);
                msg.setData(bundle);
                // handleMessage is called directly, so it runs on this worker thread, and the post
                // inside it moves the adapter update onto the handler's looper.
                handler.handleMessage(msg);
            }
        }).start();
    }

    @Override
    protected void setupData() {
        super.setupData();
    }

    // Called from the search thread; posts the result back to the handler's thread
    private Handler handler = new Handler(){
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if(bundle != null){
                final ArrayList<UserGroup> result = bundle.getParcelableArrayList("searchResult");
                post(new Runnable() {
                    @Override
                    public void run() {
                        setAdapter(result);
                    }
                });
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        setAdapter(null);
                    }
                });
            }
        }
    };

    /**
     * The first call creates the adapter and attaches it along with the click listener, and later
     * calls only swap its data. The empty-data message is refreshed each time.
     */
    private void setAdapter(List<UserGroup> list) {
        if (mAdapter == null) {
            mAdapter = new MyGroupListAdapter(getActivity(), list);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(list);
        }
        showToastView(getString(R.string.toast_empty_data));
    }

    private void showToastView(String msg) {
        // The message is shown when there is no adapter yet as well as when the results are empty.
        if (mAdapter != null && !mAdapter.isEmpty()) {
            vLoading.hideMessage();
        }else{
            vLoading.showMessage(msg);
        }
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        UserGroup group = mAdapter.getItem(position);
        // Request code 100 brings the chat's outcome back to onActivityResult, which removes the
        // group when a groupId is returned.
        startActivityForResult(ChatActivity
                .newIntent(getActivity(), group, 2), 100);
    }
}
