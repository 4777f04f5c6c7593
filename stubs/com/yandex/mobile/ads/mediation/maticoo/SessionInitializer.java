// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;

/** Makes the one shared SDK session, on the main-thread scope (the SDK init needs the Activity). */
public final class SessionInitializer implements Function0<MaticooSdkSession> {
    public static final SessionInitializer INSTANCE = new SessionInitializer();

    private SessionInitializer() {}

    @Override
    public MaticooSdkSession invoke() {
        return new MaticooSdkSession(CoroutineScopeKt.MainScope());
    }
}
