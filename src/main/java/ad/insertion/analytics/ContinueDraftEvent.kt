/*
 * Builds the continueDraft event as three nested maps holding the account id, the ad name and the
 * category. Each value is a single leaf several levels deep, reached through a chain of small
 * builders, one per level. The same map is returned whatever the provider.
 */
package ad.insertion.analytics

import analytics.AnalyticsProvider
import analytics.params.ProductParams
import json.JsonMapBuilder
import json.buildMap

/**
 * The nested maps give customer.ids.zalrezoID, customerAction.customFields.adname and
 * viewProductCategory.productCategory.ids.zalrezo.
 */
internal class ContinueDraftEvent(private val accountId: String?, private val category: String?, private val adName: String?) :
    ProductParams {

    override fun getParameters(analyticsProvider: AnalyticsProvider<*>): Map<String, Any> {
        return buildMap { buildCustomerParameters() }
    }

    override fun getEventName(analyticsProvider: AnalyticsProvider<*>): String {
        return "continueDraft"
    }

    private fun JsonMapBuilder.buildCustomerParameters() {
        // Keys at every level are fixed, and only the three leaves vary with the constructor
        // arguments.
        put("customer", buildMap { buildCustomerIds() })
        put("customerAction", buildMap { buildCustomerAction() })
        put("viewProductCategory", buildMap { buildProductCategory() })
    }

    private fun JsonMapBuilder.buildCustomerIds() {
        put("ids", buildMap { buildZalrezoIdParameter() })
    }

    private fun JsonMapBuilder.buildZalrezoIdParameter() {
        // orEmpty turns a null account id into an empty string, so this leaf is always a non-null
        // String. The ad name and category leaves below follow the same rule.
        put("zalrezoID", accountId.orEmpty())
    }

    private fun JsonMapBuilder.buildCustomerAction() {
        put("customFields", buildMap { buildCustomFields() })
    }

    private fun JsonMapBuilder.buildCustomFields() {
        put("adname", adName.orEmpty())
    }

    private fun JsonMapBuilder.buildProductCategory() {
        put("productCategory", buildMap { buildProductCategoryIds() })
    }

    private fun JsonMapBuilder.buildProductCategoryIds() {
        put("ids", buildMap { buildZalrezoCategoryParameter() })
    }

    private fun JsonMapBuilder.buildZalrezoCategoryParameter() {
        put("zalrezo", category.orEmpty())
    }
}
