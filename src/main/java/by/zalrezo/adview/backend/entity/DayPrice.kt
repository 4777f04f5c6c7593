package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent field becomes 0, but an explicit JSON null stays null, so readers must handle both.
 */
@JsonClass(generateAdapter = true)
data class DayPrice(
    @Json(name = "min") val min: Int? = 0,
    @Json(name = "max") val max: Int? = 0,
    @Json(name = "price") val price: Int? = 0,
)
