/*
 * Maps the JSON response to a template request. It is an envelope with a success code, a message,
 * a nested payload object and two untyped extras. The payload holds one PriceTempBean header and a
 * list of ChildListBean rows. Every class has only getters and setters, with no checks or logic.
 * Field names and Java types have to match the JSON keys and value kinds, or a name-based mapper
 * leaves the fields at their defaults.
 */
package com.velnotor.model;

import java.util.List;

/**
 * 获取模板
 */
public class TemplateBean {


    /**
     * success : 1
     * message : 操作成功
     * object : {"priceTemp":{"id":1,"isUses":0,"freeTimes":3,"driverId":1102,"tempName":"模板1","priceTimes":"2","branchId":1,"calTimes":"2","applystate":"1","auditstate":"2"},"childList":[{"id":1,"tempId":1,"startTime":"10","endTime":"100","startDis":10,"startPrice":10000,"addDis":100,"addPrice":"10000"}]}
     * flag : null
     * object1 : null
     */

    private int success;
    /**
     * Free text as returned. Nothing here interprets it.
     */
    private String message;
    /**
     * The payload. It is null when the response leaves it out, so check it before calling
     * getPriceTemp or getChildList.
     */
    private ObjectBean object;
    /**
     * flag and object1 are typed Object because the sample shows only null. Whatever the parser
     * produces is kept as it is and must be cast by the caller.
     */
    private Object flag;
    private Object object1;

    /**
     * The sample pairs 1 with a success message. No value is interpreted in this class.
     */
    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public Object getFlag() {
        return flag;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
    }

    public Object getObject1() {
        return object1;
    }

    public void setObject1(Object object1) {
        this.object1 = object1;
    }

    /**
     * Static nested, so it can be created without a TemplateBean instance. The same holds for the
     * two classes inside it.
     */
    public static class ObjectBean {
        /**
         * priceTemp : {"id":1,"isUses":0,"freeTimes":3,"driverId":1102,"tempName":"模板1","priceTimes":"2","branchId":1,"calTimes":"2","applystate":"1","auditstate":"2"}
         * childList : [{"id":1,"tempId":1,"startTime":"10","endTime":"100","startDis":10,"startPrice":10000,"addDis":100,"addPrice":"10000"}]
         */

        private PriceTempBean priceTemp;
        /**
         * The setter stores the given list reference and the getter returns it. Changes made
         * through either are visible to both. It is null if absent.
         */
        private List<ChildListBean> childList;

        public PriceTempBean getPriceTemp() {
            return priceTemp;
        }

        public void setPriceTemp(PriceTempBean priceTemp) {
            this.priceTemp = priceTemp;
        }

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        /**
         * The header of one price template. Only the first ten fields appear in the sample. The
         * eight Object fields stay null unless the response also sends those keys.
         */
        public static class PriceTempBean {
            /**
             * id : 1
             * isUses : 0
             * freeTimes : 3
             * driverId : 1102
             * tempName : 模板1
             * priceTimes : 2
             * branchId : 1
             * calTimes : 2
             * applystate : 1
             * auditstate : 2
             */

            private int id;
            /**
             * isUses, freeTimes, driverId and branchId are ints. priceTimes, calTimes, applystate
             * and auditstate are Strings even though they hold digits such as "2", so compare them
             * with equals("2") or parse them, not with ==.
             */
            private int isUses;
            private int freeTimes;
            private int driverId;
            private String tempName;
            private String priceTimes;
            private int branchId;
            private String calTimes;
            private String applystate;
            private String auditstate;
            /**
             * Untyped fields. A caller must check the runtime type before casting, since the
             * parser decides what object lands here.
             */
            private Object branchname;
            private Object pName;
            private Object cName;
            private Object isUsesName;
            private Object aduitName;
            private Object audit;
            private Object province;
            private Object city;

            public Object getAduitName() {
                return aduitName;
            }

            public void setAduitName(Object aduitName) {
                this.aduitName = aduitName;
            }

            public Object getAudit() {
                return audit;
            }

            public void setAudit(Object audit) {
                this.audit = audit;
            }

            public Object getProvince() {
                return province;
            }

            public void setProvince(Object province) {
                this.province = province;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsUses() {
                return isUses;
            }

            public void setIsUses(int isUses) {
                this.isUses = isUses;
            }

            public int getFreeTimes() {
                return freeTimes;
            }

            public void setFreeTimes(int freeTimes) {
                this.freeTimes = freeTimes;
            }

            public int getDriverId() {
                return driverId;
            }

            public void setDriverId(int driverId) {
                this.driverId = driverId;
            }

            public String getTempName() {
                return tempName;
            }

            public void setTempName(String tempName) {
                this.tempName = tempName;
            }

            public String getPriceTimes() {
                return priceTimes;
            }

            public void setPriceTimes(String priceTimes) {
                this.priceTimes = priceTimes;
            }

            public int getBranchId() {
                return branchId;
            }

            public void setBranchId(int branchId) {
                this.branchId = branchId;
            }

            public String getCalTimes() {
                return calTimes;
            }

            public void setCalTimes(String calTimes) {
                this.calTimes = calTimes;
            }

            public String getApplystate() {
                return applystate;
            }

            public void setApplystate(String applystate) {
                this.applystate = applystate;
            }

            public String getAuditstate() {
                return auditstate;
            }

            public void setAuditstate(String auditstate) {
                this.auditstate = auditstate;
            }

            public Object getBranchname() {
                return branchname;
            }

            public void setBranchname(Object branchname) {
                this.branchname = branchname;
            }

            public Object getPName() {
                return pName;
            }

            public void setPName(Object pName) {
                this.pName = pName;
            }

            public Object getCName() {
                return cName;
            }

            public void setCName(Object cName) {
                this.cName = cName;
            }

            public Object getIsUsesName() {
                return isUsesName;
            }

            public void setIsUsesName(Object isUsesName) {
                this.isUsesName = isUsesName;
            }
        }

        /**
         * One row of childList. As with the other beans, absent int keys read as 0 and absent
         * String keys read as null.
         */
        public static class ChildListBean {
            /**
             * id : 1
             * tempId : 1
             * startTime : 10
             * endTime : 100
             * startDis : 10
             * startPrice : 10000
             * addDis : 100
             * addPrice : 10000
             */

            private int id;
            /**
             * In the sample, tempId 1 equals the priceTemp id 1. Nothing in these classes checks
             * that link.
             */
            private int tempId;
            /**
             * startTime and endTime are Strings such as "10" and "100". Compared as strings, "100"
             * sorts before "20", so parse them before comparing.
             */
            private String startTime;
            private String endTime;
            /**
             * startDis and addDis are ints, unlike the String times above.
             */
            private int startDis;
            /**
             * startPrice is an int but addPrice is a String. Integer.parseInt("10000") gives
             * 10000, the same as the sample startPrice. parseInt throws NumberFormatException on
             * null or non-digit text.
             */
            private int startPrice;
            private int addDis;
            private String addPrice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTempId() {
                return tempId;
            }

            public void setTempId(int tempId) {
                this.tempId = tempId;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getStartDis() {
                return startDis;
            }

            public void setStartDis(int startDis) {
                this.startDis = startDis;
            }

            public int getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(int startPrice) {
                this.startPrice = startPrice;
            }

            public int getAddDis() {
                return addDis;
            }

            public void setAddDis(int addDis) {
                this.addDis = addDis;
            }

            public String getAddPrice() {
                return addPrice;
            }

            /**
             * Like every setter here it stores the value unchecked, so empty or negative values
             * pass through.
             */
            public void setAddPrice(String addPrice) {
                this.addPrice = addPrice;
            }
        }
    }
}
