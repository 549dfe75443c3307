/*
 * Holds one feed post as feed and detail responses deliver it, adding its own fields to the ones
 * BaseDynamic shares, and lets it cross Android components as a Parcel. Gson reads and writes it
 * through DynamicTypeAdapter, which @JsonAdapter names. Parcelling runs in two layers.
 * super.writeToParcel writes the base block first, and Dynamic(Parcel) calls super(in) first; both
 * then handle this class's sixteen fields in one order. The comment, like and forward lists are
 * not parcelled, so a rebuilt Dynamic has them null.
 */
package com.valtefen.xsoft.x6.entity.dynamic;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.xsoft.x6.features.dynamic.DynamicTypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A feed post. A post that shares another one has sharedDynamicId set and the shared post in
 * original; a post that shares a knowledge entry or an article carries it in original too.
 */
@JsonAdapter(DynamicTypeAdapter.class)
public class Dynamic extends BaseDynamic<Dynamic> {

    @Expose
    @SerializedName("shared_dynamic_id")
    private long sharedDynamicId;

    @Expose
    @SerializedName("create_time")
    private String createTime;

    @Expose
    private String logo;

    @Expose
    private String gender;

    /**
     * img, imgUrl and img_url are three separate fields, each read and parcelled on its own; a
     * value in one is never copied into the others.
     */
    @Expose
    private String img;

    @Expose
    private String imgUrl;

    @Expose
    private String img_url;

    /**
     * Has a setter but no getter here, yet it is still written to and read from the Parcel.
     */
    @Expose
    @SerializedName("detail_url")
    private String detailUrl;

    @Expose
    private String desc;

    /**
     * JSON of the attached video (VideoToH5dBean).
     */
    @Expose
    private String video;

    @Expose
    @SerializedName("customer_name")
    private String customerName;

    /**
     * Name of the project a tracking post is about.
     */
    @Expose
    private String address;

    /**
     * 1 = the login user likes it.
     */
    @Expose
    private int acclaimed;

    /**
     * Read from "acclaim_num". Nothing here keeps it in step with acclaimed, because setLikeCount
     * and setAcclaimed each change only their own field.
     */
    @Expose
    @SerializedName("acclaim_num")
    private int likeCount;

    @Expose
    @SerializedName("comment_num")
    private int commentCount;

    @Expose
    @SerializedName("retweet_num")
    private int retweetCount;

    /**
     * The comments, likes and forwards; only the detail (dynamic/detail) carries them, and they
     * are not parcelled.
     */
    @Expose
    private ArrayList<DynamicComment> comments;

    @Expose
    private ArrayList<DynamicLike> acclaims;

    @Expose
    private ArrayList<DynamicRetweet> retweets;

    /**
     * Leaves every field at its default: 0 for the numbers and null for the strings and lists.
     */
    public Dynamic() {
    }

    public long getSharedDynamicId() {
        return sharedDynamicId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLogo() {
        return logo;
    }

    public String getGender() {
        return gender;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getVideo() {
        return video;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAddress() {
        return address;
    }

    public int getAcclaimed() {
        return acclaimed;
    }

    public void setAcclaimed(int acclaimed) {
        this.acclaimed = acclaimed;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getRetweetCount() {
        return retweetCount;
    }

    public ArrayList<DynamicComment> getComments() {
        return comments;
    }

    public ArrayList<DynamicLike> getAcclaims() {
        return acclaims;
    }

    public ArrayList<DynamicRetweet> getRetweets() {
        return retweets;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first, because Dynamic(Parcel) calls super(in) before reading its own fields,
        // so the base block has to lead the stream.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.sharedDynamicId);
        dest.writeString(this.createTime);
        dest.writeString(this.logo);
        dest.writeString(this.gender);
        dest.writeString(this.img);
        dest.writeString(this.imgUrl);
        dest.writeString(this.img_url);
        dest.writeString(this.detailUrl);
        dest.writeString(this.desc);
        dest.writeString(this.video);
        dest.writeString(this.customerName);
        dest.writeString(this.address);
        // The four ints close the block and are read back in the same order at the end of
        // Dynamic(Parcel); comments, acclaims and retweets are not written after them.
        dest.writeInt(this.acclaimed);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.retweetCount);
    }

    protected Dynamic(Parcel in) {
        // Reads the base block before this class's fields, mirroring the super.writeToParcel call
        // that opens writeToParcel.
        super(in);
        this.sharedDynamicId = in.readLong();
        this.createTime = in.readString();
        this.logo = in.readString();
        this.gender = in.readString();
        this.img = in.readString();
        this.imgUrl = in.readString();
        this.img_url = in.readString();
        this.detailUrl = in.readString();
        this.desc = in.readString();
        this.video = in.readString();
        this.customerName = in.readString();
        this.address = in.readString();
        this.acclaimed = in.readInt();
        this.likeCount = in.readInt();
        this.commentCount = in.readInt();
        this.retweetCount = in.readInt();
    }

    /**
     * Rebuilds a Dynamic through the protected constructor. Because original is typed Dynamic, a
     * shared post inside it is rebuilt through this same CREATOR when BaseDynamic calls
     * readParcelable.
     */
    public static final Parcelable.Creator<Dynamic> CREATOR = new Parcelable.Creator<Dynamic>() {
        @Override
        public Dynamic createFromParcel(Parcel source) {
            return new Dynamic(source);
        }

        @Override
        public Dynamic[] newArray(int size) {
            return new Dynamic[size];
        }
    };

    /**
     * Lists every field, so an empty post reads the same as a new Dynamic().
     */
    @Override
    public String toString() {
        // BaseDynamic.toString already ends in its own brace block, so the output reads as
        // Dynamic{id=...}{sharedDynamicId=...}, with the class name coming from getSimpleName in
        // the base.
        return super.toString() + "{" +
                "sharedDynamicId=" + sharedDynamicId +
                ", createTime='" + createTime + '\'' +
                ", logo='" + logo + '\'' +
                ", gender='" + gender + '\'' +
                ", img='" + img + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", img_url='" + img_url + '\'' +
                ", detailUrl='" + detailUrl + '\'' +
                ", desc='" + desc + '\'' +
                ", video='" + video + '\'' +
                ", customerName='" + customerName + '\'' +
                ", address='" + address + '\'' +
                ", acclaimed=" + acclaimed +
                ", likeCount=" + likeCount +
                ", commentCount=" + commentCount +
                ", retweetCount=" + retweetCount +
                '}';
    }
}
