package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.JsonClass

/**
 * The limit dialogs read from the SOLRANOR_LIMITS_INFO toggle, one per limit error code.
 */
@JsonClass(generateAdapter = true)
data class LimitErrors(
    val limitAdsInSingleCategoryPro: LimitErrorInfo?,
    val limitCategoriesWithActiveAdsPro: LimitErrorInfo?,
)
