/*
 * Groups what the app keeps about one notice on a post: the chat message id and time, the action
 * type, any comment text, the acting user, and the post in question as a DynamicMessageContent. It
 * has no JSON or Parcel handling of its own, so callers fill it through its setters. emMsgId can
 * be set but has no getter here.
 */
package com.valtefen.xsoft.x6.entity.dynamic;

import com.valtefen.xsoft.x6.entity.User;

/**
 * A dynamic notice, built from a notice chat message: who did what (type, comment) to which
 * dynamic, and when.
 */
public class DynamicMessage {

    private String emMsgId;

    private long msgTime;

    /**
     * A free string; this class puts no limit on its values, so callers compare it themselves.
     */
    private String type;

    private String comment;

    private User operator;

    private DynamicMessageContent dynamic;

    public DynamicMessage() {
    }

    public void setEmMsgId(String emMsgId) {
        this.emMsgId = emMsgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public User getOperator() {
        return operator;
    }

    public void setOperator(User operator) {
        this.operator = operator;
    }

    public DynamicMessageContent getDynamic() {
        return dynamic;
    }

    public void setDynamic(DynamicMessageContent dynamic) {
        this.dynamic = dynamic;
    }
}
