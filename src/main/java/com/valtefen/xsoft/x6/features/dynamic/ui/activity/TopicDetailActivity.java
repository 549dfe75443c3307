/*
 * Hosts a TopicDynamicFragment for the topic passed in the intent and uses that topic as the
 * screen title. The publish menu item hands the same topic to PublishDynamicActivity, so a new
 * dynamic starts under this topic.
 */
package com.valtefen.xsoft.x6.features.dynamic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.android.common.activity.BaseActivity;
import com.valtefen.xsoft.x6.R;
import com.valtefen.xsoft.x6.features.dynamic.ui.fragment.TopicDynamicFragment;

/**
 * The dynamics of one topic, with a menu item that publishes a dynamic under the topic.
 */
public class TopicDetailActivity extends BaseActivity {

    /**
     * Read once in onCreate; the title, the fragment and the publish intent all use this same
     * value.
     */
    private String mTopic;

    /**
     * @param topic the topic as dynamics carry it, "#name#"
     */
    public static Intent newIntent(Context context, String topic) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("topic", topic);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_common_fragment);
        // A missing extra gives null, which is then used as-is for the title, the fragment and the
        // publish intent.
        mTopic = getIntent().getStringExtra("topic");
        setTitle(mTopic);
        // On recreation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the transaction go ahead even if the activity's state
            // has already been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, TopicDynamicFragment.newInstance(mTopic)).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dynamic_publish, menu);
        // The base class's return value still decides whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_publish) {
            startActivity(PublishDynamicActivity.newTopicToDynamicIntent(this, mTopic));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
