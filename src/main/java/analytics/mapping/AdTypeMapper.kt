/*
 * Maps the analytics advert type onto the Rudder ad type: SELL stays SELL and RENT becomes LET.
 */
package analytics.mapping

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject

internal fun AnalyticsAdvert.Type.toAdType(): RudderObject.AdType {
    return when (this) {
        AnalyticsAdvert.Type.SELL -> RudderObject.AdType.SELL
        AnalyticsAdvert.Type.RENT -> RudderObject.AdType.LET
    }
}
