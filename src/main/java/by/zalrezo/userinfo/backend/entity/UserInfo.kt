/*
 * Models a user profile that Moshi decodes from JSON, with a few typed top-level fields and a
 * free-form string map of params. Most profile attributes are read out of that map by the key
 * constants in the private companion. Each is read lazily, so each lookup or parse runs at most
 * once per instance and the result is then cached. Flags are stored as strings and read through
 * getBool. Derived values such as accountType combine these cached fields.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter the adapter is generated at build time, and JSON keys that are absent take
 * the constructor defaults: params becomes an empty map, so every key lookup below yields null
 * instead of failing.
 */
@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "account") val account: Account? = null,
    @Json(name = "ad_count") val adsCount: Int? = null,
    @Json(name = "followings") val followings: FollowInfo? = null,
    @Json(name = "params") val params: Map<String, String> = emptyMap(),
    @Json(name = "feedback") val feedback: Feedback? = null,
    @Json(name = "presence") val presence: PresenceInfo? = null,
    @Json(name = "is_follower") val isFollower: Boolean = false,
    @Json(name = "is_mine") val isMine: Boolean = false
) {

    /**
     * Lazy values are not constructor properties, so equals, hashCode and toString ignore them,
     * and an instance made by copy computes them again from its own params.
     */
    val name by lazy { params[NAME] }

    val email by lazy { params[EMAIL] }

    val isCompany by lazy { getBool(COMPANY_AD) }

    val partnerType by lazy {
        // A missing or non-numeric value falls back to 0, e.g. "3" gives 3 while "abc" or no key
        // gives 0.
        params[PARTNER_TYPE]?.toIntOrNull()
            ?: 0
    }

    val partnerLimitAds by lazy {
        // Unlike partnerType there is no default here: absent or unparsable values stay null.
        params[PARTNER_LIMIT_ADS]
            ?.toIntOrNull()
    }

    val vatNumber by lazy { params[VAT_NUMBER] }

    val companyNumber by lazy { params[COMPANY_NUMBER] }

    val companyAddress by lazy { params[COMPANY_ADDRESS] }

    val webShopLink by lazy { params[WEB_SHOP_LINK] }

    val egrNumber by lazy { params[EGR_NUMBER] }

    val egrDate by lazy { params[EGR_DATE] }

    val egrAuthority by lazy { params[EGR_AUTHORITY] }

    val commercialRegisterDate by lazy { params[COMMERCIAL_REGISTER_DATE] }

    val commercialRegisterNumber by lazy { params[COMMERCIAL_REGISTER_NUMBER] }

    val shopAddress by lazy { params[SHOP_ADDRESS] }

    val shopDeliveryDescription by lazy { params[SHOP_DELIVERY_DESCRIPTION] }

    val domesticRegisterNumber by lazy { params[DOMESTIC_REGISTER_NUMBER] }

    val domesticRegisterDate by lazy { params[DOMESTIC_REGISTER_DATE] }

    val partnerText by lazy { params[PARTNER_TEXT] }

    val installmentPlan by lazy { getBool(INSTALLMENT_PLAN) }

    val shops by lazy { params[SHOPS] }

    val offices by lazy { params[SHOP_OFFICES] }

    val partnerLink by lazy { params[PARTNER_LINK] }

    val trademark by lazy { params[TRADEMARK] }

    // Keeps only non-blank, digits-only entries; null when none remain
    val legalyPhones by lazy {
        params[LEGALLY_PHONES]
            ?.split(",")
            ?.filter { it.isNotBlank() && it.all { it.isDigit() } }
            ?.takeIf { it.isNotEmpty() }
    }

    /**
     * No filtering is done, so "123,,456" gives ["123", "", "456"] with the empty entry and any
     * spaces kept, unlike legalyPhones above.
     */
    val phones by lazy { params[PHONE]?.split(",") }

    /**
     * The parser only runs when the key is present; otherwise the result is null.
     */
    val shopPaymentMethods by lazy { params[SHOP_PAYMENT_METHODS]?.let { PaymentMethod.parseValues(it) } }

    val deliveryMethods by lazy { params[SHOP_DELIVERY]?.let { DeliveryMethod.parseList(it) } }

    /**
     * This uses a plain let rather than ?.let, so WeekSchedule.parse is called even when the key
     * is missing and receives null.
     */
    val workingHours by lazy { params[SHOP_BUSY_HOURS].let { WeekSchedule.parse(it) } }

    val avatar by lazy { params[AVATAR_URL] }

    val shopBill by lazy { params[SHOP_BILL_URL] }

    val shopCover by lazy { params[SHOP_COVER_URL] }

    val showNtfAgreement by lazy { getBool(SHOW_NTF_AGREEMENT) }

    val selfEmployedName by lazy { params[SELF_EMPLOYED_FIRST_NAME] }
    val selfEmployedSurName by lazy { params[SELF_EMPLOYED_LAST_NAME] }
    val selfEmployedMiddleName by lazy { params[SELF_EMPLOYED_MIDDLE_NAME] }
    val selfEmployedVat by lazy { params[SELF_EMPLOYED_VAT] }
    val selfEmployedRentChecked by lazy { getBool(SHORT_RENTAL_LORD) }
    val selfEmployedCity by lazy { params[SELF_EMPLOYED_CITY] }
    val selfEmployedStreet by lazy { params[SELF_EMPLOYED_STREET] }
    val selfEmployedHouse by lazy { params[SELF_EMPLOYED_HOUSE] }
    val selfEmployedRoom by lazy { params[SELF_EMPLOYED_APARTMENTS] }
    val selfEmployedIndex by lazy { params[SELF_EMPLOYED_ZIPCODE] }

    /**
     * Null when the key is absent or its value is not an integer.
     */
    val pplModelInt by lazy { params[PPL_MODEL]?.toIntOrNull() }

    /**
     * Not lazy: the resolution runs on every access, but its inputs isCompany and partnerType are
     * cached.
     */
    val accountType: AccountType
        get() = AccountType.resolve(isCompany, partnerType)

    /**
     * Only the exact string "1" counts as true; "true", " 1", "01" or a missing key all give
     * false.
     */
    private fun getBool(key: String) = (params[key] == "1")

    /**
     * These strings are the JSON param names; changing one changes which entry of params a
     * property reads.
     */
    private companion object {
        const val SELF_EMPLOYED_ZIPCODE = "self_employed_zipcode"
        const val SELF_EMPLOYED_APARTMENTS = "self_employed_apartments"
        const val SELF_EMPLOYED_HOUSE = "self_employed_house"
        const val SELF_EMPLOYED_STREET = "self_employed_street"
        const val SELF_EMPLOYED_CITY = "self_employed_city"
        const val SHORT_RENTAL_LORD = "short_rental_lord"
        const val SELF_EMPLOYED_VAT = "self_employed_vat"
        const val SELF_EMPLOYED_MIDDLE_NAME = "self_employed_middle_name"
        const val SELF_EMPLOYED_FIRST_NAME = "self_employed_first_name"
        const val SELF_EMPLOYED_LAST_NAME = "self_employed_last_name"
        const val SHOW_NTF_AGREEMENT = "show_ntf_agreement"
        const val SHOP_COVER_URL = "shop_cover_url"
        const val SHOP_BILL_URL = "shop_bill_url"
        const val AVATAR_URL = "avatar_url"
        const val SHOP_BUSY_HOURS = "shop_busy_hours"
        const val SHOP_DELIVERY = "shop_delivery"
        const val SHOP_PAYMENT_METHODS = "shop_payment_methods"
        const val PHONE = "phone"
        const val LEGALLY_PHONES = "legally_phones"
        const val TRADEMARK = "trademark"
        const val PARTNER_LINK = "partner_link"
        const val SHOP_OFFICES = "shop_offices"
        const val SHOPS = "shops"
        const val INSTALLMENT_PLAN = "installment_plan"
        const val PARTNER_TEXT = "partner_text"
        const val DOMESTIC_REGISTER_NUMBER = "domestic_register_number"
        const val DOMESTIC_REGISTER_DATE = "domestic_register_date"
        const val SHOP_DELIVERY_DESCRIPTION = "shop_delivery_description"
        const val SHOP_ADDRESS = "shop_address"
        const val COMMERCIAL_REGISTER_NUMBER = "commercial_register_number"
        const val COMMERCIAL_REGISTER_DATE = "commercial_register_date"
        const val EGR_AUTHORITY = "egr_authority"
        const val EGR_DATE = "egr_date"
        const val EGR_NUMBER = "egr_number"
        const val WEB_SHOP_LINK = "web_shop_link"
        const val COMPANY_ADDRESS = "company_address"
        const val COMPANY_NUMBER = "company_number"
        const val VAT_NUMBER = "vat_number"
        const val PARTNER_LIMIT_ADS = "partner_limit_ads"
        const val PARTNER_TYPE = "partner_type"
        const val NAME = "name"
        const val EMAIL = "email"
        const val COMPANY_AD = "company_ad"
        const val PPL_MODEL = "ppl_model"
    }
}
