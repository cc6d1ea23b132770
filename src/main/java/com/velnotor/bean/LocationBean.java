package com.velnotor.bean;

import java.util.List;

/**
 * What the meter keeps in the app's preferences (ShareUtil) while an order runs: the points it
 * passed (local) and, apart, the running totals (MeterInfoBean), so a restarted meter goes on.
 */
public class LocationBean {
    private List<LocalBean> local;

    public List<LocalBean> getLocal() {
        return local;
    }

    public void setLocal(List<LocalBean> local) {
        this.local = local;
    }

    /**
     * One point the meter passed and the metres driven from the point before; sent with the
     * finished order as its track.
     */
    public static class LocalBean {
        private double latitude;
        private double longitude;
        private int mile;

        public LocalBean setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public LocalBean setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public LocalBean setMile(int mile) {
            this.mile = mile;
            return this;
        }
    }

    /**
     * The meter's running totals and the destination, as Meter_Aty saves and restores them.
     */
    public static class MeterInfoBean {
        private double actual_Dis;
        private int actual_Time;
        private int correct_Mileage;
        private int correct_Time;
        private double money_total;
        private double distance_total;
        private int corretion_ver;
        private int correction_hori;
        private double end_latitude;
        private double end_longitude;
        private String end_addrName;

        public MeterInfoBean(double actual_Dis, int actual_Time, int correct_Mileage, int correct_Time,
                             double money_total, double distance_total, int corretion_ver, int correction_hori,
                             double end_latitude, double end_longitude, String end_addrName) {
            this.actual_Dis = actual_Dis;
            this.actual_Time = actual_Time;
            this.correct_Mileage = correct_Mileage;
            this.correct_Time = correct_Time;
            this.money_total = money_total;
            this.distance_total = distance_total;
            this.corretion_ver = corretion_ver;
            this.correction_hori = correction_hori;
            this.end_latitude = end_latitude;
            this.end_longitude = end_longitude;
            this.end_addrName = end_addrName;
        }

        public double getActual_Dis() {
            return actual_Dis;
        }

        public int getActual_Time() {
            return actual_Time;
        }

        public int getCorrect_Mileage() {
            return correct_Mileage;
        }

        public int getCorrect_Time() {
            return correct_Time;
        }

        public double getMoney_total() {
            return money_total;
        }

        public double getDistance_total() {
            return distance_total;
        }

        public int getCorretion_ver() {
            return corretion_ver;
        }

        public int getCorrection_hori() {
            return correction_hori;
        }

        public double getEnd_latitude() {
            return end_latitude;
        }

        public double getEnd_longitude() {
            return end_longitude;
        }

        public String getEnd_addrName() {
            return end_addrName;
        }
    }
}
