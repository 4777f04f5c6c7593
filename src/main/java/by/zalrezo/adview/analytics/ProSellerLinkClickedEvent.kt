/*
 * Click event for the pro seller link on an advert, implementing RudderEvent directly instead of
 * extending a base event class. getParameters builds the whole map from scratch through private
 * companion extensions. The map holds the event type, a click event, a UI element object, a target
 * with the advert id and category, and an optional search block.
 */
package by.zalrezo.adview.analytics

import analytics.AnalyticsProvider
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.tracker.event.RudderEvent
import com.oblera.shared.events.schema.objects.ClassifiedAd
import app.analytics7.toClassifiedAd
import json.JsonMapBuilder
import json.buildMap

class ProSellerLinkClickedEvent(private val analyticsAdvert: AnalyticsAdvert,
                                private val searchUid: String?) : RudderEvent {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> =
            buildMap { fillClickParameters(this) }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String =
            "Pro seller link clicked"

    private companion object {
        private fun ProSellerLinkClickedEvent.fillClickParameters(parameters: JsonMapBuilder) {
            // The advert is converted once, only to read its category for the target.
            val ad = analyticsAdvert.toClassifiedAd()
            addEventType(parameters, RudderEvent.EventType.CLICK)
            parameters["event"] = buildMap { fillClickEvent(this) }
            parameters["object"] = buildMap { fillUiElementObject(this) }
            parameters["target"] = buildMap { fillTargetParameters(ad, this) }

            // search is added only when searchUid is neither null nor empty, so an empty string
            // yields no search block.
            if (searchUid.isNullOrEmpty().not()) {
                parameters["search"] = buildMap { fillSearchParameters(this) }
            }
        }

        private fun ProSellerLinkClickedEvent.fillClickEvent(parameters: JsonMapBuilder) {
            parameters["@type"] = "Click"
        }

        private fun ProSellerLinkClickedEvent.fillUiElementObject(parameters: JsonMapBuilder) {
            parameters["@type"] = "UIElement"
        }

        private fun ProSellerLinkClickedEvent.fillTargetParameters(ad: ClassifiedAd, parameters: JsonMapBuilder) {
            parameters["@id"] = analyticsAdvert.id.toString()
            // category comes from the converted ClassifiedAd, not from the advert itself.
            parameters["category"] = ad.category
        }

        private fun ProSellerLinkClickedEvent.fillSearchParameters(parameters: JsonMapBuilder) {
            parameters["@id"] = searchUid
        }
    }
}
