/*
 * Holds one tab of the fashion block: a localized label plus a string-to-string query map.
 */
package by.zalrezo.re.listing.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FashionTab(
    @Json(name = "labels")
    val label: LocalizedValue,
    @Json(name = "query")
    val query: Map<String, String>
)
