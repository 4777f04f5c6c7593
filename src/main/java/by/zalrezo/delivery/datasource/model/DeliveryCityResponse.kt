/*
 * Holds one city record read from JSON, mapping each snake_case key such as village_council onto a
 * non-null Kotlin string property.
 */
package by.zalrezo.delivery.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryCityResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "region") val region: String,
    @Json(name = "district") val district: String,
    @Json(name = "village_council") val villageCouncil: String,
    @Json(name = "settlement_type") val settlementType: String,
)
