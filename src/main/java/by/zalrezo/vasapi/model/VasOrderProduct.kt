/*
 * Pairs an ad_id with a subject; both are required strings.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VasOrderProduct(
    @Json(name = "ad_id")
    val ad_id: String,

    @Json(name = "subject")
    val subject: String
)
