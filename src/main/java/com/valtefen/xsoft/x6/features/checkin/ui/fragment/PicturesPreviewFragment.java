/*
 * Full-screen preview of pictures given as string addresses, hosted in an activity without an
 * action bar. newIntent packs the list and start position into the fragment arguments; initData
 * hands the list to the base class, whose adapter from setupAdapter turns each string into a Uri.
 */
package com.valtefen.xsoft.x6.features.checkin.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.valtefen.xsoft.x6.features.common.BasePicturesPreviewAdapter;
import com.valtefen.xsoft.x6.features.common.BasePicturesPreviewFragment;
import com.valtefen.xsoft.x6.features.main.NoActionBarFragmentActivity;

import java.util.ArrayList;

public class PicturesPreviewFragment extends BasePicturesPreviewFragment<String> {

    public static Intent newIntent(Context context,
                                   ArrayList<String> data, int defaultPosition) {
        Bundle args = new Bundle();
        args.putStringArrayList("data", data);
        args.putInt("position", defaultPosition);
        return NoActionBarFragmentActivity.newIntent(context,
                PicturesPreviewFragment.class, args);
    }

    @Override
    public void initData() {
        setAdapter(getArguments().getStringArrayList("data"));
    }

    @Override
    public BasePicturesPreviewAdapter<String> setupAdapter(ArrayList<String> data) {
        return new BasePicturesPreviewAdapter<String>(this, data) {
            @Override
            public Uri getUri(String data) {
                // Uri.parse does not validate the string, so each entry must already be a
                // well-formed URI.
                return Uri.parse(data);
            }
        };
    }

}
