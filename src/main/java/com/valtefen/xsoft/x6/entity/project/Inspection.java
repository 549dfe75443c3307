package com.valtefen.xsoft.x6.entity.project;

/**
 * An inspection of a customer's site; number is the count of problems found.
 */
public class Inspection {

    private String customerName;

    private String typeName;

    private String name;

    private int number;

    public Inspection() {
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
