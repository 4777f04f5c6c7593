// Stand-in for the RudderStack Android SDK (not served by any registry): only the members this project calls (under the minified names its copied callers use). Sends nothing.
package com.rudderstack.android.sdk.core

import android.content.Context
import java.util.UUID

/** Keeps the user id and hands each tracked event to the registered integrations; nothing goes to a server. */
class RudderClient private constructor(val writeKey: String, private val config: RudderConfig) {
    private val integrations: List<RudderIntegration<*>> = config.factories.mapNotNull { it.create(null, this, config) }

    @Volatile
    var userId: String? = null
        private set

    /** The context sent with each event: its traits hold this install's anonymous id and the identified user id. */
    val rudderContext = RudderContext()

    /** identify(userId) */
    fun l(userId: String) {
        this.userId = userId
        rudderContext.traits["userId"] = userId
    }

    /** Forgets the identified user, as on sign-out. */
    fun reset() {
        userId = null
        rudderContext.traits.remove("userId")
    }

    fun track(event: String, properties: RudderProperty?, option: RudderOption?) {
        val message = RudderMessage(event, properties?.map ?: emptyMap(), userId)
        integrations.forEach { it.dump(message) }
    }

    fun track(event: String) = track(event, null, null)

    companion object {
        @Volatile
        private var instance: RudderClient? = null

        @JvmStatic
        fun getInstance(context: Context, writeKey: String, builder: RudderConfig.Builder): RudderClient =
            getInstance(context, writeKey, builder.build())

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, writeKey: String, config: RudderConfig): RudderClient =
            instance ?: RudderClient(writeKey, config).also { instance = it }
    }
}

class RudderContext internal constructor() {
    val traits: MutableMap<String, Any?> = java.util.concurrent.ConcurrentHashMap<String, Any?>().apply {
        put("anonymousId", UUID.randomUUID().toString())
    }
}
