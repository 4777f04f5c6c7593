// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.base.model;

public final class MediatedAdObjectInfo {
    private final String adUnitId;

    private MediatedAdObjectInfo(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public static final class Builder {
        private String adUnitId;
        public Builder setAdUnitId(String id) { adUnitId = id; return this; }
        public MediatedAdObjectInfo build() { return new MediatedAdObjectInfo(adUnitId); }
    }
}
