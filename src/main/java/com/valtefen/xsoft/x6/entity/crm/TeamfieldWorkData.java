/*
 * Wraps a total count and a list of TeamFieldworkItem rows, as filled by Gson. The object is sent
 * between Android components by writing the count and then the typed list, and the Parcel
 * constructor reads them in the same order.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.List;

public class TeamfieldWorkData implements Parcelable {
    @Expose
    private int count;
    @Expose
    private List<TeamFieldworkItem> list;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public void setList(List<TeamFieldworkItem> list) {
        this.list = list;
    }

    public List<TeamFieldworkItem> getList() {
        return this.list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // Each item is written without its class name. The constructor pairs this with
        // createTypedArrayList and TeamFieldworkItem.CREATOR.
        dest.writeTypedList(this.list);
    }

    public TeamfieldWorkData() {
    }

    protected TeamfieldWorkData(Parcel in) {
        this.count = in.readInt();
        // The list is rebuilt as an ArrayList, whatever List type was set before parceling.
        this.list = in.createTypedArrayList(TeamFieldworkItem.CREATOR);
    }

    public static final Creator<TeamfieldWorkData> CREATOR = new Creator<TeamfieldWorkData>() {
        @Override
        public TeamfieldWorkData createFromParcel(Parcel source) {
            return new TeamfieldWorkData(source);
        }

        @Override
        public TeamfieldWorkData[] newArray(int size) {
            return new TeamfieldWorkData[size];
        }
    };
}
