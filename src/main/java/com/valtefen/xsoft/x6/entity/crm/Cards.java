/*
 * Represents one card entry tied to a customer, with a description, an image string, a type, a
 * time, card coordinates and address, and the customer's name and address. Gson fills it by
 * matching JSON keys to the field names. CardList rebuilds instances through Cards.CREATOR when it
 * reads its list from a Parcel.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Cards implements Parcelable {
    /**
     * customer_id is an int and stays 0 when the key is absent from the JSON.
     */
    @Expose
    private int customer_id;
    @Expose
    private String card_desc;
    @Expose
    private String card_imgs;
    /**
     * Card coordinates are kept as strings, unlike the double coordinates in Attendance. Nothing
     * here converts them to numbers, so callers must parse them before using them in any
     * calculation.
     */
    @Expose
    private String card_latitude;
    @Expose
    private String card_type;
    @Expose
    private String card_time;
    @Expose
    private String customer_address;
    @Expose
    private String card_longitude;
    @Expose
    private String customer_name;
    @Expose
    private String card_address;


    public  void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }
    public int getCustomer_id() {
        return customer_id;
    }

    public  void setCard_desc(String card_desc) {
        this.card_desc = card_desc;
    }
    public String getCard_desc() {
        return card_desc;
    }

    public  void setCard_imgs(String card_imgs) {
        this.card_imgs = card_imgs;
    }
    public String getCard_imgs() {
        return card_imgs;
    }

    public  void setCard_latitude(String card_latitude) {
        this.card_latitude = card_latitude;
    }
    public String getCard_latitude() {
        return card_latitude;
    }

    public  void setCard_type(String card_type) {
        this.card_type = card_type;
    }
    public String getCard_type() {
        return card_type;
    }

    public String getCard_time() {
        return card_time;
    }

    public  void setCard_time(String card_time) {
        this.card_time = card_time;
    }

    public  void setCustomer_address(String customer_address) {
        this.customer_address = customer_address;
    }
    public String getCustomer_address() {
        return customer_address;
    }

    public  void setCard_longitude(String card_longitude) {
        this.card_longitude = card_longitude;
    }
    public String getCard_longitude() {
        return card_longitude;
    }

    public  void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }
    public String getCustomer_name() {
        return customer_name;
    }

    public  void setCard_address(String card_address) {
        this.card_address = card_address;
    }
    public String getCard_address() {
        return card_address;
    }

    /**
     * The public no-argument constructor lets Gson create an instance and set only the fields the
     * JSON contains.
     */
    public Cards() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten values go out in field order, an int followed by nine strings, and the Parcel
        // constructor must read them back the same way. Because every field after the first is a
        // string, moving card_time ahead of card_type in just one method would silently swap their
        // values after a round trip instead of raising an error.
        dest.writeInt(this.customer_id);
        dest.writeString(this.card_desc);
        dest.writeString(this.card_imgs);
        dest.writeString(this.card_latitude);
        dest.writeString(this.card_type);
        dest.writeString(this.card_time);
        dest.writeString(this.customer_address);
        dest.writeString(this.card_longitude);
        dest.writeString(this.customer_name);
        dest.writeString(this.card_address);
    }

    protected Cards(Parcel in) {
        this.customer_id = in.readInt();
        this.card_desc = in.readString();
        this.card_imgs = in.readString();
        this.card_latitude = in.readString();
        this.card_type = in.readString();
        this.card_time = in.readString();
        this.customer_address = in.readString();
        this.card_longitude = in.readString();
        this.customer_name = in.readString();
        this.card_address = in.readString();
    }

    /**
     * createTypedArrayList in CardList calls createFromParcel once for each element, after reading
     * the list length written by writeTypedList.
     */
    public static final Creator<Cards> CREATOR = new Creator<Cards>() {
        @Override
        public Cards createFromParcel(Parcel source) {
            return new Cards(source);
        }

        @Override
        public Cards[] newArray(int size) {
            return new Cards[size];
        }
    };
}
