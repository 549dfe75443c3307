/*
 * Abstract Parcelable base for every entry in the contacts list, giving name, id, logo, child
 * count and a drawable icon. Subclasses without a real value return placeholders such as 0 or
 * null.
 */
package com.valtefen.xsoft.x6.entity.contacts;

import android.os.Parcelable;
import android.support.annotation.DrawableRes;

public abstract class Contacts implements Parcelable {

    public abstract String getName();

    public abstract long getId();

    public abstract String getLogo();

    public abstract int getChildCount();

    @DrawableRes
    public abstract int getIcon();

}
