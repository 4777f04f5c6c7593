// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.nativeads;

import android.content.Context;
import java.util.Map;

import com.monetization.ads.mediation.base.MediatedAdapter;

public abstract class MediatedNativeAdapter extends MediatedAdapter {
    public abstract void loadAd(Context context, MediatedNativeAdapterListener listener,
                                Map<String, ? extends Object> localExtras, Map<String, String> serverExtras);
}
