package com.valtefen.xsoft.x6.entity.dynamic;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * A page of the main feed, with the topic shown on top of it.
 */
public class MainDynamicResponse {

    @Expose
    private ArrayList<Dynamic> dynamic;

    @Expose
    private Topic topic;

    public MainDynamicResponse() {
    }

    public ArrayList<Dynamic> getDynamic() {
        return dynamic;
    }

    public Topic getTopic() {
        return topic;
    }
}
