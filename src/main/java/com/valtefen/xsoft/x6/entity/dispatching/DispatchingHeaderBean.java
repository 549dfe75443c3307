/*
 * Holds one worker count and passes it between Android components through a Parcel, writing and
 * reading that single int in the same order.
 */
package com.valtefen.xsoft.x6.entity.dispatching;

import android.os.Parcel;
import android.os.Parcelable;

public class DispatchingHeaderBean implements Parcelable{
    private int workersCount;

    public int getWorkersCount() {
        return workersCount;
    }

    public void setWorkersCount(int workersCount) {
        this.workersCount = workersCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.workersCount);
    }

    public DispatchingHeaderBean() {
    }

    /**
     * Reads back the int that writeToParcel wrote, so the parcel must be positioned at that value.
     */
    protected DispatchingHeaderBean(Parcel in) {
        this.workersCount = in.readInt();
    }

    public static final Creator<DispatchingHeaderBean> CREATOR = new Creator<DispatchingHeaderBean>() {
        @Override
        public DispatchingHeaderBean createFromParcel(Parcel source) {
            return new DispatchingHeaderBean(source);
        }

        @Override
        public DispatchingHeaderBean[] newArray(int size) {
            return new DispatchingHeaderBean[size];
        }
    };
}
