/*
 * Describes a deep-link-opened analytics event that reports the link's five UTM fields under one
 * fixed name.
 */
package app.analytics3

import analytics.AnalyticsProvider
import analytics.params.AnalyticsEvent
import json.parameters

data class PromoDeeplinkEvent(
    val source: String?,
    val medium: String?,
    val campaign: String?,
    val content: String?,
    val term: String?
) : AnalyticsEvent {

    /**
     * The provider argument is ignored, so every provider gets the same event name.
     */
    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
        return "deeplink_opened"
    }

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> {
        return parameters {
            put("utm_source", source)
            put("utm_medium", medium)
            put("utm_campaign", campaign)
            put("utm_content", content)
            put("utm_term", term)
        }
    }
}
