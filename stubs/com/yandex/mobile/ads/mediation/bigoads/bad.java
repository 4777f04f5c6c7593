// Stand-in for the Yandex Mobile Ads Bigo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.bigoads;

/** The app-open ad loader; a() runs the load once the SDK is ready. No ad is ever served. */
public class bad {
    public bad() {}

    public static void a(bad loader, a0_2 adData, o_2 config, Object unused) {}
}
