/*
 * Three optional integer fields, bump, highlight and vip, each null when absent from the JSON.
 */
package by.zalrezo.vashistoryapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FenvaTiaParams(
    @Json(name = "bump")
    val bump: Int?,

    @Json(name = "highlight")
    val highlight: Int?,

    @Json(name = "vip")
    val vip: Int?
)
