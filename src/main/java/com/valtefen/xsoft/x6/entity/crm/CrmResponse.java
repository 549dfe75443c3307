/*
 * Wraps a CRM response made of a map of named counters and the top-level list of CrmPermissions
 * trees, which comes from the JSON key role_tree. Gson fills both fields. roleTree has no setter,
 * so apart from Gson and the Parcel constructor nothing can replace it.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class CrmResponse implements Parcelable {
    /**
     * counts : {"customer_sea":9,"customer":0}
     * role_tree : []
     */
    @Expose
    private HashMap<String, Integer> counts;
    @Expose
    @SerializedName("role_tree")
    private ArrayList<CrmPermissions> roleTree;

    public HashMap<String, Integer> getCounts() {
        return counts;
    }

    public void setCounts(HashMap<String, Integer> counts) {
        this.counts = counts;
    }

    public ArrayList<CrmPermissions> getRoleTree() {
        return roleTree;
    }


    public CrmResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // counts is written as a Serializable object, since HashMap implements Serializable, and
        // the constructor casts it back unchecked. roleTree follows and is rebuilt with
        // CrmPermissions.CREATOR.
        dest.writeSerializable(this.counts);
        dest.writeTypedList(this.roleTree);
    }

    protected CrmResponse(Parcel in) {
        this.counts = (HashMap<String, Integer>) in.readSerializable();
        this.roleTree = in.createTypedArrayList(CrmPermissions.CREATOR);
    }

    public static final Creator<CrmResponse> CREATOR = new Creator<CrmResponse>() {
        @Override
        public CrmResponse createFromParcel(Parcel source) {
            return new CrmResponse(source);
        }

        @Override
        public CrmResponse[] newArray(int size) {
            return new CrmResponse[size];
        }
    };
}
