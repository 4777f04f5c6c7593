/*
 * Builds the Ad Insertion Confirmed event as a nested map: an outer Create action whose object
 * describes the submitted ad. getParameters first picks the version, 1 for a new ad and 2 for an
 * edit, and the builders then fill the map. Neither the name nor the map depends on which provider
 * asks.
 */
package ad.insertion.analytics

import analytics.AnalyticsProvider
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.tracker.event.RudderEvent
import by.zalrezo.core.ktx.toInt
import app.analytics7.toAdvertSummary
import json.JsonMapBuilder
import json.buildMap

internal class AdInsertionConfirmedEvent(
    private val advert: AnalyticsAdvert,
    private val isEdit: Boolean,
    private val insertionId: String,
    private val isFromDraft: Boolean,
    private val photoLoadingErrorOccurred: Boolean,
) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> {
        val version = if (isEdit) "2" else "1"
        return buildMap { buildCreateParameters(version) }
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
        return "Ad Insertion Confirmed"
    }

    private fun JsonMapBuilder.buildCreateParameters(version: String) {
        put("@type", "Create")
        put("object", buildMap { buildAdParameters(version) })
    }

    private fun JsonMapBuilder.buildAdParameters(version: String) {
        // Ad id, type and category come from the summary built from the ad, while the region text
        // below is built from the raw ad's own ids.
        val classifiedAd = advert.toAdvertSummary()
        put("@id", classifiedAd.adId.toString())
        put("@type", "ClassifiedAd")
        put("adId", classifiedAd.adId)
        put("adType", classifiedAd.adType)
        put("category", classifiedAd.category)
        put("insertionId", insertionId)
        put("isFromDraft", isFromDraft)
        put("is_photo_problem", photoLoadingErrorOccurred.toInt())
        // Example: region 7 and area 12 give "7 > 12"; a null id appears as the text null inside
        // the string.
        put("region", "${advert.regionId} > ${advert.areaId}")
        put("version", version)
    }
}
