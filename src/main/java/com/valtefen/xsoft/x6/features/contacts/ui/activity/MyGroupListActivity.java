package com.valtefen.xsoft.x6.features.contacts.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.dao.DaoHelper;
import com.valtefen.xsoft.x6.databinding.LayoutSearchViewBinding;
import com.valtefen.xsoft.x6.entity.contacts.UserGroup;
import com.valtefen.xsoft.x6.features.chat.ui.activity.ChatActivity;
import com.valtefen.xsoft.x6.features.contacts.adapter.MyGroupListAdapter;
import com.valtefen.xsoft.x6.features.contacts.ui.fragment.GroupSearchFragment;
import com.valtefen.xsoft.x6.features.main.NoActionBarFragmentActivity;
import com.valtefen.xsoft.x6.listener.ClickHandlers;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;
import com.android.common.views.LoadingView;

import java.util.ArrayList;

/**
 * 我的群: the groups the user belongs to, as stored from the contacts schema. Tapping one opens its
 * chat; the search header filters them by name on the group search screen.
 */
public class MyGroupListActivity extends AppBaseActivity implements BaseRecyclerViewAdapter.OnItemClickListener,
        ClickHandlers {

    private MyGroupListAdapter mAdapter;
    private LoadingView vLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_recycler);
        setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_my_group);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        vLoading = (LoadingView) findViewById(R.id.v_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this));

        LayoutSearchViewBinding searchBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_search_view, recyclerView, false);
        searchBinding.setSearch("输入群名称");
        searchBinding.setOnClick(this);

        mAdapter = new MyGroupListAdapter(this, new ArrayList<UserGroup>());
        mAdapter.setHeaderView(searchBinding.getRoot());
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, since a chat may have left or dismissed a group.
        mAdapter.setData(DaoHelper.getUserGroupDao().loadAll());
        if (mAdapter.isEmpty()) {
            vLoading.showMessage(R.drawable.ic_empty_data, getString(R.string.toast_empty_data));
        } else {
            vLoading.hideMessage();
        }
    }

    @Override
    public void onItemClick(View view, int position, int viewType) {
        UserGroup group = mAdapter.getItem(position);
        startActivity(ChatActivity.newIntent(this, group, 2));
    }

    @Override
    public void onClick(View view) {
        ArrayList<UserGroup> groups = new ArrayList<>(mAdapter.getData());
        startActivity(NoActionBarFragmentActivity.newIntent(this, GroupSearchFragment.class,
                GroupSearchFragment.newFragment(groups).getArguments()));
    }
}
