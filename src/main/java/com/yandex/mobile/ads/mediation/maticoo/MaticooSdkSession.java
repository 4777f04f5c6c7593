/*
 * Shared state for the SDK: the scope that init coroutines are launched in, a mutex, and an
 * initialized flag. The flag is seeded from the SDK's current state, so a session created after
 * the SDK has started counts as initialized.
 */
package com.yandex.mobile.ads.mediation.maticoo;

import com.maticoo.sdk.core.MaticooAds;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class MaticooSdkSession {

    public final CoroutineScope scope;

    public final Mutex mutex;

    public final AtomicBoolean initialized;

    public MaticooSdkSession(CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.mutex = MutexKt.Mutex(false);
        this.initialized = new AtomicBoolean(MaticooAds.isInit());
    }
}
