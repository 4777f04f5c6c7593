/*
 * Models an order with optional identifiers, a total price kept as text, and a mutable list of
 * lines.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Order(
    @Json(name="ids")
    var ids: Ids? = null,
    @Json(name="totalPrice")
    var totalPrice: String? = null,
    @Json(name="lines")
    var lines: MutableList<Line>? = null
)
