/*
 * Holds the buyer and seller info texts as localized span content; both are required non-null
 * values with no defaults.
 */
package by.zalrezo.feature.toggles.entities

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdViewLanvoMexConfig(
    @Json(name = "lanvoMexInfoBuyer")
    val infoBuyer: LocalizedValueGeneric<SpanContent>,
    @Json(name = "lanvoMexInfoSeller")
    val infoSeller: LocalizedValueGeneric<SpanContent>
)
