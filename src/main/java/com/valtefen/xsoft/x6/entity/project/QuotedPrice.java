/*
 * Holds a customer's quote as read from the data: its name, template and total price, plus a
 * budget flag.
 */
package com.valtefen.xsoft.x6.entity.project;

/**
 * The quote of a customer's project; is_budgets is "1" for a budget quote.
 */
public class QuotedPrice {

    private String customerName;

    private String name;

    private String templateName;

    private String totalPrices;

    /**
     * A string, so it must be compared with equals("1") rather than as a number.
     */
    private String is_budgets;

    public QuotedPrice() {
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getName() {
        return name;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTotalPrices() {
        return totalPrices;
    }

    public String getIs_budgets() {
        return is_budgets;
    }
}
