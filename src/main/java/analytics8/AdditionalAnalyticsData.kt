/*
 * Optional extra analytics context, with every field defaulting to null so callers may omit any.
 */
package analytics8

import by.zalrezo.analytics.rudder.events.entity.RudderMap

data class AdditionalAnalyticsData(
    val rudderMap: RudderMap? = null,
    val origin: String? = null,
    val originListName: String? = null,
)
