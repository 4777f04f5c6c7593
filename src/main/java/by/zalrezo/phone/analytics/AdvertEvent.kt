/*
 * Builds one analytics event whose name is chosen by the caller and whose parameters describe an
 * advert. Both overrides ignore the provider, so every provider receives the same name and map.
 */
package by.zalrezo.phone.analytics

import analytics.AnalyticsProvider
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.ktx.toInt
import json.parameters
import analytics.params.AnalyticsEvent

class AdvertEvent(
    private val eventName: String,
    private val analyticsAdvert: AnalyticsAdvert
) : AnalyticsEvent {

    /**
     * Rebuilt on each call: the ids become strings, the type name is lowercased and the company
     * flag goes through toInt.
     */
    private fun buildParameters(): Map<String, Any> {
        return parameters {
            put("category", analyticsAdvert.categoryId?.toString())
            put("region", analyticsAdvert.regionId?.toString())
            put("area", analyticsAdvert.areaId?.toString())
            put("type", analyticsAdvert.type.name.lowercase())
            put("company_ad", analyticsAdvert.isCompanyAdvert.toInt())
        }
    }

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> {
        return buildParameters()
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
        return eventName
    }
}
