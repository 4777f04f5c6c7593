/*
 * Holds one child category from the category tree JSON: its id, the id of its parent, a sort order
 * and its name in three variants, all required.
 */
package by.zalrezo.category.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BEChildCategory(
    @Json(name = "id")
    val id: Long,
    @Json(name = "parent")
    val parent: Long,
    @Json(name = "order")
    val order: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "name_ru")
    val nameRu: String,
    @Json(name = "name_by")
    val nameBy: String
)
