package com.oblera.shared.events.schema.objects;

import java.util.List;

/**
 * Object of type “GeoCoordinates“: A geolocated place.
 */
@SuppressWarnings("unused")
public class GeoCoordinates extends Location {

    /**
     * The enum Method.
     */
    public enum Method {
        /**
         * WIFI Method.
         */
        Wifi,
        /**
         * Cell Method.
         */
        Cell,
        /**
         * GPS Method.
         */
        GPS,
        /**
         * Beacon Method.
         */
        Beacon,
        /**
         * Other Method.
         */
        Other,
    }

    /**
     * The elevation.
     */
    public String elevation;

    /**
     * The latitude.
     */
    public String latitude;

    /**
     * The longitude.
     */
    public String longitude;

    /**
     * The accuracy.
     */
    public String accuracy;

    /**
     * The timestamp, as a number, of when the position was logged.
     */
    public Long timestamp;

    /**
     * List of methods used to gather the GeoCoordinates.
     */
    public List<Method> method;
}
