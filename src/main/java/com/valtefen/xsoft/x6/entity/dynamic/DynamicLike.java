/*
 * Gson maps "dynamic_id" and "business_name" to the camel-case fields and reads the rest by their
 * own names. Apart from the constructors, the class only reads: it has no setters, and dynamicId
 * has no getter. Incoming likes arrive with the liker's details filled in, while a body built with
 * the two-argument constructor carries only the post's id and timestamp.
 */
package com.valtefen.xsoft.x6.entity.dynamic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A like of a dynamic. Built with the dynamic's id and timestamp it is the body that likes or
 * unlikes it.
 */
public class DynamicLike {

    @Expose
    @SerializedName("dynamic_id")
    private long dynamicId;

    @Expose
    private long timestamp;

    @Expose
    private long uid;

    @Expose
    private String nickname;

    @Expose
    @SerializedName("business_name")
    private String businessName;

    @Expose
    private String logo;

    @Expose
    private String gender;

    public DynamicLike() {
    }

    /**
     * The liker fields stay at their defaults. A default Gson therefore leaves the null strings
     * out of the body but writes uid as 0.
     */
    public DynamicLike(long dynamicId, long timestamp) {
        this.dynamicId = dynamicId;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUid() {
        return uid;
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
