/*
 * Carries an optional category list with optional total and total_active counts; any absent field
 * becomes null.
 */
package by.zalrezo.favorites.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteCategoriesResponse(
    @Json(name = "categories")
    val categories: List<FavoriteCategory>?,
    @Json(name = "total")
    val total: Int?,
    @Json(name = "total_active")
    val totalActive: Int?,
)
