/*
 * Each field is written through its own setter and has no getter here. A field not yet set stays
 * at zero or null.
 */
package com.velnotor.model;

import android.content.Context;

/**
 * The order being driven, as the server last reported it.
 */
public class OrderInfo {
    private int id;
    /**
     * A long, unlike the int ids beside it.
     */
    private long driverId;
    private int tempId;
    private int state;
    private String customerPhone;
    private String startPosition;
    /**
     * Held as text, unlike the numeric wait and money fields.
     */
    private String mileage;
    private int wait;
    private int waitMoney;
    /**
     * Money amounts are ints, so any fraction has to be dropped or rounded before setting.
     */
    private int drivingMoney;

    public OrderInfo(Context context) {

    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setStartPosition(String startPosition) {
        this.startPosition = startPosition;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }

    public void setWaitMoney(int waitMoney) {
        this.waitMoney = waitMoney;
    }

    public void setDrivingMoney(int drivingMoney) {
        this.drivingMoney = drivingMoney;
    }
}
