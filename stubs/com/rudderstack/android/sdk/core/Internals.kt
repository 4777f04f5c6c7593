// Stand-in for the RudderStack Android SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package com.rudderstack.android.sdk.core

import android.util.Log

/** The SDK's logger. */
object h0_2 {
    /** logError */
    @JvmStatic
    fun c(throwable: Throwable) { Log.e("RudderSDK", throwable.message, throwable) }

    /** logWarn */
    @JvmStatic
    fun h(message: String) { Log.w("RudderSDK", message) }
}

/** Server config as the consent filter sees it. */
class x_2 {
    /** Destinations left out of cloud-mode delivery. */
    class a_2(val disabledDestinations: List<String>)

    var consentFilter: a_2? = null
        private set

    fun k(filter: a_2) { consentFilter = filter }
}

/** The data a consent filter gets: a() is the server config, if any. */
class i0_2(private val serverConfig: x_2?) {
    fun a(): x_2? = serverConfig
}
