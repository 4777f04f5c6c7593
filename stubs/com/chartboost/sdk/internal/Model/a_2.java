// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package com.chartboost.sdk.internal.Model;

/** Chartboost's impression record. */
public class a_2 {
    private final String location;

    public a_2(String location) { this.location = location; }

    public String getLocation() { return location; }
}
