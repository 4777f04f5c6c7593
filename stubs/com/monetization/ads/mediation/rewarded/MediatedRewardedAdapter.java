// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.rewarded;

import android.app.Activity;
import android.content.Context;
import java.util.Map;

import com.monetization.ads.mediation.base.MediatedAdapter;

public abstract class MediatedRewardedAdapter extends MediatedAdapter {
    public abstract void loadRewardedAd(Context context, MediatedRewardedAdapterListener listener,
                                        Map<String, ? extends Object> localExtras, Map<String, String> serverExtras);
    public abstract boolean isLoaded();
    public abstract void showRewardedAd(Activity activity);
    public abstract void onInvalidate();
}
