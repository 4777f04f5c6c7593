// Stand-in for the RudderStack Android SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package com.rudderstack.android.sdk.core

import java.util.concurrent.TimeUnit

class RudderConfig internal constructor(
    val dataPlaneUrl: String?,
    val flushPeriodSeconds: Long,
    val factories: List<RudderIntegration.Factory>,
) {
    class Builder {
        private var dataPlaneUrl: String? = null
        private var flushPeriodSeconds: Long = 0
        private val factories = mutableListOf<RudderIntegration.Factory>()

        /** withDataPlaneUrl */
        fun c(url: String): Builder = apply { dataPlaneUrl = url }

        /** withFactory */
        fun b(factory: RudderIntegration.Factory): Builder = apply { factories += factory }

        fun withFlushPeriodically(period: Long, unit: TimeUnit): Builder = apply { flushPeriodSeconds = unit.toSeconds(period) }

        fun build(): RudderConfig = RudderConfig(dataPlaneUrl, flushPeriodSeconds, factories.toList())
    }
}
