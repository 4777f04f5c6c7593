/*
 * Holds four optional strings that are read from the short JSON keys rgn, ar, cat and prn, and
 * each one defaults to null.
 */
package by.zalrezo.feature.toggles.entities.appnews

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppNewsParams(
    @Json(name = "rgn")
    val region: String? = null,
    @Json(name = "ar")
    val area: String? = null,
    @Json(name = "cat")
    val category: String? = null,
    @Json(name = "prn")
    val parent: String? = null
)
