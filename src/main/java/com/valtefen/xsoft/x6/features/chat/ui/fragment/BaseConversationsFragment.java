/*
 * Base for conversation-list fragments hosted by MainActivity: it keeps the host activity, a
 * notification manager and one shared adapter, and subclasses supply the item layout, the data
 * loading and how they react to changes and incoming messages. Data reaches the list through
 * setAdapter, which builds and attaches the adapter once and afterwards only swaps its data, so
 * mRecyclerView must be assigned before the first call.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valtefen.xsoft.x6.features.main.MainActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;

public abstract class BaseConversationsFragment<T> extends BaseFragment
    implements BaseRecyclerViewAdapter.OnItemClickListener {

  RecyclerView mRecyclerView;
  NotificationManager mNotificationManager;
  BaseRecyclerViewAdapter<T, ?> mAdapter;

  MainActivity mActivity;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The cast throws ClassCastException if the fragment is attached to any activity other than
    // MainActivity.
    mActivity = (MainActivity) context;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mNotificationManager =
        (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onItemClick(View v, int position, int viewType) {

  }

  public abstract void onNotifyChanged();

  public abstract void onMessageReceived(ArrayList<EMMessage> messages);

  /**
   * Returns null here, and setAdapter dereferences the result, so a subclass that calls setAdapter
   * needs an override that returns an adapter.
   */
  public BaseRecyclerViewAdapter<T, ?> setupAdapter(ArrayList<T> data) {
    return null;
  }

  abstract int getLayoutItemId();

  abstract void loadData();

  void setAdapter(ArrayList<T> data) {
    // The first call creates the adapter, registers this fragment as its click listener and
    // attaches it; later calls reuse that adapter and only replace its data.
    if (mAdapter == null) {
      mAdapter = setupAdapter(data);
      mAdapter.setOnItemClickListener(this);
      mRecyclerView.setAdapter(mAdapter);
    } else {
      mAdapter.setData(data);
    }
  }
}
