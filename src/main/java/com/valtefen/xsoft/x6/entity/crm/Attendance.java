/*
 * Models one attendance record for a card date, with a go-work group and an off-work group of
 * data: point id and name, coordinates, address, time, status, images and comments. Gson fills the
 * fields from snake_case JSON keys, either through @SerializedName or, for the four image and
 * comment fields, through the field names themselves. The object also travels between Android
 * components as a Parcelable. For that, writeToParcel and the Parcel constructor must list the
 * same 23 fields in the same order with the same types.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attendance implements Parcelable {
    /**
     * When a key is missing from the JSON, Gson leaves the field untouched, so primitive fields
     * stay 0 and String fields stay null.
     */
    @Expose
    private long id;
    @Expose
    private String type;
    @Expose
    @SerializedName("card_date")
    private String cardDate;
    /**
     * point_id and point_name describe the go-work side, while off_work_point_id and
     * off_work_point_name describe the off-work side. The two ids are separate longs, and each
     * defaults to 0 when its key is absent.
     */
    @Expose
    @SerializedName("point_id")
    private long toWorkPointId;
    @Expose
    @SerializedName("point_name")
    private String toWorkPointName;
    @Expose
    @SerializedName("go_work_card_latitude")
    private double toWorkLatitude;
    /**
     * The JSON key is exactly the string in the annotation. Renaming the Java field does not
     * change it, but any edit to the annotation text stops this field from being filled.
     */
    @Expose
    @SerializedName("go_work_card_longtitude")
    private double toWorkLongitude;
    @Expose
    @SerializedName("go_work_card_addr")
    private String toWorkAddress;
    @Expose
    @SerializedName("go_work_card_time")
    private String toWorkTime;
    @Expose
    @SerializedName("go_work_card_status")
    private String toWorkStatus;
    @Expose
    @SerializedName("off_work_point_id")
    private long offWorkPointId;
    @Expose
    @SerializedName("off_work_point_name")
    private String offWorkPointName;
    @Expose
    @SerializedName("off_work_card_latitude")
    private double offWorkLatitude;
    @Expose
    @SerializedName("off_work_card_longitude")
    private double offWorkLongitude;
    @Expose
    @SerializedName("off_work_card_addr")
    private String offWorkAddress;
    @Expose
    @SerializedName("off_work_card_time")
    private String offWorkTime;
    /**
     * Status values are kept as the raw strings the JSON gave; this class neither parses nor
     * validates them.
     */
    @Expose
    @SerializedName("off_work_card_status")
    private String offWorkStatus;
    @Expose
    @SerializedName("create_time")
    private String createTime;
    @Expose
    @SerializedName("creator_id")
    private String creatorId;
    @Expose
    private String go_work_card_imgs;
    @Expose
    private String off_work_card_imgs;
    @Expose
    private String off_work_card_comments;
    @Expose
    private String go_work_card_comments;

    /**
     * The public no-argument constructor lets Gson create an instance and then set only the fields
     * present in the JSON.
     */
    public Attendance() {
    }

    /**
     * Setters assign directly without checks, so they accept null strings and any coordinate
     * value.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCardDate(String cardDate) {
        this.cardDate = cardDate;
    }

    public void setToWorkPointId(long toWorkPointId) {
        this.toWorkPointId = toWorkPointId;
    }

    public void setToWorkPointName(String toWorkPointName) {
        this.toWorkPointName = toWorkPointName;
    }

    public void setToWorkLatitude(double toWorkLatitude) {
        this.toWorkLatitude = toWorkLatitude;
    }

    public void setToWorkLongitude(double toWorkLongitude) {
        this.toWorkLongitude = toWorkLongitude;
    }

    public void setToWorkAddress(String toWorkAddress) {
        this.toWorkAddress = toWorkAddress;
    }

    public void setToWorkTime(String toWorkTime) {
        this.toWorkTime = toWorkTime;
    }

    public void setToWorkStatus(String toWorkStatus) {
        this.toWorkStatus = toWorkStatus;
    }

    public void setOffWorkPointId(long offWorkPointId) {
        this.offWorkPointId = offWorkPointId;
    }

    public void setOffWorkPointName(String offWorkPointName) {
        this.offWorkPointName = offWorkPointName;
    }

    public void setOffWorkLatitude(double offWorkLatitude) {
        this.offWorkLatitude = offWorkLatitude;
    }

    public void setOffWorkLongitude(double offWorkLongitude) {
        this.offWorkLongitude = offWorkLongitude;
    }

    public void setOffWorkAddress(String offWorkAddress) {
        this.offWorkAddress = offWorkAddress;
    }

    public void setOffWorkTime(String offWorkTime) {
        this.offWorkTime = offWorkTime;
    }

    public void setOffWorkStatus(String offWorkStatus) {
        this.offWorkStatus = offWorkStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getGo_work_card_imgs() {
        return go_work_card_imgs;
    }

    public void setGo_work_card_imgs(String go_work_card_imgs) {
        this.go_work_card_imgs = go_work_card_imgs;
    }

    public String getOff_work_card_imgs() {
        return off_work_card_imgs;
    }

    public void setOff_work_card_imgs(String off_work_card_imgs) {
        this.off_work_card_imgs = off_work_card_imgs;
    }

    public String getOff_work_card_comments() {
        return off_work_card_comments;
    }

    public void setOff_work_card_comments(String off_work_card_comments) {
        this.off_work_card_comments = off_work_card_comments;
    }

    public String getGo_work_card_comments() {
        return go_work_card_comments;
    }

    public void setGo_work_card_comments(String go_work_card_comments) {
        this.go_work_card_comments = go_work_card_comments;
    }

    /**
     * Returns the same static CREATOR instance that Android looks up. Callers can pass it to
     * Parcel.createTypedArrayList, as the other classes here do with their own CREATORs.
     */
    public static Creator<Attendance> getCREATOR() {
        return CREATOR;
    }

    public long getId() {
        return id;
    }

    public long getToWorkPointId() {
        return toWorkPointId;
    }

    public String getType() {
        return type;
    }

    public String getCardDate() {
        return cardDate;
    }

    public double getToWorkLatitude() {
        return toWorkLatitude;
    }

    public double getToWorkLongitude() {
        return toWorkLongitude;
    }

    public String getToWorkAddress() {
        return toWorkAddress;
    }

    public String getToWorkTime() {
        return toWorkTime;
    }

    public String getToWorkStatus() {
        return toWorkStatus;
    }

    public double getOffWorkLatitude() {
        return offWorkLatitude;
    }

    public double getOffWorkLongitude() {
        return offWorkLongitude;
    }

    public String getOffWorkAddress() {
        return offWorkAddress;
    }

    public String getOffWorkTime() {
        return offWorkTime;
    }

    public String getOffWorkStatus() {
        return offWorkStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getOffWorkPointName() {
        return offWorkPointName;
    }

    public long getOffWorkPointId() {
        return offWorkPointId;
    }

    public String getToWorkPointName() {
        return toWorkPointName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with the Parcel constructor below: longs, strings and
        // doubles must be read back in exactly this sequence. For example, swapping the writes of
        // toWorkPointName and toWorkLatitude would make the reader treat string data as a double
        // and misalign every field after it.
        dest.writeLong(this.id);
        dest.writeString(this.type);
        dest.writeString(this.cardDate);
        dest.writeLong(this.toWorkPointId);
        dest.writeString(this.toWorkPointName);
        dest.writeDouble(this.toWorkLatitude);
        dest.writeDouble(this.toWorkLongitude);
        dest.writeString(this.toWorkAddress);
        dest.writeString(this.toWorkTime);
        dest.writeString(this.toWorkStatus);
        dest.writeLong(this.offWorkPointId);
        dest.writeString(this.offWorkPointName);
        dest.writeDouble(this.offWorkLatitude);
        dest.writeDouble(this.offWorkLongitude);
        dest.writeString(this.offWorkAddress);
        dest.writeString(this.offWorkTime);
        dest.writeString(this.offWorkStatus);
        dest.writeString(this.createTime);
        dest.writeString(this.creatorId);
        // The image and comment strings are written last, so they are also read last. A new field
        // must be added at the same position in both methods.
        dest.writeString(this.go_work_card_imgs);
        dest.writeString(this.off_work_card_imgs);
        dest.writeString(this.off_work_card_comments);
        dest.writeString(this.go_work_card_comments);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. readString returns null for a String
     * that was null when written, so null fields survive the round trip.
     */
    protected Attendance(Parcel in) {
        this.id = in.readLong();
        this.type = in.readString();
        this.cardDate = in.readString();
        this.toWorkPointId = in.readLong();
        this.toWorkPointName = in.readString();
        this.toWorkLatitude = in.readDouble();
        this.toWorkLongitude = in.readDouble();
        this.toWorkAddress = in.readString();
        this.toWorkTime = in.readString();
        this.toWorkStatus = in.readString();
        this.offWorkPointId = in.readLong();
        this.offWorkPointName = in.readString();
        this.offWorkLatitude = in.readDouble();
        this.offWorkLongitude = in.readDouble();
        this.offWorkAddress = in.readString();
        this.offWorkTime = in.readString();
        this.offWorkStatus = in.readString();
        this.createTime = in.readString();
        this.creatorId = in.readString();
        this.go_work_card_imgs = in.readString();
        this.off_work_card_imgs = in.readString();
        this.off_work_card_comments = in.readString();
        this.go_work_card_comments = in.readString();
    }

    /**
     * Android needs a public static field named CREATOR to rebuild Attendance from a Parcel.
     * newArray only allocates a typed array of the given size, filled with nulls.
     */
    public static final Creator<Attendance> CREATOR = new Creator<Attendance>() {
        @Override
        public Attendance createFromParcel(Parcel source) {
            return new Attendance(source);
        }

        @Override
        public Attendance[] newArray(int size) {
            return new Attendance[size];
        }
    };
}
