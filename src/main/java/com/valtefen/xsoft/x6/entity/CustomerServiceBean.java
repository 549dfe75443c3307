/*
 * Gson-mapped holder for a customer-service account's logo, nickname and status; it has only
 * getters, so its values come only from deserialization or reflection.
 */
package com.valtefen.xsoft.x6.entity;

import com.google.gson.annotations.Expose;

/**
 * The customer-service account shown on the "my" page.
 */
public class CustomerServiceBean {

    @Expose
    private String logo;

    @Expose
    private String nick_name;

    @Expose
    private int status;

    public CustomerServiceBean() {
    }

    public String getLogo() {
        return logo;
    }

    public String getNick_name() {
        return nick_name;
    }

    public int getStatus() {
        return status;
    }
}
