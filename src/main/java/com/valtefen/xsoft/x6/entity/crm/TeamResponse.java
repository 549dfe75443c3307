/*
 * Holds a team as returned by the server: group id, chat-group id, name, type, member count, logo,
 * creator and owner, a delete flag, and the members grouped into TeamMemberClass entries. Gson
 * maps the JSON keys given in @SerializedName, or the field names where none is given. The object
 * crosses Android components as a Parcelable, whose write and read sides process the ten fields in
 * one fixed order. Nested TeamMember and TeamMemberClass objects are parceled through their own
 * CREATORs.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.entity.contacts.TeamMember;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeamResponse implements Parcelable {
    @Expose
    @SerializedName("group_id")
    private long groupId;//团队Id
    @Expose
    @SerializedName("hxgroupid")
    private String emGroupId;//环信群Id
    @Expose
    @SerializedName("group_name")
    private String groupName;//群组名称
    @Expose
    @SerializedName("group_type")
    private int groupType; //群类型
    /**
     * Taken from member_num as the server reports it. Nothing here recomputes it from the members
     * list, so it can disagree with the sum of the per-class member lists.
     */
    @Expose
    @SerializedName("member_num")
    private int memberCount;  //总人数
    /**
     * The server's logo value is stored unchanged.
     */
    @Expose
    @SerializedName("logo")
    private String groupLogo;
    @Expose
    private TeamMember claimer;//创建者
    @Expose
    @SerializedName("owner")
    private TeamMember teamLord; //团队拥有者
    /**
     * An integer flag kept as sent under the key is_delete_group; this class does not interpret
     * its values.
     */
    @Expose
    private int is_delete_group;

    /**
     * Each entry is one member class with its own TeamMember list, so the people form a two-level
     * structure.
     */
    @Expose
    private ArrayList<TeamMemberClass> members;

    public TeamResponse(){}

    public int getIs_delete_group() {
        return is_delete_group;
    }

    public void setIs_delete_group(int is_delete_group) {
        this.is_delete_group = is_delete_group;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getEmGroupId() {
        return emGroupId;
    }

    public void setEmGroupId(String emGroupId) {
        this.emGroupId = emGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public TeamMember getClaimer() {
        return claimer;
    }

    public void setClaimer(TeamMember claimer) {
        this.claimer = claimer;
    }

    public ArrayList<TeamMemberClass> getMembers() {
        return members;
    }

    public void setMembers(ArrayList<TeamMemberClass> members) {
        this.members = members;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getGroupLogo() {
        return groupLogo;
    }

    public void setGroupLogo(String groupLogo) {
        this.groupLogo = groupLogo;
    }

    public TeamMember getTeamLord() {
        return teamLord;
    }

    public void setTeamLord(TeamMember teamLord) {
        this.teamLord = teamLord;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is groupId, emGroupId, groupName, groupType, memberCount, groupLogo, claimer,
        // teamLord, is_delete_group, members. The Parcel constructor depends on exactly this
        // sequence.
        dest.writeLong(this.groupId);
        dest.writeString(this.emGroupId);
        dest.writeString(this.groupName);
        dest.writeInt(this.groupType);
        dest.writeInt(this.memberCount);
        dest.writeString(this.groupLogo);
        // writeParcelable writes the object's class name before its contents, so the reader can
        // look the class up with a class loader.
        dest.writeParcelable(this.claimer, flags);
        dest.writeParcelable(this.teamLord, flags);
        dest.writeInt(this.is_delete_group);
        // writeTypedList omits per-element class names, which is why the read side supplies
        // TeamMemberClass.CREATOR.
        dest.writeTypedList(this.members);
    }

    protected TeamResponse(Parcel in) {
        this.groupId = in.readLong();
        this.emGroupId = in.readString();
        this.groupName = in.readString();
        this.groupType = in.readInt();
        this.memberCount = in.readInt();
        this.groupLogo = in.readString();
        // TeamMember's class loader resolves the class name written by writeParcelable. teamLord
        // follows because it was written second.
        this.claimer = in.readParcelable(TeamMember.class.getClassLoader());
        this.teamLord = in.readParcelable(TeamMember.class.getClassLoader());
        this.is_delete_group = in.readInt();
        // members comes last, matching its position in writeToParcel.
        this.members = in.createTypedArrayList(TeamMemberClass.CREATOR);
    }

    public static final Parcelable.Creator<TeamResponse> CREATOR = new Parcelable.Creator<TeamResponse>() {
        @Override
        public TeamResponse createFromParcel(Parcel source) {
            return new TeamResponse(source);
        }

        @Override
        public TeamResponse[] newArray(int size) {
            return new TeamResponse[size];
        }
    };
}
