/*
 * Builds the "saveDraft" product-analytics event from an account id, a category and an ad name.
 * Each value ends up at the bottom of a chain of nested maps, and each small fill helper adds one
 * level of that chain. A null input is sent as an empty string, so every key is always present.
 */
package ad.insertion.analytics

import analytics.AnalyticsProvider
import analytics.params.ProductParams
import json.JsonMapBuilder
import json.buildMap

class SaveDraftEvent(
    private val accountId: String?,
    private val category: String?,
    private val adName: String?
) : ProductParams {
    /**
     * analyticsProvider is not read, so every provider receives the same nested map.
     */
    override fun getParameters(analyticsProvider: AnalyticsProvider<*>) = buildMap { fillParameters(this) }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String = "saveDraft"

    /**
     * Builds three sibling objects: customer.ids.zalrezoID, customerAction.customFields.adname and
     * viewProductCategory.productCategory.ids.zalrezo.
     */
    private fun fillParameters(parameters: JsonMapBuilder) {
        parameters["customer"] = buildMap { fillCustomerParameters(parameters = this) }
        parameters["customerAction"] = buildMap { fillCustomerActionParameters(parameters = this) }
        parameters["viewProductCategory"] = buildMap { fillViewProductCategoryParameters(parameters = this) }
    }

    private fun fillCustomerParameters(parameters: JsonMapBuilder) {
        parameters["ids"] = buildMap { fillAccountIdParameter(parameters = this) }
    }

    private fun fillAccountIdParameter(parameters: JsonMapBuilder) {
        // A null account id is written as "" rather than leaving the key out.
        parameters["zalrezoID"] = accountId ?: ""
    }

    private fun fillCustomerActionParameters(parameters: JsonMapBuilder) {
        parameters["customFields"] = buildMap { fillAdNameParameter(parameters = this) }
    }

    private fun fillAdNameParameter(parameters: JsonMapBuilder) {
        parameters["adname"] = adName ?: ""
    }

    private fun fillViewProductCategoryParameters(parameters: JsonMapBuilder) {
        parameters["productCategory"] = buildMap { fillProductCategoryIdsParameters(parameters = this) }
    }

    private fun fillProductCategoryIdsParameters(parameters: JsonMapBuilder) {
        parameters["ids"] = buildMap { fillCategoryParameter(parameters = this) }
    }

    private fun fillCategoryParameter(parameters: JsonMapBuilder) {
        // For example, category "12" gives viewProductCategory: {productCategory: {ids: {zalrezo:
        // "12"}}}, and a null category gives zalrezo: "".
        parameters["zalrezo"] = category ?: ""
    }
}
