/*
 * Re-routes Pulse JSON events to a Rudder AnalyticsTracker off the caller's thread. trackToRudder
 * only launches a coroutine on a supervisor scope, by default on one dedicated thread, so events
 * run in submission order and one failure does not cancel later ones. Each object is serialized
 * with Gson, re-parsed into a map with Moshi, and looked up by its name field in
 * PulseEvents.eventsMap. Unnamed or unregistered events are dropped. Matching events are wrapped
 * so their registered handler transforms the name and parameters when the tracker asks.
 */
package by.zalrezo.analytics.pulse.ruddermigration

import analytics.AnalyticsProvider
import by.zalrezo.analytics.tracker.event.RudderEvent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.concurrent.Executors
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import logging.ErrorLogger
import analytics.rudder.AnalyticsTracker

internal class PulseRudder(
    private val rudderClient: AnalyticsTracker,
    private val gson: Gson,
    executor: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
) {

    /**
     * Registering under the CoroutineExceptionHandler key makes this the scope's handler, so an
     * exception in a launched block is logged instead of reaching the thread's uncaught-exception
     * handler.
     */
    private val exceptionHandler = RudderExceptionHandler(CoroutineExceptionHandler)
    private val scope = CoroutineScope(SupervisorJob() + executor)
    /**
     * Created on the first event and reused for all later ones.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any>> by lazy { createMapAdapter() }

    fun trackToRudder(jsonObject: JsonObject) {
        launchTrackToRudder(jsonObject)
    }

    private fun launchTrackToRudder(jsonObject: JsonObject) {
        scope.launch(exceptionHandler) {
            val jsonBody = gson.toJson(jsonObject)
            // Moshi reads untyped JSON numbers as Double, so a field holding 5 arrives in
            // parameters as 5.0.
            val deserialized = mapAdapter.fromJson(jsonBody) ?: return@launch
            val parameters = deserialized.toMap()
            val name = extractEventName(parameters) ?: return@launch

            val eventHandler = PulseEvents.eventsMap[name] ?: return@launch
            val event = PulseRudderEvent(eventHandler, name, parameters)
            rudderClient.handleEvent(event)
        }
    }

    private fun extractEventName(analyticsParameter: Map<String, Any>): String? {
        // Any non-null value becomes the name through toString, so a numeric name 7 would come out
        // as "7.0".
        return analyticsParameter["name"]?.toString()
    }

    private fun createMapAdapter(): JsonAdapter<Map<String, Any>> {
        val typeOfMap = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        )
        val moshi = Moshi.Builder().build()
        return moshi.adapter(typeOfMap)
    }

    private class RudderExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logException(exception)
        }
    }


    private class PulseRudderEvent(
        private val handler: PulseEvents.PulseEventHandler,
        private val name: String,
        private val parameters: Map<String, Any>
    ) : RudderEvent {

        override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? {
            // Each call hands the handler a fresh top-level copy, so its changes never reach the
            // stored parameters.
            return handler.transformParameters(parameters.toMutableMap())
        }

        override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
            return handler.transformName(name)
        }
    }
}
