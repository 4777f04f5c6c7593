// Stand-in for the RudderStack Android SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package com.rudderstack.android.sdk.core

class RudderProperty {
    val map: MutableMap<String, Any?> = mutableMapOf()

    /** put(key, value) */
    fun b(key: String, value: Any?): RudderProperty = apply { map[key] = value }
}
