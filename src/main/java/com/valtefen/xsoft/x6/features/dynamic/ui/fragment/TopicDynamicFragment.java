/*
 * Topic page of the dynamic list: a DynamicListFragment in topic mode with a header that shows how
 * many dynamics the topic has, updated when topic results load.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.entity.dynamic.TopicDynamicResponse;

public class TopicDynamicFragment extends DynamicListFragment {

    private View mHeaderView;
    private TextView tvDynamicCount;

    /**
     * @param data 话题名称
     * @return dynamicFragment实例
     */
    public static TopicDynamicFragment newInstance(String data) {
        Bundle bundle = new Bundle();
        // The topic type constant and the topic name go in as the "type" and "data" arguments.
        bundle.putInt("type", TYPE_TOPIC_DYNAMIC);
        bundle.putString("data", data);
        TopicDynamicFragment fragment = new TopicDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    void initView() {
        super.initView();
        // Inflates the header against recyclerView without attaching it and hands it to the
        // adapter. The count shows 0 until a response arrives.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.layout_topic_detail_header, recyclerView, false);
        tvDynamicCount = mHeaderView.findViewById(R.id.tv_number);
        tvDynamicCount.setText(getString(R.string.format_topic_number, 0));
        mAdapter.setHeaderView(mHeaderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A shared preference flag asks for one refresh on resume and is cleared right away, so
        // later resumes don't reload.
        if (AppPreference.getInstance().isRefreshDynamic()) {
            onRefresh();
            AppPreference.getInstance().setRefreshDynamic(false);
        }
    }

    @Override
    public void handleLoadTopicDynamic(TopicDynamicResponse response) {
        // Ignores responses that arrive after the fragment has left its activity, since getString
        // and the header need a live fragment.
        if (getActivity() == null) {
            return;
        }
        super.handleLoadTopicDynamic(response);

        tvDynamicCount.setText(getString(R.string.format_topic_number, response.getNum()));
    }
}
