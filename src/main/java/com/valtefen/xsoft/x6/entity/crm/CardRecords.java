/*
 * Holds one set of card records: a logo, a business name, an employee name, a counts value and a
 * list of CardList entries. It is the outer level of a three-level Parcelable tree, CardRecords to
 * CardList to Cards, which is written and read in one pass. None of the fields has
 * @SerializedName, so Gson matches JSON keys to the field names as written.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class CardRecords implements Parcelable {
    @Expose
    private String logo;
    @Expose
    private List<CardList> card_list;
    @Expose
    private String business_name;
    /**
     * counts is stored as sent and is not checked against the size of card_list.
     */
    @Expose
    private int counts;
    @Expose
    private String employee_name;


    public  void setLogo(String logo) {
        this.logo = logo;
    }
    public String getLogo() {
        return logo;
    }

    public  void setCard_list(List<CardList> card_list) {
        this.card_list = card_list;
    }
    public List<CardList> getCard_list() {
        return card_list;
    }

    public  void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }
    public String getBusiness_name() {
        return business_name;
    }

    public  void setCounts(int counts) {
        this.counts = counts;
    }
    public int getCounts() {
        return counts;
    }

    public  void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }
    public String getEmployee_name() {
        return employee_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.logo);
        // Inside this call, each CardList element writes its own date, cards list, work time and
        // count. The whole nested tree therefore lands in the Parcel between logo and
        // business_name, and the reader must consume it at the same point.
        dest.writeTypedList(this.card_list);
        dest.writeString(this.business_name);
        dest.writeInt(this.counts);
        dest.writeString(this.employee_name);
    }

    public CardRecords() {
    }

    protected CardRecords(Parcel in) {
        this.logo = in.readString();
        this.card_list = in.createTypedArrayList(CardList.CREATOR);
        this.business_name = in.readString();
        this.counts = in.readInt();
        this.employee_name = in.readString();
    }

    public static final Creator<CardRecords> CREATOR = new Creator<CardRecords>() {
        @Override
        public CardRecords createFromParcel(Parcel source) {
            return new CardRecords(source);
        }

        @Override
        public CardRecords[] newArray(int size) {
            return new CardRecords[size];
        }
    };
}
