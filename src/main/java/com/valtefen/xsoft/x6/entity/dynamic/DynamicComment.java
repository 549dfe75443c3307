package com.valtefen.xsoft.x6.entity.dynamic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A comment on a dynamic; receiverId > 0 makes it a reply to that user.
 */
public class DynamicComment {

    @Expose
    private long id;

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

    @Expose
    @SerializedName("create_time")
    private String createTime;

    @Expose
    private long timestamp;

    @Expose
    private String comment;

    @Expose
    @SerializedName("receiver_id")
    private long receiverId;

    @Expose
    @SerializedName("receiver_nickname")
    private String receiverNickname;

    public DynamicComment() {
    }

    public long getId() {
        return id;
    }

    /**
     * In a new comment sent to dynamic/comment/publish: the id of the dynamic commented on.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * In a new comment: the timestamp of the dynamic commented on.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(long receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverNickname() {
        return receiverNickname;
    }
}
