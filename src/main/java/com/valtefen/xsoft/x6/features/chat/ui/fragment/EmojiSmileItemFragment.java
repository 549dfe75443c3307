/*
 * Emoji page backed by the smile list, wrapped by initData into a default pager adapter of twenty
 * items per page in seven columns.
 */
package com.valtefen.xsoft.x6.features.chat.ui.fragment;

import com.valtefen.xsoft.x6.entity.EmojiIcon;
import com.valtefen.xsoft.x6.utils.EmojiUtil;

import java.util.ArrayList;

public class EmojiSmileItemFragment extends EmojiItemFragment {
    private static final String TAG = "EmojiItemFragment";

    @Override
    public void initData() {
        ArrayList<EmojiIcon> smileList = EmojiUtil.getSmileList();
        setAdapter(new ItemAdapter(smileList));
    }

}
