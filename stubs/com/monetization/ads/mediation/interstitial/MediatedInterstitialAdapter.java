// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import java.util.Map;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapter;

/**
 * Abstract interstitial adapter contract; listeners must handle load success and failure, while
 * the other five callbacks default to no-ops.
 */
public abstract class MediatedInterstitialAdapter extends MediatedAdapter {
    public interface MediatedInterstitialAdapterListener {
        void onInterstitialLoaded();
        void onInterstitialFailedToLoad(MediatedAdRequestError error);
        default void onInterstitialShown() {}
        default void onInterstitialDismissed() {}
        default void onInterstitialClicked() {}
        default void onInterstitialLeftApplication() {}
        default void onAdImpression() {}
    }

    public abstract void loadInterstitial(Context context, MediatedInterstitialAdapterListener listener,
                                          Map<String, ? extends Object> localExtras, Map<String, String> serverExtras);
    public abstract boolean isLoaded();
    public abstract void showInterstitial(Activity activity);
    public abstract void onInvalidate();
}
