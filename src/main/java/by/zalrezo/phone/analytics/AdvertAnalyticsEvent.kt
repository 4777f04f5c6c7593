/*
 * Turns an advert into an analytics event. The provider asks for the event name and parameters,
 * and each parameter request builds a fresh map from the advert's category, region, area,
 * lowercase type and company flag.
 */
package by.zalrezo.phone.analytics

import analytics.AnalyticsProvider
import analytics.params.AnalyticsNameProvider
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.ktx.toInt
import json.JsonMapBuilder
import json.parameters
import java.util.Locale

class AdvertAnalyticsEvent(
    val eventName: String,
    val analyticsAdvert: AnalyticsAdvert
) : AnalyticsNameProvider {

    private fun buildParameters() = parameters {
        fillParameters(this@AdvertAnalyticsEvent, this)
    }

    private fun fillParameters(event: AdvertAnalyticsEvent, builder: JsonMapBuilder) {
        with(builder) {
            put("category", event.analyticsAdvert.categoryId?.toString())
            put("region", event.analyticsAdvert.regionId?.toString())
            put("area", event.analyticsAdvert.areaId?.toString())
            // Locale.ROOT keeps the lowercased type name the same on every device locale.
            put("type", event.analyticsAdvert.type.name.lowercase(Locale.ROOT))
            put("company_ad", event.analyticsAdvert.isCompanyAdvert.toInt())
        }
    }

    /**
     * The provider argument is ignored, so every provider gets the same map, rebuilt on each call.
     */
    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> {
        return buildParameters()
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
        return eventName
    }
}
