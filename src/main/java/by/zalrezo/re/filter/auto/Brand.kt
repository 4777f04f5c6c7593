/*
 * Holds one brand entry parsed by Moshi. The JSON key "labels" maps to label, and every field may
 * be null.
 */
package by.zalrezo.re.filter.auto

import by.zalrezo.re.sharedmodels.entity.LocalizedValue

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Brand(
    @Json(name = "value")
    val value: String?,
    @Json(name = "labels")
    val label: LocalizedValue?,
    @Json(name = "category")
    val category: Long?,
    @Json(name = "models")
    val models: List<Model>?
)
