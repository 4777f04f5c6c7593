// Stand-in for the Yandex Mobile Ads mediation adapter API, com.monetization.ads.mediation (not served by any registry): only the members this project calls.
package com.monetization.ads.mediation.banner;

import android.content.Context;
import android.view.View;
import java.util.Map;

import com.monetization.ads.mediation.base.MediatedAdRequestError;
import com.monetization.ads.mediation.base.MediatedAdapter;

public abstract class MediatedBannerAdapter extends MediatedAdapter {
    public interface MediatedBannerAdapterListener {
        void onAdLoaded(View view);
        void onAdFailedToLoad(MediatedAdRequestError error);
        default void onAdClicked() {}
        default void onAdLeftApplication() {}
        default void onAdImpression() {}
        default void onReturnedToApplication() {}
    }

    public abstract void loadBanner(Context context, MediatedBannerAdapterListener listener,
                                    Map<String, ? extends Object> localExtras, Map<String, String> serverExtras);
    public abstract void onInvalidate();
}
