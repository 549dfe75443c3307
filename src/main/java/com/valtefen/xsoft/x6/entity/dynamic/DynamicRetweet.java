/*
 * Holds one share of a dynamic as Gson reads it: when it was shared, and the sharer's nickname,
 * business name, logo and gender. Values are set only by deserialization, since there are no
 * setters.
 */
package com.valtefen.xsoft.x6.entity.dynamic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A share (retweet) of a dynamic, as the detail page lists it.
 */
public class DynamicRetweet {

    @Expose
    private long timestamp;

    @Expose
    private String nickname;

    /**
     * Read from the JSON key business_name, not the field name.
     */
    @Expose
    @SerializedName("business_name")
    private String businessName;

    @Expose
    private String logo;

    @Expose
    private String gender;

    public DynamicRetweet() {
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getLogo() {
        return logo;
    }

    public String getGender() {
        return gender;
    }
}
