/*
 * Defines an add-to-favorite event that only an AnalyticsTracker provider gets a name and
 * parameters for. Every other provider receives null from both getters.
 */
package analytics2

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import analytics4.AnalyticsTracker
import json.JsonMapBuilder
import json.buildMap

class AddToFavoriteEvent(
    val categoryId: String?,
    val regionId: String?,
    val areaId: String?
) : AnalyticsEvent {

    private fun buildParameters(): Map<String, Any> {
        return buildMap { addParameters(this) }
    }

    /**
     * The three ids are nullable and are handed to the builder unchanged.
     */
    private fun addParameters(builder: JsonMapBuilder) {
        builder.put("category", categoryId)
        builder.put("region", regionId)
        builder.put("area", areaId)
    }

    /**
     * A new parameter map is built on each call rather than cached.
     */
    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any>? {
        return when (analyticsProvider) {
            is AnalyticsTracker -> buildParameters()
            else -> null
        }
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String? {
        return when (analyticsProvider) {
            is AnalyticsTracker -> "add_ad_to_favorite"
            else -> null
        }
    }
}
