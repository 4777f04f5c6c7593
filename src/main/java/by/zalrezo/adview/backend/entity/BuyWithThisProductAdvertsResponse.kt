/*
 * Response listing chips plus optional localized block labels; either part may be absent or null.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyWithThisProductAdvertsResponse(
    @Json(name = "block_labels") val blockLabels: LocalizedValue?,
    @Json(name = "chips") val chips: List<Chip>?
)
