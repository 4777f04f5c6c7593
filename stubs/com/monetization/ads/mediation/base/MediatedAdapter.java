// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.base;

import com.monetization.ads.mediation.base.model.MediatedAdObject;

/** Common base of the mediated adapters. */
public abstract class MediatedAdapter {
    public MediatedAdObject getAdObject() { return null; }
    public abstract MediatedAdapterInfo getAdapterInfo();
}
