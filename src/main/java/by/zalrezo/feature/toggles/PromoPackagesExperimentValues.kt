/*
 * Holds the promo title and selected package, read from JSON by a generated Moshi adapter; both
 * fields are optional.
 */
package by.zalrezo.feature.toggles

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoPackagesExperimentValues(
    @Json(name = "promo_title") val promoTitle: LocalizedValue? = null,
    @Json(name = "selected_package") val selectedPackage: String? = null,
)
