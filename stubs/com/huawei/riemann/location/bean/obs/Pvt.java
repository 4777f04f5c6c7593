// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.riemann.location.bean.obs;

/** A position fix (position, velocity, time). */
public class Pvt {
    private double latitude;
    private double longitude;
    private double altitude;
    private long time;

    public double getLatitude() { return latitude; }
    public void setLatitude(double v) { latitude = v; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double v) { longitude = v; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double v) { altitude = v; }
    public long getTime() { return time; }
    public void setTime(long v) { time = v; }
}
