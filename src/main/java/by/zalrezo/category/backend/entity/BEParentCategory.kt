/*
 * Holds one top-level category from the category tree JSON, with its id, version, sort order,
 * three name variants and the list of child categories nested under it.
 */
package by.zalrezo.category.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BEParentCategory(
    @Json(name = "id")
    val id: Long,
    @Json(name = "version")
    val version: Long,
    @Json(name = "order")
    val order: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "name_ru")
    val nameRu: String,
    @Json(name = "name_by")
    val nameBy: String,
    @Json(name = "subcategories")
    val subcategories: List<BEChildCategory>
)
