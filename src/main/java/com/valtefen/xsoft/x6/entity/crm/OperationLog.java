/*
 * Represents one entry on a customer's operation timeline. It holds a timestamp, text, a numeric
 * type, the operator, an optional next follow-up Date, group member text, two
 * CustomerDetailProgress values and a has_proceed flag. Gson fills it from JSON after the
 * no-argument constructor sets type to 1, so an entry without a type key keeps 1. It is
 * Parcelable, and the nested progress objects are written with writeParcelable and read back with
 * the class loader of CustomerDetailProgress.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.CustomerDetailProgress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * 客户详情操作记录-带类型的时间轴实体类
 */

public class OperationLog implements Parcelable {

    @Expose
    private long timestamp; // 时间戳
    @Expose
    private String content; // 内容
    @Expose
    private int type; // 描述操作事项的类型, 默认 1
    @Expose
    private String operator; // 操作者
    @Expose @SerializedName("content_params")
    private Date contentParams; // 时间轴的下次跟进时间
    @Expose
    private String members; // 客户群变更时群成员
    /**
     * The JSON keys contruct and proceed feed duration and funds. Either key may be absent, which
     * leaves its field null.
     */
    @Expose @SerializedName("contruct")
    private CustomerDetailProgress duration;
    @Expose @SerializedName("proceed")
    private CustomerDetailProgress funds;
    /**
     * Parcelled as one byte, 1 for true and 0 for false. Any non-zero byte reads back as true.
     */
    @Expose @SerializedName("has_proceed")
    private boolean hasProceed;

    public OperationLog() {
        this.type = 1;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Date getContentParams() {
        return contentParams;
    }

    public void setContentParams(Date contentParams) {
        this.contentParams = contentParams;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }


    public CustomerDetailProgress getDuration() {
        return duration;
    }

    public void setDuration(CustomerDetailProgress duration) {
        this.duration = duration;
    }

    public CustomerDetailProgress getFunds() {
        return funds;
    }

    public void setFunds(CustomerDetailProgress funds) {
        this.funds = funds;
    }

    public boolean isHasProceed() {
        return hasProceed;
    }

    public void setHasProceed(boolean hasProceed) {
        this.hasProceed = hasProceed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);
        dest.writeString(this.content);
        dest.writeInt(this.type);
        dest.writeString(this.operator);
        // A null contentParams is written as -1 milliseconds, and the constructor turns -1 back
        // into null.
        dest.writeLong(this.contentParams != null ? this.contentParams.getTime() : -1);
        dest.writeString(this.members);
        // writeParcelable records the object's class name before its data, so a null duration or
        // funds is allowed and reads back as null.
        dest.writeParcelable(this.duration, flags);
        dest.writeParcelable(this.funds, flags);
        dest.writeByte(this.hasProceed ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads timestamp, content, type, operator, contentParams, members, duration, funds, then
     * hasProceed, in the order writeToParcel wrote them.
     */
    protected OperationLog(Parcel in) {
        this.timestamp = in.readLong();
        this.content = in.readString();
        this.type = in.readInt();
        this.operator = in.readString();
        long tmpContentParams = in.readLong();
        this.contentParams = tmpContentParams == -1 ? null : new Date(tmpContentParams);
        this.members = in.readString();
        // The class loader of CustomerDetailProgress lets readParcelable find the class that
        // writeParcelable recorded. The two progress values must stay in the order duration, then
        // funds.
        this.duration = in.readParcelable(CustomerDetailProgress.class.getClassLoader());
        this.funds = in.readParcelable(CustomerDetailProgress.class.getClassLoader());
        this.hasProceed = in.readByte() != 0;
    }

    public static final Creator<OperationLog> CREATOR = new Creator<OperationLog>() {
        @Override
        public OperationLog createFromParcel(Parcel source) {
            return new OperationLog(source);
        }

        @Override
        public OperationLog[] newArray(int size) {
            return new OperationLog[size];
        }
    };
}
