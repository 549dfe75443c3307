package com.valtefen.xsoft.x6.entity;

import com.google.gson.annotations.Expose;

/**
 * A city of the city picker; pinyin gives its index letter.
 */
public class City {

    @Expose
    private String name;

    @Expose
    private String pinyin;

    public City() {
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
