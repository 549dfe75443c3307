package com.valtefen.xsoft.x6.entity;

import android.support.annotation.DrawableRes;

/**
 * An entry of the share sheet: where to share (type), its icon and its title.
 */
public class ShareDailogBean {

    @DrawableRes
    private int drawableId;

    private int type;

    private String title;

    public ShareDailogBean() {
    }

    @DrawableRes
    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(@DrawableRes int drawableId) {
        this.drawableId = drawableId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
