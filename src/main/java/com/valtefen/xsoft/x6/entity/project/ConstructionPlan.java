/*
 * Holds a customer's construction plan as read from the data: planned and actual start and end
 * dates kept as unparsed strings, a status code and a count of days over.
 */
package com.valtefen.xsoft.x6.entity.project;

/**
 * The construction plan of a customer's project. status: 0 not started, 1 started, other completed.
 */
public class ConstructionPlan {

    private String customerName;

    /**
     * Dates stay plain strings here; any parsing or comparison happens in the code that shows
     * them.
     */
    private String planStartDate;

    private String planEndDate;

    private String startDate;

    private String endDate;

    /**
     * Any value other than 0 or 1 counts as completed.
     */
    private int status;

    private int overDays;

    public ConstructionPlan() {
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getPlanStartDate() {
        return planStartDate;
    }

    public String getPlanEndDate() {
        return planEndDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getStatus() {
        return status;
    }

    public int getOverDays() {
        return overDays;
    }
}
