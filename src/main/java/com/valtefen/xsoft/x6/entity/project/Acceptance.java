package com.valtefen.xsoft.x6.entity.project;

/**
 * An acceptance check of a customer's site with its passed and failed item counts.
 */
public class Acceptance {

    private String customerName;

    private String typeName;

    private String name;

    private int qualifiedNum;

    private int unQualifiedNum;

    public Acceptance() {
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

    public int getQualifiedNum() {
        return qualifiedNum;
    }

    public int getUnQualifiedNum() {
        return unQualifiedNum;
    }
}
