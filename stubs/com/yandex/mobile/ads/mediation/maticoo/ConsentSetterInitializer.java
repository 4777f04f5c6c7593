// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

import kotlin.jvm.functions.Function0;

/** Makes the shared consent setter. */
public final class ConsentSetterInitializer implements Function0<ConsentSetter> {
    public static final ConsentSetterInitializer INSTANCE = new ConsentSetterInitializer();

    private ConsentSetterInitializer() {}

    @Override
    public ConsentSetter invoke() {
        return new ConsentSetter();
    }
}
