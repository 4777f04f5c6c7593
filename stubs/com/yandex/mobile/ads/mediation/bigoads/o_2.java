// Stand-in for the Yandex Mobile Ads Bigo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.bigoads;

/** The mediation config an app-open load is started with. */
public class o_2 {
    public o_2() {}
}
