package com.valtefen.xsoft.x6.entity.dynamic;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * A page of the dynamics of one topic, with the topic's number of dynamics.
 */
public class TopicDynamicResponse {

    @Expose
    private ArrayList<Dynamic> dynamic;

    @Expose
    private int num;

    public TopicDynamicResponse() {
    }

    public ArrayList<Dynamic> getDynamic() {
        return dynamic;
    }

    public int getNum() {
        return num;
    }
}
