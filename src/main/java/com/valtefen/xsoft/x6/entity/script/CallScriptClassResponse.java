/*
 * Holds three lists of call script categories (personal, business and standard) filled from JSON
 * by Gson, where only the @Expose fields take part, and passes them between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the lists in the same order
 * (personal, business, standard), or the lists come back swapped.
 */
package com.valtefen.xsoft.x6.entity.script;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class CallScriptClassResponse implements Parcelable {

    @Expose
    private ArrayList<CallScriptClass> personal;     // 	个人话术列表
    @Expose
    private ArrayList<CallScriptClass> business;     //	商务联络话术列表
    @Expose
    private ArrayList<CallScriptClass> standard;     //  标准式销售话术列表


    public ArrayList<CallScriptClass> getPersonal() {
        return personal;
    }


    public ArrayList<CallScriptClass> getBusiness() {
        return business;
    }


    public ArrayList<CallScriptClass> getStandard() {
        return standard;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor below; writeTypedList records a null list as
        // null, so an absent category stays null after unparcelling rather than becoming empty.
        dest.writeTypedList(this.personal);
        dest.writeTypedList(this.business);
        dest.writeTypedList(this.standard);
    }

    public CallScriptClassResponse() {
    }

    protected CallScriptClassResponse(Parcel in) {
        // Each list is rebuilt through CallScriptClass.CREATOR, so CallScriptClass must stay
        // Parcelable with a compatible layout.
        this.personal = in.createTypedArrayList(CallScriptClass.CREATOR);
        this.business = in.createTypedArrayList(CallScriptClass.CREATOR);
        this.standard = in.createTypedArrayList(CallScriptClass.CREATOR);
    }

    /**
     * The Android framework looks up this static CREATOR by name to rebuild the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<CallScriptClassResponse> CREATOR = new Parcelable.Creator<CallScriptClassResponse>() {
        @Override
        public CallScriptClassResponse createFromParcel(Parcel source) {
            return new CallScriptClassResponse(source);
        }

        @Override
        public CallScriptClassResponse[] newArray(int size) {
            return new CallScriptClassResponse[size];
        }
    };

}
