/*
 * Address and contact fields under the delivery_address key. All seven fields are nullable
 * strings, so a key that is absent or null yields null rather than failing.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryAddressResponse(
    @Json(name = "full_name") val fullName: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "delivery_method") val deliveryMethod: String?,
    @Json(name = "delivery_city") val deliveryCity: String?,
    @Json(name = "delivery_oblast") val deliveryOblast: String?,
    @Json(name = "delivery_region") val deliveryRegion: String?,
    @Json(name = "delivery_office_id") val deliveryOfficeId: String?,
)
