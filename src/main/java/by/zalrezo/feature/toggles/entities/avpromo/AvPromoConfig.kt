/*
 * Holds one promo entry read by Moshi, where only id is required and each other field defaults to
 * null when its key is absent.
 */
package by.zalrezo.feature.toggles.entities.avpromo

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The filters property uses the JSON key "rules", so renaming the property leaves the wire format
 * unchanged.
 */
@JsonClass(generateAdapter = true)
data class AvPromoConfig(
    @Json(name = "id")
    val id: String,
    @Json(name = "iconUrl")
    val iconUrl: String? = null,
    @Json(name = "background")
    val background: String? = null,
    @Json(name = "title")
    val title: LocalizedValueGeneric<SpanContent>? = null,
    @Json(name = "description")
    val description: LocalizedValueGeneric<SpanContent>? = null,
    @Json(name = "action")
    val action: AvPromoActionConfig? = null,
    @Json(name = "rules")
    val filters: AvPromoFilter? = null
)
