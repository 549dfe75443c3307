/*
 * Holds the person fields that Gson maps from JSON through the @Expose and @SerializedName
 * annotations, and carries them across Parcels. writeToParcel and the protected Parcel constructor
 * move the fields in one fixed order, and both must keep that order for a parcel to read back
 * correctly. getId, getName and getLogo answer the Contacts contract from uid, name and logo,
 * while getChildCount and getIcon return 0.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.text.TextUtils;

import com.valtefen.xsoft.x6.entity.contacts.Contacts;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields every person in the app shares: the login user, employees, customers, friends and group
 * members. Subclasses write their own fields after these in the parcel.
 */
public abstract class BaseUser extends Contacts {

    /**
     * getId also returns this value, so it serves as the contact id; it is 0 when the boxed
     * constructor receives null.
     */
    @Expose
    private long uid;

    @Expose
    private String name;

    @Expose
    private String nickname;

    @Expose
    private String logo;

    /**
     * "男" or "女".
     */
    @Expose
    private String gender;

    /**
     * The Hyphenate (IM) user name.
     */
    @Expose
    @SerializedName("hxusername")
    private String emUsername;

    @Expose
    private String phone;

    @Expose
    private String email;

    @Expose
    private String city;

    @Expose
    private String birthday;

    /**
     * 1 = the account is activated.
     */
    @Expose
    private int activated;

    @Expose
    private String pinyin;

    /**
     * 1 = already one of the login user's contacts.
     */
    @Expose
    @SerializedName("is_contact")
    private int isContact;

    @Expose
    private int type;

    /**
     * Index letter of the row; filled locally by the lists that group by letter.
     */
    private String letter;

    public BaseUser() {
    }

    public BaseUser(long id) {
        this.uid = id;
    }

    /**
     * The parameters come in a different order from the fields. A null uid or activated becomes 0,
     * and isContact, type and letter keep their defaults of 0 and null.
     */
    public BaseUser(Long uid, String emUsername, String gender, String name, String nickname, String logo, String email, Short activated, String phone, String city, String birthday, String pinyin) {
        this.uid = uid == null ? 0 : uid;
        this.emUsername = emUsername;
        this.gender = gender;
        this.name = name;
        this.nickname = nickname;
        this.logo = logo;
        this.email = email;
        this.activated = activated == null ? 0 : activated;
        this.phone = phone;
        this.city = city;
        this.birthday = birthday;
        this.pinyin = pinyin;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public long getId() {
        return uid;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The name, or the nickname when there is no name.
     */
    public String getNameOrNickname() {
        // TextUtils.isEmpty treats null and "" alike. A name of "" with nickname "nick" yields
        // "nick", and if both are empty the nickname is returned, which may be null.
        return TextUtils.isEmpty(name) ? nickname : name;
    }

    @Override
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmUsername() {
        return emUsername;
    }

    public void setEmUsername(String emUsername) {
        this.emUsername = emUsername;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getActivated() {
        return activated;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getIsContact() {
        return isContact;
    }

    public void setIsContact(int isContact) {
        this.isContact = isContact;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeString(this.logo);
        dest.writeString(this.gender);
        dest.writeString(this.emUsername);
        dest.writeString(this.phone);
        dest.writeString(this.email);
        dest.writeString(this.city);
        dest.writeString(this.birthday);
        dest.writeInt(this.activated);
        dest.writeString(this.pinyin);
        dest.writeInt(this.isContact);
        dest.writeInt(this.type);
        // letter is parceled even though it lacks @Expose, so it survives a parcel round trip but
        // is skipped by a Gson instance that requires @Expose.
        dest.writeString(this.letter);
    }

    /**
     * Subclass Parcel constructors call this through super, so these fields are read first, in the
     * exact order writeToParcel wrote them, before the subclass reads its own.
     */
    protected BaseUser(Parcel in) {
        this.uid = in.readLong();
        this.name = in.readString();
        this.nickname = in.readString();
        this.logo = in.readString();
        this.gender = in.readString();
        this.emUsername = in.readString();
        this.phone = in.readString();
        this.email = in.readString();
        this.city = in.readString();
        this.birthday = in.readString();
        // Integers are read with readInt to match writeInt; reading one as another type would
        // misalign every field after it.
        this.activated = in.readInt();
        this.pinyin = in.readString();
        this.isContact = in.readInt();
        this.type = in.readInt();
        this.letter = in.readString();
    }
}
