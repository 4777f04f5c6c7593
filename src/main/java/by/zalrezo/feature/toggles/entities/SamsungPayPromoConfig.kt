/*
 * Holds a promo's localized title and body plus a link string; all three are required, so reading
 * JSON without any of them fails.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SamsungPayPromoConfig constructor(
    @Json(name = "title")
    val title: LocalizedValueGeneric<SpanContent>,
    @Json(name = "body")
    val body: LocalizedValueGeneric<SpanContent>,
    @Json(name = "link")
    val link: String
)
