// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads.common;

import android.content.Context;

/** Initialization completes at once; nothing is contacted. */
public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, InitializationListener listener) {
        if (listener != null) listener.onInitializationCompleted();
    }

    public static void setUserConsent(boolean consent) {}
    public static void enableLogging(boolean enable) {}
    public static String getLibraryVersion() { return "0.0.0-stand-in"; }
}
