// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package com.chartboost.sdk.impl;

/** Chartboost's advertising id state. */
public enum k7_2 { TRACKING_ENABLED, TRACKING_LIMITED, TRACKING_UNKNOWN }
