package com.velnotor.model;

/**
 * The version check's reply as Gson reads it: success 0 with the newer version in object
 * (versionNo, content, isCoerce, appPath, size), 1 when the app is up to date.
 */
public class ReturnMobileUpdate {

    private int success;
    private Object object;

    public int getSuccess() {
        return success;
    }

    public Object getObject() {
        return object;
    }
}
