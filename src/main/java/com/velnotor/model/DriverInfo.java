/*
 * Mutable holder for a driver's profile and wallet data. Every method is a plain getter or setter
 * with no checks or conversion. Values go in through the four-argument constructor or the setters,
 * and are read back unchanged.
 */
package com.velnotor.model;

import android.content.Context;

public class DriverInfo {
    /**
     * The first seven fields are package-private, so code in this package can assign them directly
     * without the setters. The last four are private.
     */
    String driverPic;
    String driverName;
    double driverBalance; //钱包余额
    String driverContact; //司机联系方式
    int integral; //总积分
    int numberDays; //回程天数
    double dayMoney; //回程每天金额
    /**
     * These four private fields have no constructor parameter. They stay 0 or null until their
     * setters run.
     */
    private int branchType;//办点类型
    private int branchNumberDays;//办点天数
    private int insurance;//保险
    /**
     * Stored as a String, unlike the numeric balance and day amount. Callers must parse it
     * themselves.
     */
    private String numberPrice;//保险金额

    /**
     * The Context argument is not used. Every field keeps its Java default: null for strings and 0
     * for numbers.
     */
    public DriverInfo(Context context) {

    }

    /**
     * Sets only picture, name, balance and contact. integral, numberDays, dayMoney and the branch
     * and insurance fields stay 0 or null.
     */
    public DriverInfo(String driverPic, String driverName, double driverBalance, String driverContact) {
        this.driverPic = driverPic;
        this.driverName = driverName;
        this.driverBalance = driverBalance;
        this.driverContact = driverContact;
    }

    public String getDriverPic() {
        return driverPic;
    }

    public void setDriverPic(String driverPic) {
        this.driverPic = driverPic;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public double getDriverBalance() {
        return driverBalance;
    }

    /**
     * No range check, so a negative balance is stored as given.
     */
    public void setDriverBalance(double driverBalance) {
        this.driverBalance = driverBalance;
    }

    public String getDriverContact() {
        return driverContact;
    }

    public void setDriverContact(String driverContact) {
        this.driverContact = driverContact;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getNumberDays() {
        return numberDays;
    }

    public void setNumberDays(int numberDays) {
        this.numberDays = numberDays;
    }

    public double getDayMoney() {
        return dayMoney;
    }

    public void setDayMoney(double dayMoney) {
        this.dayMoney = dayMoney;
    }

    public int getBranchType() {
        return branchType;
    }

    public void setBranchType(int branchType) {
        this.branchType = branchType;
    }

    public int getBranchNumberDays() {
        return branchNumberDays;
    }

    public void setBranchNumberDays(int branchNumberDays) {
        this.branchNumberDays = branchNumberDays;
    }

    public int getInsurance() {
        return insurance;
    }

    public void setInsurance(int insurance) {
        this.insurance = insurance;
    }

    public String getNumberPrice() {
        return numberPrice;
    }

    public void setNumberPrice(String numberPrice) {
        this.numberPrice = numberPrice;
    }

}
