/*
 * Maps a backend limit-error code to its limit details, read from JSON kept in a feature toggle.
 * The toggle is parsed on every call, so a changed value takes effect at once. The Moshi adapter
 * is built lazily, once per parser instance.
 */
package solranor.support

import by.zalrezo.solranor.backend.entity.LimitErrorInfo
import by.zalrezo.solranor.backend.entity.LimitErrors
import by.zalrezo.feature.toggles.FeatureToggles
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import logging.ErrorLogger

class LimitErrorParser {
    private val adapter: JsonAdapter<LimitErrors> by lazy { Moshi.Builder().build().adapter(LimitErrors::class.java) }

    fun parseLimitError(limitErrorMessage: String?): LimitErrorInfo? {
        // A null or empty code returns here without reading the toggle.
        if (limitErrorMessage.isNullOrEmpty()) return null
        return try {
            val solranorLimitsInfo = FeatureToggles.SOLRANOR_LIMITS_INFO.value
            val limitErrors = adapter.fromJson(solranorLimitsInfo ?: "")
            when {
                limitErrorMessage == "LIMIT_ADS_IN_SINGLE_CATEGORY_PRO" -> limitErrors?.limitAdsInSingleCategoryPro
                limitErrorMessage == "LIMIT_CATEGORIES_WITH_ACTIVE_ADS_PRO" -> limitErrors?.limitCategoriesWithActiveAdsPro
                else -> null
            }
        } catch (e: Throwable) {
            // Any failure while reading or parsing the toggle is logged here and yields null
            // instead of propagating.
            ErrorLogger.logError(e)
            null
        }
    }
}
