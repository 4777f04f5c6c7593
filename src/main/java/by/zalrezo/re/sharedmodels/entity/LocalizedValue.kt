/*
 * Pairs two optional strings keyed "by" and "ru"; either may be null.
 */
package by.zalrezo.re.sharedmodels.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedValue(
    @Json(name = "by")
    val by: String?,
    @Json(name = "ru")
    val ru: String?
)
