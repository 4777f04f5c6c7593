/*
 * A page link read from JSON: optional label, number and token, each possibly absent or null.
 */
package by.zalrezo.search.backend.entity.page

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
