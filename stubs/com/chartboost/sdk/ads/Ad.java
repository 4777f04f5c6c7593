// Stand-in for the Chartboost SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). No ad is ever served.
package com.chartboost.sdk.ads;

import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ShowError;

/** What the ad formats share: c() caches, e() tells whether cached, h() shows. Nothing is ever cached. */
public abstract class Ad {
    protected final String location;
    protected final r70.a_2 callback;
    protected final p70.c_2 mediation;

    Ad(String location, r70.a_2 callback, p70.c_2 mediation) { this.location = location; this.callback = callback; this.mediation = mediation; }

    public String getLocation() { return location; }

    public void c() {
        if (callback != null) callback.onAdLoaded(new s70.a_2(null, this), new CacheError(CacheError.Code.NO_AD_FOUND, null));
    }

    public boolean e() { return false; }

    public void h() {
        if (callback != null) callback.onAdShown(new s70.f_2(null, this), new ShowError(ShowError.Code.NO_AD_FOUND, null));
    }
}
