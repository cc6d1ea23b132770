package com.velnotor.bean;

import java.util.List;

/**
 * The branch companies near the driver (NearlyBranch), nearest first, each with the driver's
 * standing in it.
 */
public class ManagementBean {
    private int success;
    private String message;
    private List<ObjectBean> object;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public static class ObjectBean {
        private int id;
        private String branchname;
        private String address;
        /** In km from the driver. */
        private String distance;
        /** 0 the driver may apply, 2 his application is under review, 1 he is a member. */
        private int isCurDriver;

        public int getId() {
            return id;
        }

        public String getBranchname() {
            return branchname;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public int getIsCurDriver() {
            return isCurDriver;
        }

        public void setIsCurDriver(int isCurDriver) {
            this.isCurDriver = isCurDriver;
        }
    }
}
