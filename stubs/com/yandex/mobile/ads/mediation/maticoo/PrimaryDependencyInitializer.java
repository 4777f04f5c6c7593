// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Makes MaticooDependencies.primaryDependency; what the real one makes is given nowhere and nothing reads it, so it is Unit. */
public final class PrimaryDependencyInitializer implements Function0<Unit> {
    public static final PrimaryDependencyInitializer INSTANCE = new PrimaryDependencyInitializer();

    private PrimaryDependencyInitializer() {}

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
