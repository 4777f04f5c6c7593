/*
 * Builds the "startOver" product-analytics event, which carries only the account id. Three helpers
 * each wrap the next level in its own map.
 */
package ad.insertion.analytics

import analytics.AnalyticsProvider
import analytics.params.ProductParams
import json.JsonMapBuilder
import json.buildMap

/**
 * Sent as "startOver" with only customer.ids.zalrezoID, which is an empty string when the account id
 * is null.
 */
class StartOverEvent(
    private val accountId: String?
) : ProductParams {
    /**
     * The provider argument is ignored, so every provider sees the same map.
     */
    override fun getParameters(analyticsProvider: AnalyticsProvider<*>) = buildMap { fillCustomerParameters(parameters = this) }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "startOver"

    private fun fillCustomerParameters(parameters: JsonMapBuilder) {
        parameters["customer"] = buildMap { fillIdsParameters(parameters = this) }
    }

    private fun fillIdsParameters(parameters: JsonMapBuilder) {
        parameters["ids"] = buildMap { fillAccountIdParameter(parameters = this) }
    }

    private fun fillAccountIdParameter(parameters: JsonMapBuilder) {
        parameters["zalrezoID"] = accountId ?: ""
    }
}
