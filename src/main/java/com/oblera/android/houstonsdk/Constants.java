/*
 * Holds one shared string constant, named as the tag for logging.
 */
package com.oblera.android.houstonsdk;

public class Constants {
    public static final String LOG_TAG = "HoustonSDK";
}
