/*
 * Holds one menu entry's id, label and drawable resource id. All three are set only by the
 * constructor and have getters but no setters, so an item never changes after creation.
 */
package com.valtefen.xsoft.x6.entity;

import android.support.annotation.DrawableRes;

/**
 * An entry of the chat's "more" menu.
 */
public class ChatMoreMenuItem {

    private int id;

    private String name;

    @DrawableRes
    private int icon;

    public ChatMoreMenuItem(int id, String name, @DrawableRes int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }
}
