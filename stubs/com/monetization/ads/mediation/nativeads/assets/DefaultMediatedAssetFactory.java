// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.nativeads.assets;

import android.content.Context;

/** Makes the default text assets an adapter falls back to. */
public final class DefaultMediatedAssetFactory {
    private final Context context;

    public DefaultMediatedAssetFactory(Context context) { this.context = context; }

    /** The form Kotlin callers compiled with default arguments use: (context, unused, unused, mask, marker). */
    public DefaultMediatedAssetFactory(Context context, Object unused1, Object unused2, int mask, Object marker) { this.context = context; }

    public String makeDefaultSponsored() { return "Ad"; }
}
