/*
 * Describes one category with a required Int category_id and LocalizedValue name, plus optional
 * total and total_active counts.
 */
package by.zalrezo.favorites.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteCategory(
    @Json(name = "total_active")
    val totalActive: Int?,
    @Json(name = "total")
    val total: Int?,
    @Json(name = "category_id")
    val categoryId: Int,
    @Json(name = "name")
    val name: LocalizedValue,
)
