// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener;

import java.util.Map;

/** The bidder token loader: the Maticoo SDK stand-in has no bid token, so every load fails. */
public final class BoundingBoxSource {
    public final BidderTokenRequestFactory requestFactory;

    public BoundingBoxSource(BidderTokenRequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }

    public void load(Map<String, String> localExtras, MediatedBidderTokenLoadListener listener) {
        listener.onBidderTokenFailedToLoad("No bidder token: stand-in SDK");
    }
}
