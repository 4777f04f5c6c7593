package by.zalrezo.feature.toggles.entities

import by.zalrezo.sharedmodels.entity.LocalizedValueGeneric
import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are required and non-null. The JSON names differ from the property names for
 * cardDescription and the two lanvomex descriptions.
 */
@JsonClass(generateAdapter = true)
class LanvoMexConfig(
    @Json(name = "tips")
    val tips: List<LanvoMexTip>,
    @Json(name = "cardDescription")
    val cardsDescription: LocalizedValueGeneric<SpanContent>,
    @Json(name = "lanvomexDescriptionOn")
    val lanvoMexDescriptionOn: LocalizedValueGeneric<SpanContent>,
    @Json(name = "lanvomexDescriptionOff")
    val lanvoMexDescriptionOff: LocalizedValueGeneric<SpanContent>
)
