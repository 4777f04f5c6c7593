/*
 * Request body model that pairs advert parameters with optional delivery and contact fields,
 * mapped to the snake_case JSON keys below by a Moshi generated adapter.
 */
package by.zalrezo.delivery.model.ai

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
    val phone: String?
){
    companion object{
        /**
         * Sets every delivery and contact field to null, so the instance carries only the advert
         * map.
         */
        fun fromAdParams(adParams: Map<String, Any>) = DeliveryAdvertInsertion(
            adParams = adParams,
            deliveryCity = null,
            phone = null,
            email = null,
            fullName = null,
            deliveryOfficeId = null
        )
    }
}
