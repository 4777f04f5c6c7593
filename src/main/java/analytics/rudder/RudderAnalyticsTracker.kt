/*
 * Sends RudderEvent analytics through a single RudderStack client held by this object. init
 * chooses the environment, keeps the context and creates the client. setUserId records the user
 * both in the client and in currentUserId. handleEvent takes each event's name and parameters,
 * adds actor, deploy, provider and device maps built from that shared state, and tracks it with
 * any GrowthBook experiments as custom context. Before init the client is null, so tracking and
 * identity calls do nothing.
 */
package analytics.rudder

import android.content.Context
import app.logging3.LogIntegration
import by.zalrezo.analytics.rudder.RudderEnvironment
import by.zalrezo.analytics.tracker.event.RudderEvent
import by.zalrezo.core.android.utils.Android
import by.zalrezo.feature.toggles.provider.GrowthBookRemoteConfig
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig
import com.rudderstack.android.sdk.core.RudderOption
import com.rudderstack.android.sdk.core.RudderProperty
import json.JsonMapBuilder
import json.parameters
import java.util.concurrent.TimeUnit

object RudderAnalyticsTracker : AnalyticsTracker {

    /**
     * Null until init, and every use goes through a safe call.
     */
    private var rudderClient: RudderClient? = null

    /**
     * Read on every event to build the actor map. When it is null, events carry no actor.
     */
    private var currentUserId: Long? = null

    /**
     * Starts as PRO. init can only switch it to PRE, so a later init with isDebug false keeps PRE.
     */
    private var environment: RudderEnvironment = RudderEnvironment.PRO

    /**
     * Used only for the theme lookup. While it is null, themeMode is reported as "unknown".
     */
    private var appContext: Context? = null

    override val eventClass: Class<RudderEvent>
        get() = RudderEvent::class.java

    /**
     * Null when the client does not exist yet or when its traits lack an anonymousId entry.
     */
    override val anonymousId: String?
        get() = rudderClient
            ?.rudderContext
            ?.traits
            ?.get("anonymousId")
            ?.toString()

    override fun setUserId(userId: Long?) {
        // Stored even when the client is still null, so events tracked after a later init carry
        // this actor.
        currentUserId = userId
        // A null user id clears the stored identity.
        if (userId != null) {
            rudderClient?.l(userId.toString())
        } else {
            rudderClient?.reset()
        }
    }

    override fun init(context: Context, isDebug: Boolean) {
        if (isDebug) {
            environment = RudderEnvironment.PRE
        }
        appContext = context
        rudderClient = RudderClient.getInstance(
            context,
            environment.key,
            RudderConfig
                .Builder()
                .c(environment.url)
                .apply {
                    if (environment == RudderEnvironment.PRE) {
                        // In PRE the flush period is set to zero seconds.
                        withFlushPeriodically(0, TimeUnit.SECONDS)
                    }
                }
                .b(LogIntegration.factory())
        )
    }

    /**
     * Returns the GrowthBook experiments, or `null` when there are none.
     * They are attached to every Rudder event as custom context under `experiments`.
     */
    private val experiments: Map<String, String>?
        get() = GrowthBookRemoteConfig.getExperiments().takeIf { it.isNotEmpty() }

    override fun handleEvent(analyticsEvent: RudderEvent) {
        // The copy lets addCommonParams add keys without touching the event's own map. Events
        // without parameters or a name are dropped.
        val params = analyticsEvent.getParameters(this)?.toMutableMap<String, Any?>() ?: return
        val eventName = analyticsEvent.getEventName(this) ?: return
        // Common keys are written last, so they replace any event keys named actor, deployStage,
        // deployTag, provider or device.
        addCommonParams(params)
        rudderClient?.track(eventName, params.toRudderProperties(), buildExperimentsContext())
    }

    /**
     * Returns null when there are no experiments, so track receives no option.
     */
    private fun buildExperimentsContext(): RudderOption? =
        experiments?.let { experiments ->
            RudderOption().apply {
                putCustomContext("experiments", experiments)
            }
        }

    private fun addCommonParams(params: MutableMap<String, Any?>) {
        params.putActor(currentUserId)
        params.putDeployInfo()
        params.putProviderInfo()
        params.putDeviceInfo()
    }

    private fun MutableMap<String, Any?>.putActor(userId: Long?) {
        // For example, user id 42 adds "actor" as a map holding "@id" set to 42.
        userId?.let { id ->
            put(
                "actor",
                parameters { addActorParams(id) },
            )
        }
    }

    private fun MutableMap<String, Any?>.putDeployInfo() {
        put("deployStage", environment.deployStage)
        put("deployTag", environment.deployTag)
    }

    private fun MutableMap<String, Any?>.putProviderInfo() {
        put("provider", parameters { addProviderParams() })
    }

    private fun MutableMap<String, Any?>.putDeviceInfo() {
        // A dark theme gives "dark", any other result gives "light", and a missing context gives
        // "unknown".
        val theme = appContext
            ?.let { if (Android.isDarkThemeSupportedAndEnabled(it)) "dark" else "light" }
            ?: "unknown"
        put("device", parameters { addDeviceParams(theme) })
    }

    private fun JsonMapBuilder.addActorParams(userId: Long) {
        put("@id", userId)
    }

    private fun JsonMapBuilder.addProviderParams() {
        put("productType", "AndroidApp")
    }

    private fun JsonMapBuilder.addDeviceParams(theme: String) {
        put("deviceType", "mobile")
        put("themeMode", theme)
    }

    private fun Map<String, Any?>.toRudderProperties(): RudderProperty =
        RudderProperty().apply {
            // One call per map entry, with each value passed unchanged, including null.
            forEach { (key, value) -> b(key, value) }
        }
}
