/*
 * Bundles an advert, its Rudder page and extra analytics context into one payload whose three
 * parts are all required.
 */
package analytics8

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderPage

data class AdvertAnalyticsData(
    val analyticsAdvert: AnalyticsAdvert,
    val rudderPage: RudderPage,
    val additionalAnalyticsData: AdditionalAnalyticsData,
)
