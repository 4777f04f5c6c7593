// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.appopenad;

import android.app.Activity;
import android.content.Context;
import java.util.Map;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapter;

/**
 * Abstract app-open adapter contract: subclasses implement load, readiness check, show and
 * invalidate; listeners must handle only load success and failure.
 */
public abstract class MediatedAppOpenAdAdapter extends MediatedAdapter {
    public interface MediatedAppOpenAdAdapterListener {
        void onAppOpenAdLoaded();
        void onAppOpenAdFailedToLoad(MediatedAdRequestError error);
        default void onAppOpenAdShown() {}
        default void onAppOpenAdDismissed() {}
        default void onAppOpenAdClicked() {}
        default void onAdImpression() {}
    }

    public abstract void loadAppOpenAd(Context context, MediatedAppOpenAdAdapterListener listener,
                                       Map<String, ? extends Object> localExtras, Map<String, String> serverExtras);
    public abstract boolean isLoaded();
    public abstract void showAppOpenAd(Activity activity);
    public abstract void onInvalidate();
}
