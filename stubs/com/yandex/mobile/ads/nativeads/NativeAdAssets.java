// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdAssets {
    String getAge();
    String getBody();
    String getCallToAction();
    String getDomain();
    String getSponsored();
    String getTitle();
    String getWarning();
}
