/*
 * Abstract base for chat notices that holds the shared fields: id, category, content, customer,
 * stage, type, business text, operator and businessId. Gson fills the @Expose fields and takes
 * alternate JSON keys for id and type. Subclasses extend the parceled layout by calling
 * super.writeToParcel and super(in) first and then adding their own fields, so this class's write
 * order fixes the start of every subclass's layout.
 */
package com.valtefen.xsoft.x6.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public abstract class NoticeMessage implements Parcelable {

    /**
     * Gson fills id from either "id" or "approvalId". If both keys appear in one object, the last
     * one processed wins.
     */
    @Expose
    @SerializedName(value = "id", alternate = {"approvalId"})
    private long id;

    @Expose
    private int category;

    @Expose
    private String content;

    @Expose
    private long customerId;

    @Expose
    private int stage;

    /**
     * Filled from "type" or "approvalType", so approval payloads and other notices share this
     * field.
     */
    @Expose
    @SerializedName(value = "type", alternate = {"approvalType"})
    private int type;

    @Expose
    private String business;

    @Expose
    private Operator operator;

    /**
     * Read from the lowercase key "businessid". A subclass may declare its own field and override
     * getBusinessId.
     */
    @Expose
    @SerializedName("businessid")
    private long businessId;

    public NoticeMessage() {
    }

    public long getId() {
        return id;
    }

    public int getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public long getCustomerId() {
        return customerId;
    }

    public int getStage() {
        return stage;
    }

    public int getType() {
        return type;
    }

    public String getBusiness() {
        return business;
    }

    /**
     * The sender's name and logo come from the nested operator, and both are null when no operator
     * was sent.
     */
    public String getUsername() {
        return operator == null ? null : operator.getName();
    }

    public String getLogo() {
        return operator == null ? null : operator.getLogo();
    }

    public long getBusinessId() {
        return businessId;
    }

    /**
     * The order is id, category, content, customerId, stage, type, business, operator, businessId.
     * The protected constructor reads the same sequence, and subclasses append their own data
     * after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.category);
        dest.writeString(this.content);
        dest.writeLong(this.customerId);
        dest.writeInt(this.stage);
        dest.writeInt(this.type);
        dest.writeString(this.business);
        dest.writeParcelable(this.operator, flags);
        dest.writeLong(this.businessId);
    }

    /**
     * Protected so that only subclasses rebuild through it, each from its own CREATOR.
     */
    protected NoticeMessage(Parcel in) {
        this.id = in.readLong();
        this.category = in.readInt();
        this.content = in.readString();
        this.customerId = in.readLong();
        this.stage = in.readInt();
        this.type = in.readInt();
        this.business = in.readString();
        this.operator = in.readParcelable(Operator.class.getClassLoader());
        this.businessId = in.readLong();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested Parcelable holding the notice's operator, with a logo and a name. It writes logo then
     * name, and reads them back in that order.
     */
    public static class Operator implements Parcelable {
        @Expose
        private String logo;

        @Expose
        private String name;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.logo);
            dest.writeString(this.name);
        }

        public Operator() {
        }

        protected Operator(Parcel in) {
            this.logo = in.readString();
            this.name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<Operator> CREATOR = new Parcelable.Creator<Operator>() {
            @Override
            public Operator createFromParcel(Parcel source) {
                return new Operator(source);
            }

            @Override
            public Operator[] newArray(int size) {
                return new Operator[size];
            }
        };
    }
}
