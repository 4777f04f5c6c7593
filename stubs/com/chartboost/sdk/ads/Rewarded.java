// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package com.chartboost.sdk.ads;

public class Rewarded extends Ad {
    public Rewarded(String location, r70.e_2 callback, p70.c_2 mediation) { super(location, callback, mediation); }
}
