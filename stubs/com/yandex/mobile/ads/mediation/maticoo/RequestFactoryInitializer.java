// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

import kotlin.jvm.functions.Function0;

/** Makes the shared bidder token request factory. */
public final class RequestFactoryInitializer implements Function0<BidderTokenRequestFactory> {
    public static final RequestFactoryInitializer INSTANCE = new RequestFactoryInitializer();

    private RequestFactoryInitializer() {}

    @Override
    public BidderTokenRequestFactory invoke() {
        return new BidderTokenRequestFactory();
    }
}
