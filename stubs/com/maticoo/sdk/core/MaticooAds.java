// Stand-in for the Maticoo (zMaticoo) ads SDK (not served by any registry): only the members this project calls. No ad is ever served.
package com.maticoo.sdk.core;

import android.content.Context;

import com.maticoo.sdk.InitConfiguration;

/** Initialisation succeeds at once; nothing is contacted. */
public final class MaticooAds {
    private static volatile boolean init;

    private MaticooAds() {}

    public static void init(Context context, InitConfiguration configuration, InitCallback callback) {
        init = true;
        if (callback != null) callback.onSuccess();
    }

    public static boolean isInit() { return init; }

    public static void setGDPRConsent(boolean consent) {}
}
