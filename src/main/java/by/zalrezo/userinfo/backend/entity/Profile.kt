/*
 * Profile holds a user profile parsed by Moshi, made of a flat string map of params plus optional
 * nested follow, follower, trust and ad-count objects. Each property reads its key from params
 * lazily and keeps the result for the life of the instance. List and hours values are parsed by
 * helpers on PaymentMethod, DeliveryMethod and WorkingHours. The avatar, cover and bill URLs
 * depend on the SETTINGS_IMAGE_UPLOADER_NEW toggle: when off, they are built from ids via
 * ImageUrlBuilder, and when on, ready URLs are taken from params.
 */
package by.zalrezo.userinfo.backend.entity

import by.zalrezo.feature.toggles.FeatureToggles
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import images.ImageUrlBuilder

/**
 * The generated adapter uses the null defaults when a nested object is absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class Profile(@Json(name = "params") val params: Map<String, String>,
                   @Json(name = "followings") val followInfo: FollowInfo? = null,
                   @Json(name = "is_follower") val isFollower: IsFollower? = null,
                   @Json(name = "profile") val trust: Trust? = null,
                   @Json(name = "ad_count") val adCount: AdCount? = null) {

    val name: String? by lazy { params["name"] }
    val email: String? by lazy { params["email"] }

    /**
     * True only for exactly "1"; "true", "01" or a missing key give false.
     */
    val isCompany: Boolean by lazy { getBool("company_ad") }
    /**
     * A missing or non-numeric value such as "abc" falls back to 0, whereas partnerLimitAds stays
     * null in that case.
     */
    val partnerType: Int by lazy { params["partner_type"]?.toIntOrNull() ?: 0 }
    val partnerLimitAds: Int? by lazy { params["partner_limit_ads"]?.toIntOrNull() }
    val vatNumber: String? by lazy { params["vat_number"] }
    val companyNumber: String? by lazy { params["company_number"] }
    val companyAddress: String? by lazy { params["company_address"] }
    val webShopLink: String? by lazy { params["web_shop_link"] }
    val egrNumber: String? by lazy { params["egr_number"] }
    val egrDate: String? by lazy { params["egr_date"] }
    val egrAuthority: String? by lazy { params["egr_authority"] }
    val commercialRegisterDate: String? by lazy { params["commercial_register_date"] }
    val commercialRegisterNumber: String? by lazy { params["commercial_register_number"] }
    val shopAddress: String? by lazy { params["shop_address"] }
    val shopDeliveryDescription: String? by lazy { params["shop_delivery_description"] }
    val domesticRegisterNumber: String? by lazy { params["domestic_register_number"] }
    val domesticRegisterDate: String? by lazy { params["domestic_register_date"] }
    val partnerText: String? by lazy { params["partner_text"] }
    val installmentPlan: Boolean by lazy { getBool("installment_plan") }
    val shops: String? by lazy { params["shops"] }
    val offices: String? by lazy { params["shop_offices"] }
    val partnerLink: String? by lazy { params["partner_link"] }
    val trademark: String? by lazy { params["trademark"] }

    // Old uploader builds the cover URL from its id, the new one sends a ready URL
    val shopCover: String? by lazy {
        // The toggle is read once, on first access, so later toggle changes do not alter the
        // cached value. Old path: coverId "c1" gives "<base>/<covers path>/c1.jpg", and a null or
        // empty id gives null. New path: a blank URL gives null.
        if (!FeatureToggles.SETTINGS_IMAGE_UPLOADER_NEW.isEnabled) {
            coverId.takeUnless { it.isNullOrEmpty() }?.let { cover ->
                "${ImageUrlBuilder.baseUrl()}/${ImageUrlBuilder.ImageType.ACCOUNT_COVERS.path()}/$cover.jpg"
            }
        } else coverUrl?.takeIf { it.isNotBlank() }
    }

    val shopPaymentMethods: List<PaymentMethod>? by lazy {
        params["shop_payment_methods"]?.let { PaymentMethod.parseValues(it) }
    }

    val deliveryMethods: List<DeliveryMethod>? by lazy {
        params["shop_delivery"]?.let { DeliveryMethod.parseList(it) }
    }

    val workingHours: WorkingHours by lazy { WorkingHours.fromString(params["shop_busy_hours"]) }

    /**
     * Splits on a bare comma without trimming, so "a, b" yields "a" and " b", and an empty string
     * yields one empty element.
     */
    val legalyPhones: List<String>? by lazy { params["legally_phones"]?.split(",") }

    val photoId: String? by lazy { params["profile_image"] }

    val coverId: String? by lazy { params["cover"] }

    val avatarUrl: String? by lazy { params["avatar_url"] }

    val coverUrl: String? by lazy { params["cover_url"] }

    val avatar: String? by lazy {
        if (!FeatureToggles.SETTINGS_IMAGE_UPLOADER_NEW.isEnabled) {
            // Unlike shopCover, the old path yields "" rather than null when there is no photo id,
            // and the new path returns avatarUrl unchanged even if blank.
            photoId.takeUnless { it.isNullOrEmpty() }
                ?.let { ImageUrlBuilder.buildUrl(it, ImageUrlBuilder.ImageType.AVATAR_THUMB, null) }
                ?: ""
        } else avatarUrl
    }

    val shopBill: String? by lazy {
        // The branches are in the opposite order from avatar, but an enabled toggle still means a
        // ready URL is taken as is.
        if (FeatureToggles.SETTINGS_IMAGE_UPLOADER_NEW.isEnabled) {
            params["bill_url"]
        } else {
            params["shop_bill"]
                .takeUnless(String?::isNullOrEmpty)
                ?.let { ImageUrlBuilder.buildUrl(it, ImageUrlBuilder.ImageType.AVATAR_THUMB, null) }
        }
    }

    /**
     * Not lazy, so it is rebuilt from the cached isCompany and partnerType on every get.
     */
    val accountType: AccountType
        get() = AccountType.of(isCompany, partnerType)

    // Flags arrive as "1" strings
    private fun getBool(key: String) = params[key] == "1"
}
