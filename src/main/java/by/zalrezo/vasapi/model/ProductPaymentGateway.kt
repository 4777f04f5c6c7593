/*
 * Holds one gateway entry with its ads, currency, id, localized name, provider and type, each
 * nullable and without a default, so a missing key reads as null.
 */
package by.zalrezo.vasapi.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductPaymentGateway(
    @Json(name = "ads") val ads: List<Ad>?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: LocalizedValue?,
    @Json(name = "provider") val provider: String?,
    @Json(name = "type") val type: String?
)
