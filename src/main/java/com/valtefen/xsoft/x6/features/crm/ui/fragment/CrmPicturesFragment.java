/*
 * Opens a full-screen preview of CRM pictures given as URI strings. newIntent packs the list and a
 * start position into the arguments of a NoActionBarFragmentActivity that hosts this fragment.
 * initData hands the list to the base class, whose adapter turns each string into a Uri through
 * getUri.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.valtefen.xsoft.x6.features.common.BasePicturesPreviewAdapter;
import com.valtefen.xsoft.x6.features.common.BasePicturesPreviewFragment;
import com.valtefen.xsoft.x6.features.main.NoActionBarFragmentActivity;
import com.valtefen.xsoft.x6.utils.StringUtils;

import java.util.ArrayList;

/**
 * crm预览图片界面
 */
public class CrmPicturesFragment extends BasePicturesPreviewFragment<String> {

    public static Intent newIntent(Context context, ArrayList<String> list, int position) {

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("data", list);
        bundle.putInt("position", position);

        return NoActionBarFragmentActivity.newIntent(context, CrmPicturesFragment.class, bundle);
    }

    @Override
    public void initData() {

        setAdapter(getArguments().getStringArrayList("data"));
    }

    @Override
    public BasePicturesPreviewAdapter<String> setupAdapter(ArrayList<String> list) {
        return new BasePicturesPreviewAdapter<String>(this, list) {
            @Override
            public Uri getUri(String item) {
                // Null or empty strings map to a null Uri instead of being parsed.
                return StringUtils.isNullOrEmpty(item) ? null : Uri.parse(item);
            }
        };
    }
}
