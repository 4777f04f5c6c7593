// Stand-in for Google Analytics' Tracker (see GoogleAnalytics.java): hits are not sent anywhere, since the analytics
// service can't be had here.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker(String trackingId) {
    }

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }

    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAdvertisingIdCollection(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enable) {
    }

    public void setSampleRate(double sampleRate) {
    }
}
