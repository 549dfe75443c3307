/*
 * Records which guide screens the user has seen as a JSON list of keys in AppPreference and passes
 * the full list to GuidePresenter.commitData.
 */
package com.valtefen.xsoft.x6.utils;

import android.text.TextUtils;

import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.features.guide.GuidePresenter;
import com.android.common.util.JsonUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GuideUtils {

    /**
     * The check runs contains on the raw stored JSON text, so a key that is a substring of a
     * stored key, such as a against ["ab"], also counts as seen.
     */
    public static boolean isShow(String key) {
        String keyGuide = AppPreference.getInstance().getKeyGuide();
        if (TextUtils.isEmpty(keyGuide)) {
            return true;
        }
        if (keyGuide.contains(key)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * The key is appended even if already present, so repeated calls store duplicates. A null
     * parse result starts a fresh list.
     */
    public static void uploadGuideMsg(String key) {
        String keyGuide = AppPreference.getInstance().getKeyGuide();
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(keyGuide)) {
            List<String> readList = JsonUtil.json2List(keyGuide);
            if (null != readList) {
                list = readList;
            }
        }
        list.add(key);
        AppPreference.getInstance().setKeyGuide(new Gson().toJson(list));

        GuidePresenter presenter = new GuidePresenter();
        presenter.commitData(list);
    }
}
