/*
 * Holds one pagination entry decoded from JSON, with a label, number and token that may each be
 * null.
 */
package by.zalrezo.re.core.backend.entity.page

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Page(
    @Json(name = "label")
    val label: String?,
    @Json(name = "num")
    val num: Long?,
    @Json(name = "token")
    val token: String?
)
