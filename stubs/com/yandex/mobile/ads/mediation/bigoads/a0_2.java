// Stand-in for the Yandex Mobile Ads Bigo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.bigoads;

/** The ad request data an app-open load is started with. */
public class a0_2 {
    public a0_2() {}
}
