/*
 * Carries an approval record: a business id, an approval id, approval object info, approval type
 * and a comment. Gson maps it from JSON through the annotated fields. Android passes it as a
 * Parcelable, with writeToParcel and the Parcel constructor sharing one field order: two longs,
 * then three strings.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EscapeChat implements Parcelable{

    /**
     * The fields are read in the same order writeToParcel writes them. The two longs must come
     * before the three strings, or every later read is shifted.
     */
    protected EscapeChat(Parcel in) {
        businessId = in.readLong();
        approvalId = in.readLong();
        approvalObjInfo = in.readString();
        approvalType = in.readString();
        comment = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(businessId);
        dest.writeLong(approvalId);
        dest.writeString(approvalObjInfo);
        dest.writeString(approvalType);
        dest.writeString(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. newArray lets Android create
     * typed arrays of this class.
     */
    public static final Creator<EscapeChat> CREATOR = new Creator<EscapeChat>() {
        @Override
        public EscapeChat createFromParcel(Parcel in) {
            return new EscapeChat(in);
        }

        @Override
        public EscapeChat[] newArray(int size) {
            return new EscapeChat[size];
        }
    };

    public EscapeChat() {
    }

    @Expose
    @SerializedName("businessId")
    private long businessId;
    /**
     * If the JSON has no approvalId, the primitive keeps its default of 0 rather than null.
     */
    @Expose
    @SerializedName("approvalId")
    private long approvalId;
    @Expose
    @SerializedName("approvalObjInfo")
    private String approvalObjInfo;
    @Expose
    @SerializedName("approvalType")
    private String approvalType;
    @Expose
    @SerializedName("comment")
    private String comment;

    public long getBusinessId() {
        return businessId;
    }

    public void setBusinessId(long businessId) {
        this.businessId = businessId;
    }

    public long getApprovalId() {
        return approvalId;
    }

    public void setApprovalId(long approvalId) {
        this.approvalId = approvalId;
    }

    public String getApprovalObjInfo() {
        return approvalObjInfo;
    }

    public void setApprovalObjInfo(String approvalObjInfo) {
        this.approvalObjInfo = approvalObjInfo;
    }

    public String getApprovalType() {
        return approvalType;
    }

    public void setApprovalType(String approvalType) {
        this.approvalType = approvalType;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
