/*
 * Models one chat message record. It carries the type, user, sender and target ids, message id,
 * content, union id, linked business id, timestamp and source. Gson fills the @Expose fields from
 * JSON, and Android passes the object as a Parcelable. writeToParcel and the Parcel constructor
 * share one fixed sequence of ints, strings and a long.
 */
package com.valtefen.xsoft.x6.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class MessageBean implements Parcelable {

	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getType() {
		return type;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	public int getUser_id() {
		return user_id;
	}

	public void setFrom_hx_id(String from_hx_id) {
		this.from_hx_id = from_hx_id;
	}
	public String getFrom_hx_id() {
		return from_hx_id;
	}

	public void setTo_hx_id(String to_hx_id) {
		this.to_hx_id = to_hx_id;
	}
	public String getTo_hx_id() {
		return to_hx_id;
	}

	public void setId(int id) {
		this.id = id;
	}
	public int getId() {
		return id;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}
	public String getUnionid() {
		return unionid;
	}

	public void setBusiness_id(int business_id) {
		this.business_id = business_id;
	}
	public int getBusiness_id() {
		return business_id;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	public long getTimestamp() {
		return timestamp;
	}

	public void setCome_from(int come_from) {
		this.come_from = come_from;
	}
	public int getCome_from() {
		return come_from;
	}
	/**
	 * The int fields default to 0 when the JSON omits them. A missing value can't be told apart
	 * from a real 0.
	 */
	@Expose
    private int type;//消息类型ID
	@Expose
    private int user_id;//用户ID
	@Expose
    private String from_hx_id;//消息用户环信ID
	@Expose
    private String to_hx_id;//环信群组或扭下取单环信ID
	@Expose
    private int id;//MessageID
	@Expose
    private String msg;//消息内容
	@Expose
    private String unionid;//扭下取单标识
	@Expose
    private int business_id;//关联单据ID
	/**
	 * Kept as a long, because it is written with writeLong. Narrowing it to int would change the
	 * parcel layout and could truncate large values.
	 */
	@Expose
    private long timestamp;//消息时间戳
	@Expose
    private int come_from;//来源ID

    public MessageBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is: type, user_id, from_hx_id, to_hx_id, id, msg, unionid,
        // business_id, timestamp, come_from. The Parcel constructor must read in exactly this
        // order and with the same widths.
        dest.writeInt(this.type);
        dest.writeInt(this.user_id);
        dest.writeString(this.from_hx_id);
        dest.writeString(this.to_hx_id);
        dest.writeInt(this.id);
        dest.writeString(this.msg);
        dest.writeString(this.unionid);
        dest.writeInt(this.business_id);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.come_from);
    }

    /**
     * Each read must match the width of the matching write. For example, replacing readLong with
     * readInt for timestamp would throw off come_from and every later read.
     */
    protected MessageBean(Parcel in) {
        this.type = in.readInt();
        this.user_id = in.readInt();
        this.from_hx_id = in.readString();
        this.to_hx_id = in.readString();
        this.id = in.readInt();
        this.msg = in.readString();
        this.unionid = in.readString();
        this.business_id = in.readInt();
        this.timestamp = in.readLong();
        this.come_from = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
