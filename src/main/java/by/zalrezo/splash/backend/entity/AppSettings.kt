/*
 * Holds the values read from version.json through a Moshi adapter generated for this class, with
 * @Json mapping each JSON key to a property. A nullable field with no default becomes null when
 * its key is absent, and a missing key for a non-null field takes its default.
 */
package by.zalrezo.splash.backend.entity

import by.zalrezo.sharedmodels.moshi.IntBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An explicit JSON null for a non-null field makes Moshi throw rather than fall back to the
 * default. For example, a missing android_ads_image_uploader yields "rms", but a null value for
 * that key fails the whole parse.
 */
@JsonClass(generateAdapter = true)
data class AppSettings(
    @Json(name = "android_mc_disabled_version") val mcDisabledVersion: String? = null,
    @Json(name = "android_soft_update_version") val softUpdateVersion: String?,
    @Json(name = "android_force_update_version") val forceUpdateVersion: String?,
    @Json(name = "android_taxonomy_version") val taxonomyVersion: Int?,
    @Json(name = "promo_payment_price_wallet_pro") val promoPaymentPriceWalletPro: Int?,
    @Json(name = "promo_payment_price_wallet_pri") val promoPaymentPriceWalletPri: Int?,

    @IntBoolean
    @Json(name = "android_is_new_highlight_screen_enabled") val isNewHighlightScreenEnabled: Boolean = true,

    @IntBoolean
    @Json(name = "android_is_new_packages_screen_enabled") val isNewPackagesScreenEnabled: Boolean = true,

    @Json(name = "android_ads_image_uploader") val androidAdsImageUploader: String = "rms",
    @Json(name = "android_accounts_image_uploader") val androidAccountsImageUploader: String = "",

    @Json(name = "max_query_suggestions_count_compact") val maxQuerySuggestionsCountCompact: String = "",
    @Json(name = "max_query_suggestions_count_medium") val maxQuerySuggestionsCountMedium: String = "",
    @Json(name = "max_query_suggestions_count_expanded") val maxQuerySuggestionsCountExpanded: String = "",

    @Json(name = "android_statpoints_version") val statpointsVersion: String = "",
    @Json(name = "android_favourite_ads_version") val favouriteAdsVersion: String = "",
    @Json(name = "android_ad_insertion_re_images_limit") val adInsertionReImagesLimit: String = ""
)
