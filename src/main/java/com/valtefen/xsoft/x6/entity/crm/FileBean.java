/*
 * Describes a file attached to a customer record: ids of the file, business, creator and customer,
 * names, a size string and a creation Date, all filled by Gson from snake_case keys. It is
 * Parcelable, and its only non-trivial step is the Date. The Date is flattened to milliseconds,
 * with -1 standing for null, and restored the same way. writeToParcel and the Parcel constructor
 * must keep one order of ten values, and toString prints every field.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Date;

public class FileBean implements Parcelable {
    @Expose
    private int id;
    @Expose
    private String imgs;
    @Expose
    private String employee_name;
    @Expose
    private int business_id;
    @Expose
    private String item_name;
    @Expose
    private int creator_id;
    @Expose
    private int customer_id;
    /**
     * Gson turns the JSON value into a Date using its own date handling, while the parcel carries
     * it as epoch milliseconds instead.
     */
    @Expose
    private Date create_time;
    /**
     * file_size is kept as the string the server sends, and nothing here converts it to a number.
     */
    @Expose
    private String file_size;
    @Expose
    private String file_name;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getImgs() {
        return imgs;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setCreator_id(int creator_id) {
        this.creator_id = creator_id;
    }

    public int getCreator_id() {
        return creator_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public Date getCreate_time() {
        return create_time;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_name() {
        return file_name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, imgs, employee_name, business_id, item_name, creator_id, customer_id,
        // create_time, file_size, then file_name. The Parcel constructor reads these in the same
        // sequence.
        dest.writeInt(this.id);
        dest.writeString(this.imgs);
        dest.writeString(this.employee_name);
        dest.writeInt(this.business_id);
        dest.writeString(this.item_name);
        dest.writeInt(this.creator_id);
        dest.writeInt(this.customer_id);
        // A null Date is written as -1. Any other Date is written as its millisecond value; for
        // example, 1700000000000 is written as that long, and the constructor turns it back into
        // an equal Date.
        dest.writeLong(this.create_time != null ? this.create_time.getTime() : -1);
        dest.writeString(this.file_size);
        dest.writeString(this.file_name);
    }

    public FileBean() {
    }

    protected FileBean(Parcel in) {
        this.id = in.readInt();
        this.imgs = in.readString();
        this.employee_name = in.readString();
        this.business_id = in.readInt();
        this.item_name = in.readString();
        this.creator_id = in.readInt();
        this.customer_id = in.readInt();
        // Reads the long at the same position it was written, after customer_id. A value of -1
        // maps back to null, and any other value becomes new Date(value).
        long tmpCreate_time = in.readLong();
        this.create_time = tmpCreate_time == -1 ? null : new Date(tmpCreate_time);
        this.file_size = in.readString();
        this.file_name = in.readString();
    }

    public static final Parcelable.Creator<FileBean> CREATOR = new Parcelable.Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel source) {
            return new FileBean(source);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };

    @Override
    public String toString() {
        // create_time prints through Date.toString, which uses the device's default time zone.
        return "FileBean{" +
                "id=" + id +
                ", imgs='" + imgs + '\'' +
                ", employee_name='" + employee_name + '\'' +
                ", business_id=" + business_id +
                ", item_name='" + item_name + '\'' +
                ", creator_id=" + creator_id +
                ", customer_id=" + customer_id +
                ", create_time=" + create_time +
                ", file_size='" + file_size + '\'' +
                ", file_name='" + file_name + '\'' +
                '}';
    }
}
