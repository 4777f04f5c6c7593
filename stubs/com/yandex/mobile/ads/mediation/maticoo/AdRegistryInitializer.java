// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

import kotlin.jvm.functions.Function0;

/** Makes the shared ad registry. */
public final class AdRegistryInitializer implements Function0<EditErrorBalloonKt> {
    public static final AdRegistryInitializer INSTANCE = new AdRegistryInitializer();

    private AdRegistryInitializer() {}

    @Override
    public EditErrorBalloonKt invoke() {
        return new EditErrorBalloonKt();
    }
}
