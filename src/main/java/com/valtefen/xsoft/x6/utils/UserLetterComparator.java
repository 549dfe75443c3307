package com.valtefen.xsoft.x6.utils;

import com.valtefen.xsoft.x6.entity.BaseUser;

import java.util.Comparator;

/**
 * Orders users by their index letter. The top tag (e.g. "☆" for the group owner) comes first,
 * "#" and missing letters come last, and the rest go in letter order.
 */
public class UserLetterComparator implements Comparator<BaseUser> {
    private final String mTopTag;

    public UserLetterComparator(String topTag) {
        mTopTag = topTag;
    }

    @Override
    public int compare(BaseUser o1, BaseUser o2) {
        int rank1 = rank(o1.getLetter());
        int rank2 = rank(o2.getLetter());
        if (rank1 != rank2) {
            return rank1 - rank2;
        }
        return rank1 == 1 ? o1.getLetter().compareTo(o2.getLetter()) : 0;
    }

    private int rank(String letter) {
        if (letter == null || "#".equals(letter)) {
            return 2;
        }
        return letter.equals(mTopTag) ? 0 : 1;
    }
}
