// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

import kotlin.jvm.functions.Function0;

/** Makes the shared adapter provider. */
public final class AdapterProviderInitializer implements Function0<MaticooAdapterProvider> {
    public static final AdapterProviderInitializer INSTANCE = new AdapterProviderInitializer();

    private AdapterProviderInitializer() {}

    @Override
    public MaticooAdapterProvider invoke() {
        return new MaticooAdapterProvider();
    }
}
