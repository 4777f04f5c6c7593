// Stand-in for the Start.io (StartApp) SDK (not served by any registry): only the members this project calls.
package com.startapp.sdk.ads.nativead;

public interface NativeAdDisplayListener {
    default void adHidden(NativeAdInterface ad) {}
    default void adDisplayed(NativeAdInterface ad) {}
    default void adClicked(NativeAdInterface ad) {}
    default void adNotDisplayed(NativeAdInterface ad) {}
}
