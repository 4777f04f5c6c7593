/*
 * One chip: its id, category id, localized labels and the ids of its items, all required and
 * non-null.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Chip(
    @Json(name = "id") val id: String,
    @Json(name = "category_id") val categoryId: String,
    @Json(name = "labels") val labels: LocalizedValue,
    @Json(name = "items_ids") val itemsIds: List<String>
)
