package com.velnotor.bean;

/**
 * One branch company (Companly_Detail): its name, address, service phone, how many drivers and
 * orders it has, what it asks of an applicant, and, with priceType "1", its paid membership.
 */
public class CompanyDetailBean {
    private int success;
    private String message;
    private ObjectBean object;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private String branchname;
        private String address;
        private String phone;
        private int driverCount;
        private int billCount;
        /** 加入条件 */
        private String inCondition;
        /** "1": the company's drivers pay for membership. */
        private String priceType;
        private String numberPrice;
        /** 会员条件, shown before becoming a member. */
        private String selfCondition;

        public String getBranchname() {
            return branchname;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public int getDriverCount() {
            return driverCount;
        }

        public int getBillCount() {
            return billCount;
        }

        public String getInCondition() {
            return inCondition;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getNumberPrice() {
            return numberPrice;
        }

        public String getSelfCondition() {
            return selfCondition;
        }
    }
}
