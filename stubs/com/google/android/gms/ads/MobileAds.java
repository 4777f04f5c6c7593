// Stand-in for Google Mobile Ads (play-services-ads-lite/-api, not served by the registry): only the members this project calls. No ad is ever served.
package com.google.android.gms.ads;

/** No SDK is present: its version is empty. */
public final class MobileAds {
    private MobileAds() {}

    public static String getVersionString() { return ""; }
}
