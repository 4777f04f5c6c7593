// Stand-in for the Yandex Mobile Ads Chartboost mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.chartboost;

/** The mediation type and adapter version the loaders hand to Chartboost with each ad. */
public final class ConfigProvider {
    public final String mediationType;
    public final String adapterVersion;

    public ConfigProvider(String mediationType, String adapterVersion) {
        this.mediationType = mediationType;
        this.adapterVersion = adapterVersion;
    }
}
