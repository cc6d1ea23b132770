/*
 * Exposes one mutable static string field with the value "lasttime".
 */
package com.velnotor.common;

public class baseContacts {

    public static String LastTime="lasttime";
}
