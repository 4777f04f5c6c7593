/*
 * Builds the parameter map for a click on an item in the recommendation widget, with source set to
 * ad-view-detail. The clicked item goes under object, and the advert being viewed is sent as
 * recommendation.queryParams.itemId.
 */
package by.zalrezo.adview.analytics

import analytics.AnalyticsProvider
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.buildMap

internal class RecommendationClickEvent(
    private val advertId: Long,
    private val similarAdvertId: Long,
    private val index: Int,
    private val listName: String,
    private val recommendationType: String,
    private val transactionId: String?,
) : RudderEvent {

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
        return "Recommendation widget clicked"
    }

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> {
        return buildMap {
            put("@type", "Click")
            put("object", buildMap {
                put("@type", "RecommendationItem")
                put("@id", similarAdvertId.toString())
                // The position is sent as a floating-point number, so index 3 becomes 3.0.
                put("rank", index.toDouble())
            })
            put("recommendation", buildMap {
                // With no transactionId, the id key is left out of recommendation rather than set
                // to null.
                transactionId?.let {
                    put("id", it)
                }
                put("listName", listName)
                put("source", "ad-view-detail")
                put("recommendationType", recommendationType)
                put("queryParams", buildMap {
                    put("itemId", advertId.toString())
                })
            })
        }
    }
}
