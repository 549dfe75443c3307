/*
 * Holds a topic read by Gson and passes it between Android components as a Parcelable. The picture
 * field is an Object because the data may carry either a plain string or an object. writeToParcel
 * and the Parcel constructor must read and write the four fields in the same order. CREATOR is
 * what the platform uses to rebuild the topic on the receiving side.
 */
package com.valtefen.xsoft.x6.entity.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A topic ("#...#") with the number of its dynamics and its picture, which is an address or a
 * DynamicImage-shaped object.
 */
public class Topic implements Parcelable {

    @Expose
    private String topic;

    @Expose
    private int num;

    /**
     * Gson fills an Object field with a String for a JSON string and a map for a JSON object, so
     * callers must check the type before use.
     */
    @Expose
    private Object img;

    @Expose
    @SerializedName("create_time")
    private String createTime;

    public Topic() {
    }

    public String getTopic() {
        return topic;
    }

    public int getNum() {
        return num;
    }

    public Object getImg() {
        return img;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.topic);
        dest.writeInt(this.num);
        // writeValue tags the value with its type, so both a String and a map survive the parcel.
        dest.writeValue(this.img);
        dest.writeString(this.createTime);
    }

    /**
     * Reads topic, num, img and createTime in exactly the order writeToParcel wrote them.
     */
    protected Topic(Parcel in) {
        this.topic = in.readString();
        this.num = in.readInt();
        // The class loader lets readValue rebuild the tagged value.
        this.img = in.readValue(Topic.class.getClassLoader());
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<Topic> CREATOR = new Parcelable.Creator<Topic>() {
        @Override
        public Topic createFromParcel(Parcel source) {
            return new Topic(source);
        }

        @Override
        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };
}
