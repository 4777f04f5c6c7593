package by.zalrezo.favorites.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key is "ads" while the property is adverts; renaming either breaks the mapping.
 */
@JsonClass(generateAdapter = true)
data class FavoriteAdverts(
    @Json(name = "ads")
    val adverts: List<Long>?,
)
