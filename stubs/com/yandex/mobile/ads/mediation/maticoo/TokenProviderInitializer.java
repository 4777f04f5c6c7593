// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

import kotlin.jvm.functions.Function0;

/** Makes the shared token provider. */
public final class TokenProviderInitializer implements Function0<MaticooTokenProvider> {
    public static final TokenProviderInitializer INSTANCE = new TokenProviderInitializer();

    private TokenProviderInitializer() {}

    @Override
    public MaticooTokenProvider invoke() {
        return new MaticooTokenProvider();
    }
}
