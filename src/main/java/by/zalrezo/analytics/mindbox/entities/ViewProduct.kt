/*
 * Carries a viewed product and the customer action that goes with it, both nullable and null by
 * default.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewProduct(
    @Json(name = "product")
    var product: Product? = null,
    @Json(name = "customerAction")
    var customerAction: CustomerAction? = null
)
