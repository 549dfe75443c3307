/*
 * Holds a customer's contract as read from the data: its name, type and final amount, all as
 * received.
 */
package com.valtefen.xsoft.x6.entity.project;

/**
 * The contract of a customer's project.
 */
public class Contract {

    private String customerName;

    private String name;

    private String type;

    /**
     * Kept as text, so no rounding or number formatting happens in this class.
     */
    private String finalAmount;

    public Contract() {
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getFinalAmount() {
        return finalAmount;
    }
}
