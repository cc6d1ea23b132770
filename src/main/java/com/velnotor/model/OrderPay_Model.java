package com.velnotor.model;

/**
 * One row of the recharge records (充值记录): its title.
 */
public class OrderPay_Model {
    private String title;

    public OrderPay_Model(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
