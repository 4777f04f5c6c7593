// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

import kotlin.jvm.functions.Function0;

/** Makes the shared native components. */
public final class ComponentsInitializer implements Function0<NativeComponents> {
    public static final ComponentsInitializer INSTANCE = new ComponentsInitializer();

    private ComponentsInitializer() {}

    @Override
    public NativeComponents invoke() {
        return new NativeComponents(new NativeAdRequester());
    }
}
