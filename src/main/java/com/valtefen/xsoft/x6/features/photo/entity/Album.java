package com.valtefen.xsoft.x6.features.photo.entity;

/**
 * One entry of the picker's album list. query is "all" for the pseudo-album of every item, else
 * the bucket name; recent is the path of its newest item (the cover).
 */
public class Album {
    private String name;
    private String query;
    private int count;
    private String recent;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getRecent() {
        return recent;
    }

    public void setRecent(String recent) {
        this.recent = recent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
