package com.valtefen.xsoft.x6.entity.project;

/**
 * The measuring stage of a customer's project: area, house type and the date it was done.
 */
public class Measure {

    private String customerName;

    private String actualArea;

    private String houseType;

    private String completeDate;

    public Measure() {
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getActualArea() {
        return actualArea;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getCompleteDate() {
        return completeDate;
    }
}
