package com.valtefen.xsoft.x6.features.photo;

import android.os.Bundle;

import com.valtefen.xsoft.x6.R;
import com.android.common.activity.BaseActivity;

/**
 * Hosts the picker fragment that AlbumPreviewFragment.Builder names in its intent. The fragment
 * brings its own toolbar, so the window shows only the fragment; back goes to the fragment first
 * (it closes an open album panel).
 */
public class AlbumPreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_action_bar_fragment);
    }
}
