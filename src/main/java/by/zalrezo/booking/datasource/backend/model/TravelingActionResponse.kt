/*
 * Holds one traveling action from the backend: each snake_case JSON key maps to a nullable
 * property that defaults to null, so any of the keys may be absent.
 */
package by.zalrezo.booking.datasource.backend.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * TravelingActionResponseJsonAdapter relies on these keys and on this parameter order and these
 * types.
 */
@JsonClass(generateAdapter = true)
data class TravelingActionResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "title")
    val title: LocalizedValue? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "address_tag")
    val addressTag: String? = null,
    @Json(name = "image_url")
    val imageUrl: String? = null,
    @Json(name = "from_date")
    val fromDate: Long? = null,
    @Json(name = "to_date")
    val toDate: Long? = null,
    @Json(name = "region")
    val region: String? = null,
    @Json(name = "area")
    val area: String? = null
)
