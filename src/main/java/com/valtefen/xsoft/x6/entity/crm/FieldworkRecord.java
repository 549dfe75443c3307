/*
 * Models a field-work summary for one employee: a logo, names, a count and a list of check-in
 * records, with each record held in the nested RecordInfo. Gson fills both levels from JSON,
 * mapping outside_msg to the record list and each record's keys onto its fields. Both classes are
 * Parcelable. The outer writeToParcel writes its list with writeTypedList, which calls each
 * RecordInfo.writeToParcel, and the outer Parcel constructor rebuilds the records through
 * RecordInfo.CREATOR. toString nests the same way, with the list printing each RecordInfo through
 * its own toString.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 外勤记录
 */

public class FieldworkRecord implements Parcelable {

    @Expose
    private String logo;
    @Expose @SerializedName("employee_name")
    private String employeeName;
    @Expose @SerializedName("business_name")
    private String businessName;
    /**
     * The wire key is counts. The value is held as the server gives it and is not derived from the
     * size of recordList.
     */
    @Expose @SerializedName("counts")
    private int count;
    @Expose @SerializedName("outside_msg")
    private ArrayList<RecordInfo> recordList;

    public FieldworkRecord() {

    }

    /**
     * Has only getters, so after construction its fields change only through Gson or through the
     * Parcel constructor.
     */
    public static class RecordInfo implements Parcelable {

        @Expose
        private long id;
        @Expose @SerializedName("points_name")
        private String pointsMame;
        @Expose @SerializedName("addr")
        private String address;
        @Expose @SerializedName("comments")
        private String remark;
        @Expose @SerializedName("card_time")
        private String date;
        /**
         * imgs arrives as a JSON array of strings. A null list survives the parcel round trip as
         * null.
         */
        @Expose @SerializedName("imgs")
        private ArrayList<String> images;

        public RecordInfo() {

        }

        @Override
        public String toString() {
            return "RecordInfo{" +
                    "id=" + id +
                    ", pointsMame='" + pointsMame + '\'' +
                    ", address='" + address + '\'' +
                    ", remark='" + remark + '\'' +
                    ", date='" + date + '\'' +
                    ", images=" + images +
                    '}';
        }


        public long getId() {
            return id;
        }

        public String getPointsMame() {
            return pointsMame;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getDate() {
            return date;
        }

        public ArrayList<String> getImages() {
            return images;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id goes first, as a long. The Parcel constructor reads id, pointsMame, address,
            // remark, date, then images, in this same order.
            dest.writeLong(this.id);
            dest.writeString(this.pointsMame);
            dest.writeString(this.address);
            dest.writeString(this.remark);
            dest.writeString(this.date);
            dest.writeStringList(this.images);
        }

        protected RecordInfo(Parcel in) {
            this.id = in.readLong();
            this.pointsMame = in.readString();
            this.address = in.readString();
            this.remark = in.readString();
            this.date = in.readString();
            this.images = in.createStringArrayList();
        }

        public static final Parcelable.Creator<RecordInfo> CREATOR = new Parcelable.Creator<RecordInfo>() {
            @Override
            public RecordInfo createFromParcel(Parcel source) {
                return new RecordInfo(source);
            }

            @Override
            public RecordInfo[] newArray(int size) {
                return new RecordInfo[size];
            }
        };
    }

    public String getLogo() {
        return logo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public int getCount() {
        return count;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<RecordInfo> getRecordList() {
        return recordList;
    }

    public void setRecordList(ArrayList<RecordInfo> recordList) {
        this.recordList = recordList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.logo);
        dest.writeString(this.employeeName);
        dest.writeString(this.businessName);
        // count is written before the list, and the constructor reads it at that position. Moving
        // either call on its own misaligns the list data.
        dest.writeInt(this.count);
        dest.writeTypedList(this.recordList);
    }

    protected FieldworkRecord(Parcel in) {
        this.logo = in.readString();
        this.employeeName = in.readString();
        this.businessName = in.readString();
        this.count = in.readInt();
        // createTypedArrayList uses RecordInfo.CREATOR for each element, so the element type is
        // fixed to RecordInfo here.
        this.recordList = in.createTypedArrayList(RecordInfo.CREATOR);
    }

    public static final Parcelable.Creator<FieldworkRecord> CREATOR = new Parcelable.Creator<FieldworkRecord>() {
        @Override
        public FieldworkRecord createFromParcel(Parcel source) {
            return new FieldworkRecord(source);
        }

        @Override
        public FieldworkRecord[] newArray(int size) {
            return new FieldworkRecord[size];
        }
    };

    @Override
    public String toString() {
        // recordList is printed through ArrayList.toString, which calls RecordInfo.toString on
        // every element, so the output can be long when there are many records.
        return "FieldworkRecord{" +
                "logo='" + logo + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", businessName='" + businessName + '\'' +
                ", count=" + count +
                ", recordList=" + recordList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
