package com.velnotor.model;

/**
 * The backend's plain reply as Gson reads it: success 1 when done, 0 with the reason in message.
 */
public class ReturnMobile {

    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
