/*
 * Describes one order line for Moshi. All three fields are mutable and are null when their key is
 * absent.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Line(
    @Json(name = "basePricePerItem")
    var basePriceItem: String? = null,
    @Json(name = "quantity")
    var quantity: String? = null,
    @Json(name = "product")
    var product: Product? = null
)
