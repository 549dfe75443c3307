/*
 * Holds a chat group's row as Gson reads it, under either the plain keys or the group_-prefixed
 * keys, and places it in the Contacts hierarchy with its member count as the child count. Its
 * setters build or update a row locally, the nine-argument constructor sets every field at once,
 * and the class crosses Android component boundaries as a Parcelable. Group nests one of these and
 * takes its lord id from ownerId.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A chat group, tied to its Hyphenate group by emGroupId.
 */
public class UserGroup extends Contacts {

    /**
     * Gson reads the id from "id" or "group_id" and the name below from "name" or "group_name", so
     * both response shapes fill the same fields.
     */
    @Expose
    @SerializedName(value = "id", alternate = "group_id")
    private long id;

    @Expose
    @SerializedName(value = "name", alternate = "group_name")
    private String name;

    @Expose
    private String logo;

    @Expose
    @SerializedName("group_type")
    private int type;

    @Expose
    @SerializedName("hxgroupid")
    private String emGroupId;

    /**
     * Parsed from "member_num" and reported by getChildCount, unlike Business and ContactsItem,
     * which return 0.
     */
    @Expose
    @SerializedName("member_num")
    private int childCount;

    /**
     * Group.getLordId returns this value when this group is nested in a Group.
     */
    @Expose
    @SerializedName("owner_id")
    private long ownerId;

    @Expose
    @SerializedName("desc")
    private String groupDesc;

    /**
     * 1 = the group has been deleted.
     */
    @Expose
    private int is_delete_group;

    public UserGroup() {
    }

    /**
     * Sets all nine fields at once in declaration order, so adding a field means extending this
     * argument list as well.
     */
    public UserGroup(long id, String name, String logo, int type, String emGroupId, int childCount, long ownerId, String groupDesc, int is_delete_group) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.type = type;
        this.emGroupId = emGroupId;
        this.childCount = childCount;
        this.ownerId = ownerId;
        this.groupDesc = groupDesc;
        this.is_delete_group = is_delete_group;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEmGroupId() {
        return emGroupId;
    }

    public void setEmGroupId(String emGroupId) {
        this.emGroupId = emGroupId;
    }

    @Override
    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

    /**
     * Sets groupDesc, the field parsed from the "desc" key, even though its getter is named
     * getGroupDesc.
     */
    public void setDesc(String desc) {
        this.groupDesc = desc;
    }

    public int getIs_delete_group() {
        return is_delete_group;
    }

    public void setIs_delete_group(int is_delete_group) {
        this.is_delete_group = is_delete_group;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nine fields in declaration order, and the Parcel constructor reads them back one
     * for one; ints and longs are interleaved with strings, so a misordered read would misalign
     * every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeInt(this.type);
        dest.writeString(this.emGroupId);
        dest.writeInt(this.childCount);
        dest.writeLong(this.ownerId);
        dest.writeString(this.groupDesc);
        dest.writeInt(this.is_delete_group);
    }

    protected UserGroup(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.logo = in.readString();
        this.type = in.readInt();
        this.emGroupId = in.readString();
        this.childCount = in.readInt();
        this.ownerId = in.readLong();
        this.groupDesc = in.readString();
        this.is_delete_group = in.readInt();
    }

    /**
     * Group's constructor reaches this CREATOR through readParcelable with UserGroup's class
     * loader.
     */
    public static final Parcelable.Creator<UserGroup> CREATOR = new Parcelable.Creator<UserGroup>() {
        @Override
        public UserGroup createFromParcel(Parcel source) {
            return new UserGroup(source);
        }

        @Override
        public UserGroup[] newArray(int size) {
            return new UserGroup[size];
        }
    };
}
