/*
 * Holds an advert's parameter map plus optional delivery and contact fields, mapped to snake_case
 * JSON keys by DeliveryAdvertInsertionJsonAdapter.
 */
package by.zalrezo.delivery.legacy.model.ai

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryAdvertInsertion(
    @Json(name = "ad")
    val adParams: Map<String, Any>,
    @Json(name = "delivery_city")
    val deliveryCity: String?,
    @Json(name = "delivery_office_id")
    val deliveryOfficeId: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "full_name")
    val fullName: String?,
    @Json(name = "phone")
    val phone: String?,

    ) {
    companion object {
        /**
         * Builds an insertion carrying only the ad parameters; under default writer settings the
         * adapter then omits every null field, so only "ad" is written.
         */
        fun ofAdParams(adParams: Map<String, Any>): DeliveryAdvertInsertion {
            return DeliveryAdvertInsertion(
                adParams = adParams,
                deliveryCity = null,
                deliveryOfficeId = null,
                email = null,
                fullName = null,
                phone = null
            )
        }
    }
}
