package com.valtefen.xsoft.x6.entity.crm;

import com.google.gson.annotations.Expose;

/**
 * A department of the company's department tree: value is its id, label its name.
 */
public class Children {

    @Expose
    private int value;

    @Expose
    private String label;

    public Children() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
