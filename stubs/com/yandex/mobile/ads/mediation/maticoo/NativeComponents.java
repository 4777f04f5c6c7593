// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


/** The shared native-ad components (MaticooDependencies.getComponents()): the requester a native load is given. */
public final class NativeComponents {
    public final NativeAdRequester adRequester;

    public NativeComponents(NativeAdRequester adRequester) {
        this.adRequester = adRequester;
    }
}
