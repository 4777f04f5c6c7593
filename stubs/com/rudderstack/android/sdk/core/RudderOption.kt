// Stand-in for the RudderStack Android SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package com.rudderstack.android.sdk.core

class RudderOption {
    val customContexts: MutableMap<String, Map<String, Any?>> = mutableMapOf()

    fun putCustomContext(key: String, context: Map<String, Any?>): RudderOption = apply { customContexts[key] = context }
}
