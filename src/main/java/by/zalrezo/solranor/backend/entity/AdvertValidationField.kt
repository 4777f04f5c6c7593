/*
 * Describes one field's validation result. It holds a localized label read from the JSON key
 * "translations" and an optional message. The companion holds two string constants, each equal to
 * its own name.
 */
package by.zalrezo.solranor.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertValidationField(
    @Json(name = "translations")
    val label: LocalizedValue,
    @Json(name = "message")
    val message: String?,
) {
    companion object Message {
        const val LIMIT_ADS_IN_SINGLE_CATEGORY_PRO = "LIMIT_ADS_IN_SINGLE_CATEGORY_PRO"
        const val LIMIT_CATEGORIES_WITH_ACTIVE_ADS_PRO = "LIMIT_CATEGORIES_WITH_ACTIVE_ADS_PRO"

        private val EMPTY = AdvertValidationField(LocalizedValue(null, null), "error")
    }
}
