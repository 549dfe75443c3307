/*
 * Holds a customer's design stage as read from the data: the design's name and its style.
 */
package com.valtefen.xsoft.x6.entity.project;

/**
 * The design stage of a customer's project.
 */
public class Design {

    private String customerName;

    private String designName;

    private String style;

    public Design() {
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDesignName() {
        return designName;
    }

    public String getStyle() {
        return style;
    }
}
