package com.velnotor.model;

import java.io.Serializable;

/**
 * A dispatched order as the handshake announces it. time is the countdown left in ms for an order
 * shown at once, or the deadline in ms for one announced in the background.
 */
public class NewOrder implements Serializable {
    private String id = "";
    private String addr;
    private String distance;
    private long time;
    private String customerName;
    private String customerGender;
    private String customerPhone;
    private String customerPic;
    private String dispBranch;
    private String flag;

    public NewOrder(String addr, String distance, long time) {
        this.addr = addr;
        this.distance = distance;
        this.time = time;
    }

    public NewOrder(String id, String addr, String distance, long time, String customerName, String customerGender,
                    String customerPhone, String customerPic, String dispBranch, String flag) {
        this(addr, distance, time);
        this.id = id;
        this.customerName = customerName;
        this.customerGender = customerGender;
        this.customerPhone = customerPhone;
        this.customerPic = customerPic;
        this.dispBranch = dispBranch;
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public String getAddr() {
        return addr;
    }

    public String getDistance() {
        return distance;
    }

    public long getTime() {
        return time;
    }
}
