/*
 * Bundles a group's own fields, its company link, the member uid list, the nested UserGroup row
 * and the GroupMember list into one Gson-mapped object that also moves between Android components
 * as a Parcelable. The setters fill request values (id, name, desc, company, users), and the
 * getters read response values. getLordId takes the owner from the nested UserGroup, so it depends
 * on the "group" key being present in the JSON.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A group as the server returns it on create and detail (the group row, its company and its
 * members), and as the app fills it to create or edit a group (name, desc, member ids, company).
 */
public class Group implements Parcelable {

    @Expose
    private long id;

    @Expose
    private String name;

    @Expose
    private String desc;

    @Expose
    private String logo;

    @Expose
    private int type;

    @Expose
    @SerializedName("hxgroupid")
    private String emGroupId;

    /**
     * Business id of a company group; -1 or 0 means none.
     */
    @Expose
    private long company;

    @Expose
    @SerializedName("business_name")
    private String businessName;

    /**
     * Member uids.
     */
    @Expose
    private ArrayList<Long> users;

    /**
     * The nested "group" object is parsed as a UserGroup, whose own SerializedName rules apply to
     * its keys.
     */
    @Expose
    @SerializedName("group")
    private UserGroup groupInfo;

    @Expose
    private ArrayList<GroupMember> members;

    public Group() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLogo() {
        return logo;
    }

    public int getType() {
        return type;
    }

    public String getEmGroupId() {
        return emGroupId;
    }

    public long getCompany() {
        return company;
    }

    public void setCompany(long company) {
        this.company = company;
    }

    public String getBusinessName() {
        return businessName;
    }

    public ArrayList<Long> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<Long> users) {
        this.users = users;
    }

    public UserGroup getGroupInfo() {
        return groupInfo;
    }

    public ArrayList<GroupMember> getMembers() {
        return members;
    }

    /**
     * The group lord is the owner of the group row.
     */
    public long getLordId() {
        // Returns 0 when no nested group was parsed, for example a Group the app fills for a
        // create request, where groupInfo is still null; otherwise it returns the UserGroup's
        // ownerId.
        return groupInfo == null ? 0 : groupInfo.getOwnerId();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeString(this.logo);
        dest.writeInt(this.type);
        dest.writeString(this.emGroupId);
        dest.writeLong(this.company);
        dest.writeString(this.businessName);
        // writeList stores each uid with a type tag, and readArrayList in the constructor turns
        // them back into Long values; a null list is written as null and read back as null.
        dest.writeList(this.users);
        dest.writeParcelable(this.groupInfo, flags);
        dest.writeTypedList(this.members);
    }

    /**
     * Reads the eleven fields in exactly the order writeToParcel writes them; any change to one
     * method needs the same change in the other.
     */
    protected Group(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.desc = in.readString();
        this.logo = in.readString();
        this.type = in.readInt();
        this.emGroupId = in.readString();
        this.company = in.readLong();
        this.businessName = in.readString();
        this.users = in.readArrayList(Long.class.getClassLoader());
        this.groupInfo = in.readParcelable(UserGroup.class.getClassLoader());
        // members comes back through GroupMember.CREATOR, the counterpart of writeTypedList.
        this.members = in.createTypedArrayList(GroupMember.CREATOR);
    }

    public static final Parcelable.Creator<Group> CREATOR = new Parcelable.Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
