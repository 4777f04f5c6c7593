// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


/** The app key (for SDK init) and the instance id (the placement a load uses). */
public final class MaticooIdentifiers {
    public final String appKey;
    public final String instanceId;

    public MaticooIdentifiers(String appKey, String instanceId) {
        this.appKey = appKey;
        this.instanceId = instanceId;
    }
}
