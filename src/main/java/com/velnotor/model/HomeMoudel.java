package com.velnotor.model;

import java.util.List;

/**
 * The home screen's scrolling notices, as HOME_LoadScrollTxt answers them: recent orders, each with
 * its driver's phone and fare; isme is 1 for the driver's own.
 */
public class HomeMoudel {
    private int success;
    private List<ObjectBean> object;

    public int getSuccess() {
        return success;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {
        private String driverPhone;
        private double drivingMoney;
        private int isme;

        public String getDriverPhone() {
            return driverPhone;
        }

        public double getDrivingMoney() {
            return drivingMoney;
        }

        public int getIsme() {
            return isme;
        }
    }
}
