package com.valtefen.xsoft.x6.entity;

import com.google.gson.annotations.Expose;

/**
 * A device the account has logged in on.
 */
public class DeviceInfo {

    @Expose
    private long id;

    @Expose
    private String os;

    public DeviceInfo() {
    }

    public long getId() {
        return id;
    }

    public String getOs() {
        return os;
    }
}
