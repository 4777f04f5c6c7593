/*
 * Impression event for the recommendation widget on the advert page, built from scratch as a
 * RudderEvent. isViewable switches both the event name and the top-level @type, so one class
 * serves plain and viewable impressions. The parameter map nests a recommendation block, which
 * describes the list and the viewed advert, and an object block, which lists the recommended
 * adverts with their positions.
 */
package by.zalrezo.adview.analytics

import analytics.AnalyticsProvider
import by.zalrezo.analytics.tracker.event.RudderEvent
import json.JsonMapBuilder
import json.buildMap

class RecommendationImpressionEvent(private val advertId: Long,
                                    private val advertIds: List<Long>,
                                    private val listName: String,
                                    private val recommendationType: String,
                                    private val transactionId: String?,
                                    private val isViewable: Boolean) : RudderEvent {
    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> =
            buildMap { fillParameters(this) }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = if (isViewable) {
        "Recommendation widget viewable impression"
    } else {
        "Recommendation widget impression"
    }

    private companion object {
        private fun RecommendationImpressionEvent.fillParameters(parameters: JsonMapBuilder) {
            parameters["@type"] = if (isViewable) "Engagement" else "View"
            parameters["recommendation"] = buildMap { fillRecommendation(this) }
            parameters["object"] = buildMap { fillRecommendationList(this) }
        }

        private fun RecommendationImpressionEvent.fillRecommendation(parameters: JsonMapBuilder) {
            parameters["listName"] = listName
            parameters["source"] = "ad-view-detail"
            parameters["recommendationType"] = recommendationType
            // transactionId is left out entirely when null instead of being sent as null.
            if (transactionId != null) {
                parameters["transactionId"] = transactionId
            }
            parameters["queryParams"] = buildMap { fillQueryParams(this) }
        }

        private fun RecommendationImpressionEvent.fillQueryParams(parameters: JsonMapBuilder) {
            // This is the field advertId, the advert being viewed, not one of the recommended
            // items.
            parameters["itemId"] = advertId.toString()
        }

        private fun RecommendationImpressionEvent.fillRecommendationList(parameters: JsonMapBuilder) {
            parameters["@type"] = "RecommendationList"
            parameters["numItems"] = advertIds.size
            // Ranks are zero-based list positions: advertIds [11, 22] give numItems 2 and items
            // [{@id "11", rank 0}, {@id "22", rank 1}]; an empty list gives numItems 0 and no
            // items.
            parameters["items"] = advertIds
                    .mapIndexed { index, value ->
                        buildMap { fillRecommendationItem(value, index, this) }
                    }
        }

        private fun RecommendationImpressionEvent.fillRecommendationItem(advertId: Long, rank: Int, parameters: JsonMapBuilder) {
            parameters["@id"] = advertId.toString()
            parameters["@type"] = "RecommendationItem"
            parameters["rank"] = rank
        }
    }
}
