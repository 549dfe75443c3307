/*
 * Bundles a User record with that user's businesses, two int flags for blocking and dynamic
 * visibility, one Dynamic entry and a contact flag. Gson fills the @Expose fields. The object
 * travels through a Parcel, with the nested User and Dynamic written as whole Parcelables in a
 * fixed order.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.contacts.MyBusiness;
import com.valtefen.xsoft.x6.entity.dynamic.Dynamic;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 根据uid，查询出来信息
 */
public class UserDetail implements Parcelable {
    @Expose
    private User personal;
    @Expose
    private ArrayList<MyBusiness> businesses;
    @Expose
    private int forbidden;//屏蔽
    @Expose
    @SerializedName("do_not_want")
    private int isLookDynamic;//对他的状态；和不让他看
    @Expose
    private Dynamic dynamic;
    @Expose
    @SerializedName("is_contact")
    private int isContact;

    public User getPersonal() {
        return personal;
    }

    public void setPersonal(User personal) {
        this.personal = personal;
    }

    public ArrayList<MyBusiness> getBusinesses() {
        return businesses;
    }

    public void setBusinesses(ArrayList<MyBusiness> businesses) {
        this.businesses = businesses;
    }

    public int getForbidden() {
        return forbidden;
    }

    public void setForbidden(int forbidden) {
        this.forbidden = forbidden;
    }

    public int getIsLookDynamic() {
        return isLookDynamic;
    }

    public void setIsLookDynamic(int isLookDynamic) {
        this.isLookDynamic = isLookDynamic;
    }

    public Dynamic getDynamic() {
        return dynamic;
    }

    public void setDynamic(Dynamic dynamic) {
        this.dynamic = dynamic;
    }

    public boolean isContact() {
        // Only the value 1 counts as a contact; 0, 2 or any other number gives false.
        return isContact == 1;
    }

    public void setIsContact(boolean isContact) {
        this.isContact = (isContact ? 1 : 0);
    }

    public UserDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is User, business list, forbidden, isLookDynamic, Dynamic, isContact. The
        // Parcel constructor must read the same sequence, passing each nested class's loader so
        // readParcelable can rebuild it.
        dest.writeParcelable(this.personal, flags);
        dest.writeTypedList(this.businesses);
        dest.writeInt(this.forbidden);
        dest.writeInt(this.isLookDynamic);
        dest.writeParcelable(this.dynamic, flags);
        dest.writeInt(this.isContact);
    }

    protected UserDetail(Parcel in) {
        this.personal = in.readParcelable(User.class.getClassLoader());
        this.businesses = in.createTypedArrayList(MyBusiness.CREATOR);
        this.forbidden = in.readInt();
        this.isLookDynamic = in.readInt();
        this.dynamic = in.readParcelable(Dynamic.class.getClassLoader());
        this.isContact = in.readInt();
    }

    public static final Creator<UserDetail> CREATOR = new Creator<UserDetail>() {
        @Override
        public UserDetail createFromParcel(Parcel source) {
            return new UserDetail(source);
        }

        @Override
        public UserDetail[] newArray(int size) {
            return new UserDetail[size];
        }
    };
}
