/*
 * Pairs a work_type with a count and an isCheck selection flag, and passes all three through a
 * Parcel in the order type, count, flag.
 */
package com.valtefen.xsoft.x6.entity.dispatching;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class WorkerTypeBean implements Parcelable {
    @Expose
    private String work_type;
    @Expose
    private int count;

    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.work_type);
        dest.writeInt(this.count);
        // The flag is stored as one byte, 1 for true and 0 for false, and the constructor reads
        // any nonzero byte as true.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public WorkerTypeBean() {
    }

    protected WorkerTypeBean(Parcel in) {
        this.work_type = in.readString();
        this.count = in.readInt();
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<WorkerTypeBean> CREATOR = new Creator<WorkerTypeBean>() {
        @Override
        public WorkerTypeBean createFromParcel(Parcel source) {
            return new WorkerTypeBean(source);
        }

        @Override
        public WorkerTypeBean[] newArray(int size) {
            return new WorkerTypeBean[size];
        }
    };
}
