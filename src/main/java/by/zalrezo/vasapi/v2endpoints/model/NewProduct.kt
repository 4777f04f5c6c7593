/*
 * Describes one product as mapped from JSON: localized name and description, params, type and
 * subtype, default gateway, and an optional duration and promo-code flag. Every property has a
 * default, so an absent key keeps that value; promoCodeInside defaults to false but may still hold
 * null.
 */
package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.vasapi.model.Params
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewProduct(
    @Json(name = "description")
    val description: LocalizedValue = LocalizedValue("", ""),
    @Json(name = "id")
    val id: String = "",
    @Json(name = "name")
    val name: LocalizedValue = LocalizedValue("", ""),
    @Json(name = "params")
    val params: Params = Params(),
    @Json(name = "sub_type")
    val subType: String = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "default_gateway")
    val defaultGateway: DefaultGateway = DefaultGateway(),
    @Json(name = "duration_days_over")
    val durationDaysOver: Int? = null,
    @Json(name = "promo_code_inside")
    val promoCodeInside: Boolean? = false
)
