// Stand-in for the Start.io (StartApp) SDK (not served by any registry): only the members this project calls.
package com.startapp.sdk.ads.nativead;

public interface NativeAdInterface {
    String getTitle();
}
