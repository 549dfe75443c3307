package com.valtefen.xsoft.x6.features.contacts.sortutil;

/**
 * A name and the index letter it sorts under ("A"-"Z", or "#").
 */
public class SortModel {

    private String name;
    private String sortLetters;

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
