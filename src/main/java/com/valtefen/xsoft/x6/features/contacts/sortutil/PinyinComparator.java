/*
 * Orders group members by sort letter: "☆" before every other letter, "#" after every other
 * letter, and the rest in String natural order.
 */
package com.valtefen.xsoft.x6.features.contacts.sortutil;

import com.valtefen.xsoft.x6.entity.contacts.GroupMember;

import java.util.Comparator;

public class PinyinComparator implements Comparator<GroupMember> {

    public int compare(GroupMember o1, GroupMember o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("☆") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("☆")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }

}
