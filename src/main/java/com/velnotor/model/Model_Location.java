/*
 * The constructor takes a fix's latitude, longitude and accuracy radius. The setters update the
 * same object in place for a later fix.
 */
package com.velnotor.model;

/**
 * The last accepted location fix.
 */
public class Model_Location {
    private double latitude;
    private double logitude;
    /**
     * A float, unlike the double coordinates.
     */
    private float radius;

    public Model_Location(double latitude, double logitude, float radius) {
        this.latitude = latitude;
        this.logitude = logitude;
        this.radius = radius;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLogitude(double logitude) {
        this.logitude = logitude;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
