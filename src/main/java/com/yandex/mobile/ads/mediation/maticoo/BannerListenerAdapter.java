/*
 * Forwards banner load outcomes from a ConditionBuilder callback to the mediation banner listener:
 * a successful load hands over the banner view kept by the holder, and a failure passes the
 * mediation error through unchanged.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.monetization.ads.mediation.banner.MediatedBannerAdapter;
import com.monetization.ads.mediation.base.MediatedAdRequestError;

public final class BannerListenerAdapter implements ConditionBuilder {

    public final MediatedBannerAdapter.MediatedBannerAdapterListener listener;

    public final BannerAdHolder bannerAdHolder;

    public BannerListenerAdapter(BannerAdHolder bannerAdHolder, MediatedBannerAdapter.MediatedBannerAdapterListener mediatedBannerAdapterListener) {
        this.bannerAdHolder = bannerAdHolder;
        this.listener = mediatedBannerAdapterListener;
    }

    @Override
    public final void onLoaded(String placementId) {
        // The cast requires the holder to be a MaticooBannerAdHolder; any other holder type throws
        // ClassCastException here.
        this.listener.onAdLoaded(((MaticooBannerAdHolder) this.bannerAdHolder).bannerView);
    }

    @Override
    public final void onFailedToLoad(String placementId, MediatedAdRequestError error) {
        this.listener.onAdFailedToLoad(error);
    }
}
