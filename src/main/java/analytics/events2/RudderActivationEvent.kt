/*
 * Experiment exposure event named "Experiment Viewed" that sends a VIEW type, an object typed
 * Experiment, the experiment key under experimentId and the variation id.
 */
package analytics.events2

import analytics.AnalyticsProvider
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

/**
 * Being a data class, two events with the same key and variation compare equal.
 */
data class RudderActivationEvent(
    val experimentKey: String,
    val variationId: Int,
) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> = buildMap { buildParameters(this) }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "Experiment Viewed"

    private fun JsonMapBuilder.buildParameters(builder: JsonMapBuilder) {
        builder.addEventType(RudderEvent.EventType.VIEW)
        builder.put("object", buildMap { buildExperimentObject(this) })
        builder.put("experimentId", experimentKey)
        // The key is taken from the property name, giving "variationId", so renaming the property
        // changes the key that is sent.
        builder.put(::variationId.name, variationId)
    }

    private fun JsonMapBuilder.buildExperimentObject(builder: JsonMapBuilder) {
        builder.put("@type", "Experiment")
    }

}
