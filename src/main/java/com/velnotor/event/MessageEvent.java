package com.velnotor.event;

/**
 * Posted on EventBus between screens: the message names what happened, the description adds to it.
 */
public class MessageEvent {
    private String message;
    private String desc;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
