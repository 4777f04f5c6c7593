// Stand-in for the Yandex Mobile Ads Maticoo mediation adapter internals (not served by any registry): only the members this project calls.
package com.yandex.mobile.ads.mediation.maticoo;


import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The coroutine block the adapters launch in the session scope: runs the SDK init of zmg.kt, which reports to the callback. */
public final class MaticooInitCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MaticooSdkSession session;
    public final FilterQueryComposer callback;
    public final Activity activity;
    public final String appKey;

    public MaticooInitCoroutine(MaticooSdkSession session, FilterQueryComposer callback, Activity activity, String appKey,
            Continuation<?> completion) {
        this.session = session;
        this.callback = callback;
        this.activity = activity;
        this.appKey = appKey;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new zmg(session, callback, activity, appKey).invoke(continuation);
    }
}
