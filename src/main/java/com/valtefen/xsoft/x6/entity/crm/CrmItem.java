/*
 * Describes one launchable item: a display name, an icon resource id, the Intent to start, and an
 * optional permission, request code, layout, summary, path, target class and score. Each
 * constructor sets a different subset, so unset fields keep Java defaults, null or 0. The class
 * carries no Gson annotations and is built in code. It is Parcelable so whole lists of items can
 * be handed between components.
 */
package com.valtefen.xsoft.x6.entity.crm;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class CrmItem implements Parcelable {
    //0: 默认，1：客户相关的，比如电话，微信等
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CUSTOMER_RELATED = 1;

    private String name;
    private int icon;
    private Class<?> clazz;
    private Intent intent;
    private String permission;//权限标识
    private String path;
    private String summary;//摘要
    private int requestCode;
    private int layout;

    private String score;//对应左侧的绩效分

    /**
     * Passing a permission string as the fourth argument selects this overload, and requestCode
     * stays 0. The int overload below sets requestCode instead and leaves permission null.
     */
    public CrmItem(String name, int icon, Intent intent, String permission) {
        this.name = name;
        this.icon = icon;
        this.intent = intent;
        this.permission = permission;
    }

    public CrmItem(String name, int icon, Intent intent, int requestCode) {
        this.name = name;
        this.icon = icon;
        this.intent = intent;
        this.requestCode = requestCode;
    }
    /**
     * Works like the four-argument permission constructor but also sets score. path, summary,
     * layout and clazz stay unset in all four of these constructors.
     */
    public CrmItem(String name, int icon, Intent intent, String permission,String score) {
        this.name = name;
        this.icon = icon;
        this.intent = intent;
        this.permission = permission;
        this.score=score;
    }

    public CrmItem(String name, int icon, Intent intent, int requestCode,String score) {
        this.name = name;
        this.icon = icon;
        this.intent = intent;
        this.requestCode = requestCode;
        this.score=score;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public CrmItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.icon);
        dest.writeSerializable(this.clazz);
        dest.writeParcelable(this.intent, flags);
        dest.writeString(this.permission);
        dest.writeString(this.path);
        dest.writeString(this.summary);
        dest.writeInt(this.requestCode);
        dest.writeInt(this.layout);
        dest.writeString(this.score);
    }

    protected CrmItem(Parcel in) {
        this.name = in.readString();
        this.icon = in.readInt();
        // readSerializable returns Object, hence the cast. A null clazz is written as null and
        // reads back as null.
        this.clazz = (Class<?>) in.readSerializable();
        // Intent's class loader is passed so that the nested Intent can be instantiated when it is
        // unparcelled.
        this.intent = in.readParcelable(Intent.class.getClassLoader());
        this.permission = in.readString();
        this.path = in.readString();
        this.summary = in.readString();
        this.requestCode = in.readInt();
        this.layout = in.readInt();
        this.score=in.readString();
    }

    public static final Creator<CrmItem> CREATOR = new Creator<CrmItem>() {
        @Override
        public CrmItem createFromParcel(Parcel source) {
            return new CrmItem(source);
        }

        @Override
        public CrmItem[] newArray(int size) {
            return new CrmItem[size];
        }
    };
}
