// Stand-in for the Yandex Mobile Ads Chartboost mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.chartboost;

/** The app id, app signature and (optional) location parsed from the server parameters. */
public final class AdIdentifiers {
    public final String appId;
    public final String appSignature;
    public final String location;

    public AdIdentifiers(String appId, String appSignature, String location) {
        this.appId = appId;
        this.appSignature = appSignature;
        this.location = location;
    }
}
