/*
 * Promo data with a localized name and description and promo parameters, all optional and
 * defaulting to null, with a Moshi-generated adapter.
 */
package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.vasapi.model.PromoParams
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VasPromo(
    @Json(name = "name") val name: LocalizedValue? = null,
    @Json(name = "description") val description: LocalizedValue? = null,
    @Json(name = "params") val params: PromoParams? = null
)
