// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.base;

/**
 * Adapter description built through the nested Builder; any field never set stays null.
 */
public final class MediatedAdapterInfo {
    private final String adapterVersion;
    private final String networkName;
    private final String networkSdkVersion;

    private MediatedAdapterInfo(Builder b) { adapterVersion = b.adapterVersion; networkName = b.networkName; networkSdkVersion = b.networkSdkVersion; }

    public String getAdapterVersion() { return adapterVersion; }
    public String getNetworkName() { return networkName; }
    public String getNetworkSdkVersion() { return networkSdkVersion; }

    public static final class Builder {
        private String adapterVersion, networkName, networkSdkVersion;
        public Builder setAdapterVersion(String v) { adapterVersion = v; return this; }
        public Builder setNetworkName(String v) { networkName = v; return this; }
        public Builder setNetworkSdkVersion(String v) { networkSdkVersion = v; return this; }
        public MediatedAdapterInfo build() { return new MediatedAdapterInfo(this); }
    }
}
