/*
 * Extends BaseUser with login-only data: credentials, last login time, position, device lock
 * status, linked businesses, employee name, a guide message and a deadline timestamp. Gson fills
 * the fields marked @Expose, and @SerializedName maps JSON keys such as hxpwd, device_lock_status
 * and business onto fields with other names. Parceling writes the BaseUser part first and then
 * this class's fields. The Parcel constructor reads them back in that same order, so the two must
 * change together.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.contacts.Business;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 登录的人
 * 包括 基本信息，address
 */
public class User extends BaseUser {
    @Expose
    private String password;       //用户密码--加密MD5存储，最长36位
    @SerializedName("hxpwd")
    @Expose
    private String emPassword;   //环信IM密码--MD5加密
    @Expose
    private String loginTime;  //最后登录时间
    @Expose
    private String position;   //部门+职称
    @Expose
    @SerializedName("device_lock_status")
    private int deviceLockStatus;//1:锁定 0：未锁定
    @Expose
    @SerializedName("business")
    private ArrayList<Business> businesses;
    @Expose
    private String employeeName;//员工名
    @Expose
    private Guide_msg guide_msg;
    @Expose
    private long deadline;//时间戳

    public User() {
    }

    public User(long id) {
        super(id);
    }

    /**
     * Only password, emPassword and deviceLockStatus are kept in this class; the other arguments
     * go to BaseUser, and fields such as loginTime, businesses and deadline stay null or zero.
     */
    public User(Long _id, String uid, String username, String name, String password, String sex, String emPassword, String photo, String email, Short admin, String cishu, String company, String remarks, int deviceLockStatus, String paizhao) {
        super(_id, uid, sex, name, username, photo, email, admin, cishu, company, remarks, paizhao);
        this.password = password;
        this.emPassword = emPassword;
        this.deviceLockStatus = deviceLockStatus;
    }

    public Guide_msg getGuide_msg() {
        return guide_msg;
    }

    public void setGuide_msg(Guide_msg guide_msg) {
        this.guide_msg = guide_msg;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEmPassword() {
        return emPassword;
    }

    public void setEmPassword(String emPassword) {
        this.emPassword = emPassword;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public int getDeviceLockStatus() {
        return deviceLockStatus;
    }

    public void setDeviceLockStatus(int deviceLockStatus) {
        this.deviceLockStatus = deviceLockStatus;
    }

    public ArrayList<Business> getBusinesses() {
        return businesses;
    }

    public void setBusinesses(ArrayList<Business> businesses) {
        this.businesses = businesses;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    @Override
    public long getId() {
        // Returns the uid as the id, so getId on a User gives the same number as getUid, whatever
        // id BaseUser holds.
        return getUid();
    }

    @Override
    public long getUid() {
        return super.getUid();
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    @Override
    public String toString() {
        // Replaces both password values with *** so that logging a User does not print
        // credentials; only uid and loginTime appear in clear.
        return "User{" +
                "uid='" + getUid() + '\'' +
                ", password='***'" +
                ", emPasswrod='***'" +
                ", loginTime='" + loginTime + '\'' +
                '}';
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseUser's fields must come first because the Parcel constructor calls super(in) before
        // reading anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeString(this.password);
        dest.writeString(this.emPassword);
        dest.writeString(this.loginTime);
        dest.writeString(this.position);
        dest.writeInt(this.deviceLockStatus);
        dest.writeTypedList(this.businesses);
        dest.writeString(this.employeeName);
        // writeParcelable also records the class name, which is why the read side passes
        // Guide_msg's class loader to rebuild it; a null guide_msg is written and read back as
        // null.
        dest.writeParcelable(this.guide_msg, flags);
        dest.writeLong(this.deadline);
    }

    protected User(Parcel in) {
        super(in);
        this.password = in.readString();
        this.emPassword = in.readString();
        this.loginTime = in.readString();
        this.position = in.readString();
        this.deviceLockStatus = in.readInt();
        this.businesses = in.createTypedArrayList(Business.CREATOR);
        this.employeeName = in.readString();
        this.guide_msg = in.readParcelable(Guide_msg.class.getClassLoader());
        this.deadline = in.readLong();
    }
}
