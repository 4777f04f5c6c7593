/*
 * Builds the analytics event sent when a user saves or unsaves a classified ad, with both the
 * event name and the event type chosen by isFavorite. getParameters hands a builder to
 * addEventParameters, which adds the type, optional search, page and map context. It then nests an
 * "object" map filled by addObjectParameters and, only for personal-recommendation adverts, an
 * "origin" map.
 */
package analytics2

import analytics.AnalyticsProvider
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.analytics.tracker.event.RudderEvent
import com.oblera.shared.events.schema.objects.ClassifiedAd
import json.JsonMapBuilder
import json.buildMap
import rudder.RudderSearch

class AdSaveStateEvent(
    val analyticsAdvert: AnalyticsAdvert,
    val classifiedAd: ClassifiedAd,
    val isFavorite: Boolean,
    val page: RudderPage? = null,
    val searchId: String? = null,
    val map: RudderMap? = null
) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> {
        return buildMap { addEventParameters(this) }
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
        return if (isFavorite) {
            "Ad Saved"
        } else {
            "Ad Unsaved"
        }
    }

    private fun addEventParameters(builder: JsonMapBuilder) {
        addEventType(builder, if (isFavorite) RudderEvent.EventType.SAVE else RudderEvent.EventType.UNSAVE)
        // Search context is added only when the advert has a search uid. Rank, block name, total
        // rank and page come from the advert, with page converted to Int.
        analyticsAdvert.searchUid?.let { searchUid ->
            builder.attachSearch(
                RudderSearch(
                    id = searchUid,
                    rank = analyticsAdvert.rank,
                    blockName = analyticsAdvert.listingAdsBlockName,
                    totalRank = analyticsAdvert.totalRank,
                    pageNumber = analyticsAdvert.page?.toInt()
                )
            )
        }
        // With no page the page entry is skipped, while map below is passed on even when null.
        page?.let { addPage(builder, it) }
        addMap(builder, map)
        // Ads opened from a map bubble are reported with a fixed element id
        val objectId = if (map != null) {
            "listing:map:element:bubble"
        } else {
            classifiedAd.adId
        }
        // When map is set, "@id" gets the bubble id but "adId" inside still carries
        // classifiedAd.adId, so the ad stays identifiable.
        builder.put("object", buildMap { addObjectParameters(this, objectId) })
        // The origin block is a fixed label, added only when the advert reports a personal
        // recommendations date.
        if (analyticsAdvert.hasPersonalRecommendationsDate()) {
            builder.put("origin", buildMap { addOriginParameters(this) })
        }
    }

    /**
     * objectId is either the fixed bubble string or the ad id chosen in addEventParameters.
     */
    private fun addObjectParameters(builder: JsonMapBuilder, objectId: Any?) {
        builder.put("@id", objectId)
        builder.put("@type", RudderObject.Type.CLASSIFIED_AD.label)
        builder.put("category", classifiedAd.category)
        builder.put("adType", classifiedAd.adType)
        builder.put("adId", classifiedAd.adId)
        builder.put("publicationDate", classifiedAd.publicationDate)
    }

    private fun addOriginParameters(builder: JsonMapBuilder) {
        builder.put("block", "personal recommendations")
    }
}
