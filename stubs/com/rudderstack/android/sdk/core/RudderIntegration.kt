// Stand-in for the RudderStack Android SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package com.rudderstack.android.sdk.core

/** A device-mode destination that receives every event. */
abstract class RudderIntegration<T> {
    interface Factory {
        fun create(settings: Any?, client: RudderClient, config: RudderConfig): RudderIntegration<*>?
        fun key(): String
    }

    abstract fun dump(event: RudderMessage?)

    open fun reset() {}

    open fun flush() {}

    open fun getUnderlyingInstance(): T? = null
}
