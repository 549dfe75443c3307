/*
 * Holds fourteen string attributes of a message: sender and receiver ids, names, logos and
 * genders, plus time, type, style, unionId and msgId. Gson fills the @Expose fields from JSON, and
 * Android passes the object as a Parcelable. MsgThird nests it, so a change to this parcel layout
 * also changes how MsgThird unparcels.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class Ext implements Parcelable {

  /**
   * Time is kept as a string. Any parsing or formatting into a date happens outside this class.
   */
  @Expose   private String time;
  @Expose  private String fromLogo;
  @Expose private String fromNickname;
  @Expose private String type;
  @Expose private String unionId;
  @Expose private String toLogo;
  @Expose private String toName;
  @Expose private String fromName;
  @Expose private String toId;
  @Expose private String msgId;
  @Expose private String style;
  @Expose private String fromGender;
  @Expose private String fromId;
  @Expose private String toGender;
  
public String getTime() {
    return time;
}
public void setTime(String time) {
    this.time = time;
}
public void setFromLogo(String fromLogo) {
     this.fromLogo = fromLogo;
 }
 public String getFromLogo() {
     return fromLogo;
 }

 public void setFromNickname(String fromNickname) {
     this.fromNickname = fromNickname;
 }
 public String getFromNickname() {
     return fromNickname;
 }

 public void setType(String type) {
     this.type = type;
 }
 public String getType() {
     return type;
 }

 public void setUnionId(String unionId) {
     this.unionId = unionId;
 }
 public String getUnionId() {
     return unionId;
 }

 public void setToLogo(String toLogo) {
     this.toLogo = toLogo;
 }
 public String getToLogo() {
     return toLogo;
 }

 public void setToName(String toName) {
     this.toName = toName;
 }
 public String getToName() {
     return toName;
 }

 public void setFromName(String fromName) {
     this.fromName = fromName;
 }
 public String getFromName() {
     return fromName;
 }

 public void setToId(String toId) {
     this.toId = toId;
 }
 public String getToId() {
     return toId;
 }

 public void setMsgId(String msgId) {
     this.msgId = msgId;
 }
 public String getMsgId() {
     return msgId;
 }

 public void setStyle(String style) {
     this.style = style;
 }
 public String getStyle() {
     return style;
 }

 public void setFromGender(String fromGender) {
     this.fromGender = fromGender;
 }
 public String getFromGender() {
     return fromGender;
 }

 public void setFromId(String fromId) {
     this.fromId = fromId;
 }
 public String getFromId() {
     return fromId;
 }

 public void setToGender(String toGender) {
     this.toGender = toGender;
 }
 public String getToGender() {
     return toGender;
 }

    /**
     * Gson uses this no-argument constructor to create instances. The fields start null until JSON
     * or setters fill them.
     */
    public Ext(){}
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fromLogo);
        dest.writeString(this.time);
        dest.writeString(this.fromNickname);
        dest.writeString(this.type);
        dest.writeString(this.unionId);
        dest.writeString(this.toLogo);
        dest.writeString(this.toName);
        dest.writeString(this.fromName);
        dest.writeString(this.toId);
        dest.writeString(this.msgId);
        dest.writeString(this.style);
        dest.writeString(this.fromGender);
        dest.writeString(this.fromId);
        dest.writeString(this.toGender);
    }

    /**
     * Mirrors writeToParcel one-for-one: fromLogo first, then time, and the rest in the same
     * order. A mismatch would assign strings to the wrong fields without any error.
     */
    protected Ext(Parcel in) {
        this.fromLogo = in.readString();
        this.time = in.readString();
        this.fromNickname = in.readString();
        this.type = in.readString();
        this.unionId = in.readString();
        this.toLogo = in.readString();
        this.toName = in.readString();
        this.fromName = in.readString();
        this.toId = in.readString();
        this.msgId = in.readString();
        this.style = in.readString();
        this.fromGender = in.readString();
        this.fromId = in.readString();
        this.toGender = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * MsgThird reaches this creator through readParcelable with Ext's class loader, so it must
     * stay public, static and named CREATOR.
     */
    public static final Creator<Ext> CREATOR = new Creator<Ext>() {
        @Override
        public Ext createFromParcel(Parcel source) {
            return new Ext(source);
        }

        @Override
        public Ext[] newArray(int size) {
            return new Ext[size];
        }
    };
}
