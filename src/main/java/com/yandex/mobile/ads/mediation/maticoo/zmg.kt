/*
 * Starts Maticoo SDK setup for a session and reports the outcome to a listener. The readiness
 * check and the init call both run under the session mutex, so callers go through them one at a
 * time. The lock covers the init call itself, not any callback delivered later through the
 * adapter.
 */
package com.yandex.mobile.ads.mediation.maticoo

import android.app.Activity
import com.maticoo.sdk.InitConfiguration
import com.maticoo.sdk.core.MaticooAds
import kotlinx.coroutines.sync.withLock

/**
 * Initializes the MaticooAds SDK under a shared holder Mutex and delivers the result through [h].
 */
internal class zmg(
    private val g: MaticooSdkSession,
    private val h: FilterQueryComposer,
    private val i: Activity,
    private val j: String
) {
    suspend fun invoke() {
        g.mutex.withLock {
            if (g.initialized.get() || MaticooAds.isInit()) {
                // Sets the session flag when only the SDK reports setup, so later calls skip the
                // SDK query.
                g.initialized.compareAndSet(false, true)
                h.onSuccess()
                return@withLock
            }

            MaticooAds.init(
                i,
                InitConfiguration.Builder().appKey(j).logEnable(true).build(),
                InitCallbackAdapter(g, h)
            )
        }
    }
}
