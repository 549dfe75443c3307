/*
 * Carries the full record of one worker: card_type, card_num, phone, name, pinyin, letter, grade,
 * work_type, remark, logo, code, is_delete, the creat, edit, business and project ids, and the
 * create and edit times. Exposed fields are the ones Gson maps when it honors @Expose, and the
 * whole object can be handed between Android components as a Parcel. The write and read sides list
 * all nineteen fields in one fixed order, mixing strings, ints and dates stored as longs, so any
 * new field must be placed at the same spot in both.
 */
package com.valtefen.xsoft.x6.entity.dispatching;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Date;

public class WorkerBean implements Parcelable {

    @Expose
    private String card_type;
    /**
     * Held as an int rather than a boolean, so the numeric value received is stored and parceled
     * unchanged.
     */
    @Expose
    private int is_delete;
    @Expose
    private String work_type;
    @Expose
    private String phone;
    @Expose
    private int id;
    @Expose
    private String name;
    @Expose
    private String pinyin;
    @Expose
    private String grade;
    @Expose
    private int creat_id;
    /**
     * Typed as String while creat_id is an int, so the two are parceled with different calls, and
     * the types on the write and read sides must stay in step.
     */
    @Expose
    private String edit_id;
    @Expose
    private Date edit_time;
    @Expose
    private String card_num;
    @Expose
    private int business_id;
    @Expose
    private Date creat_time;
    @Expose
    private int project_id;
    @Expose
    private String remark;
    @Expose
    private String logo;
    @Expose
    private String code;

    /**
     * Declared apart from the other fields but still exposed and parceled, and it is written last,
     * after code.
     */
    @Expose
    private String letter;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }

    public void setCreat_id(int creat_id) {
        this.creat_id = creat_id;
    }

    public int getCreat_id() {
        return creat_id;
    }

    public void setEdit_id(String edit_id) {
        this.edit_id = edit_id;
    }

    public String getEdit_id() {
        return edit_id;
    }

    public void setEdit_time(Date edit_time) {
        this.edit_time = edit_time;
    }

    public Date getEdit_time() {
        return edit_time;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setCreat_time(Date creat_time) {
        this.creat_time = creat_time;
    }

    public Date getCreat_time() {
        return creat_time;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogo() {
        return logo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Leaves every int at 0 and every object field null, a state that Gson or the setters then
     * fill in.
     */
    public WorkerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.card_type);
        dest.writeInt(this.is_delete);
        dest.writeString(this.work_type);
        dest.writeString(this.phone);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pinyin);
        dest.writeString(this.grade);
        dest.writeInt(this.creat_id);
        dest.writeString(this.edit_id);
        // A null date is written as -1 and any other date as epoch milliseconds, one long per
        // date, so edit_time and creat_time each take a slot in the parcel whether or not they are
        // set.
        dest.writeLong(this.edit_time != null ? this.edit_time.getTime() : -1);
        dest.writeString(this.card_num);
        dest.writeInt(this.business_id);
        dest.writeLong(this.creat_time != null ? this.creat_time.getTime() : -1);
        dest.writeInt(this.project_id);
        dest.writeString(this.remark);
        dest.writeString(this.logo);
        dest.writeString(this.code);
        // letter must stay the final write to match the final read in the Parcel constructor.
        dest.writeString(this.letter);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; a read taken out of
     * order shifts every value after it, for example reading an int where a string was stored.
     */
    protected WorkerBean(Parcel in) {
        this.card_type = in.readString();
        this.is_delete = in.readInt();
        this.work_type = in.readString();
        this.phone = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.pinyin = in.readString();
        this.grade = in.readString();
        this.creat_id = in.readInt();
        this.edit_id = in.readString();
        long tmpEdit_time = in.readLong();
        // Turns the -1 marker back into null, and any other long, for example 1000, becomes new
        // Date(1000), one second after the epoch.
        this.edit_time = tmpEdit_time == -1 ? null : new Date(tmpEdit_time);
        this.card_num = in.readString();
        this.business_id = in.readInt();
        long tmpCreat_time = in.readLong();
        this.creat_time = tmpCreat_time == -1 ? null : new Date(tmpCreat_time);
        this.project_id = in.readInt();
        this.remark = in.readString();
        this.logo = in.readString();
        this.code = in.readString();
        this.letter = in.readString();
    }

    public static final Creator<WorkerBean> CREATOR = new Creator<WorkerBean>() {
        @Override
        public WorkerBean createFromParcel(Parcel source) {
            return new WorkerBean(source);
        }

        @Override
        public WorkerBean[] newArray(int size) {
            return new WorkerBean[size];
        }
    };
}
