// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.base.model;

public final class MediatedAdObject {
    private final Object ad;
    private final MediatedAdObjectInfo info;

    public MediatedAdObject(Object ad, MediatedAdObjectInfo info) { this.ad = ad; this.info = info; }

    public Object getAd() { return ad; }
    public MediatedAdObjectInfo getInfo() { return info; }
}
