/*
 * Each value of a point sits in a private field reached only through its getter and setter pair,
 * so the persistence layer can read and fill it. No setter checks, rounds or converts what it is
 * given.
 */
package com.velnotor.dao;

/**
 * One point the meter records for an order, with the totals at that point; kept by greenDAO
 * (LocationInfoDaoDao) through App.getDaoSession().
 */
public class LocationInfoDao {
    /**
     * Boxed Long, so unlike every other numeric field here it can hold null before a key is set.
     */
    private Long id;
    /**
     * Ties the point to its order; SQLiteManager.deleteAll clears the points of all orders, not
     * just those with one id.
     */
    private String orderId;
    private double latitude;
    private double longitude;
    /**
     * A whole number, unlike the double distances beside it, so a fractional value has to be
     * converted before it is set.
     */
    private int mile;
    private double actual_Dis;
    /**
     * An int, so any fraction of the time unit is dropped by the caller before setting.
     */
    private int actual_Time;
    /**
     * Totals as they stood at this point, not the amount added since the previous point.
     */
    private double distance_total;
    private double money_total;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getMile() {
        return mile;
    }

    public void setMile(int mile) {
        this.mile = mile;
    }

    public double getActual_Dis() {
        return actual_Dis;
    }

    public void setActual_Dis(double actual_Dis) {
        this.actual_Dis = actual_Dis;
    }

    public int getActual_Time() {
        return actual_Time;
    }

    public void setActual_Time(int actual_Time) {
        this.actual_Time = actual_Time;
    }

    public double getDistance_total() {
        return distance_total;
    }

    public void setDistance_total(double distance_total) {
        this.distance_total = distance_total;
    }

    public double getMoney_total() {
        return money_total;
    }

    public void setMoney_total(double money_total) {
        this.money_total = money_total;
    }
}
