/*
 * Holds category id strings read from the category_ids key, defaulting to two fixed ids when
 * absent.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServicesCategoryListingMapConfig(
    @Json(name = "category_ids")
    val categoryIds: List<String> = listOf("13040", "13250")
)
