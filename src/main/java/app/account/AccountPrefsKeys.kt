/*
 * Names the storage keys for account fields. PrefsAccountInfo and SharedPrefsStore reach the store
 * only through these strings, so changing a value orphans data already saved under the old one.
 * Most keys hold strings, including Boolean flags saved as "1" or "0"; the exceptions are marked
 * below.
 */
package app.account

/**
 * Stored as a Long by saveUserInfo and by the legacy migration. The migration writes the literal
 * "id", so this value must stay equal to it.
 */
internal const val KEY_ACCOUNT_ID = "id"
internal const val KEY_ID_SECURED = "id_secured"
internal const val KEY_EMAIL = "email"
internal const val KEY_VERIFIED_PHONE_NUMBER = "verified_phone_number"
/**
 * Holds a typed Boolean written with putBoolean or writeBoolean, unlike the string flags, so it
 * must be read with readBoolean.
 */
internal const val KEY_VERIFIED_PHONE = "verified_phone"
/**
 * Holds a Float written by saveUserInfo; readFloat returns null when it is absent.
 */
internal const val KEY_RATING = "rating"
/**
 * Holds an Int written by saveUserInfo from the feedback count.
 */
internal const val KEY_RATINGS_COUNT = "ratings_count"
internal const val KEY_AVATAR_URL = "avatar_url"
internal const val KEY_COVER = "cover"
internal const val KEY_NAME = "name"
internal const val KEY_REGION = "region"
/**
 * Kept as text and parsed to Int on read; the migration writes it under the literal "partner_type"
 * from an Int.
 */
internal const val KEY_PARTNER_TYPE = "partner_type"
/**
 * Also written as a "1"/"0" string by the legacy migration under the literal "company_ad".
 */
internal const val KEY_COMPANY_AD = "company_ad"
internal const val KEY_PHOTO_3D_DISABLED = "photo_3d_disabled"
internal const val KEY_SHOW_PERSONAL_RECOMMENDATIONS = "show_personal_recommendations"
internal const val KEY_WEB_SHOP_LINK = "web_shop_link"
internal const val KEY_PARTNER_TEXT = "partner_text"
internal const val KEY_PARTNER_LINK = "partner_link"
internal const val KEY_PARTNER_LIMIT_ADS = "partner_limit_ads"
internal const val KEY_PHONE = "phone"
internal const val KEY_AREA = "area"
/**
 * Stores, as text, the numeric code matched against PayPerLeadModel.pplIntValue.
 */
internal const val KEY_PPL_MODEL = "ppl_model"
internal const val KEY_INSTALLMENT_PLAN = "installment_plan"
internal const val KEY_SHOW_PHONE_OWNERSHIP = "show_phone_ownership_confirmation"
internal const val KEY_SHOW_TOTAL_SALE_COUNTER = "show_total_sales_counter"
internal const val KEY_SHOW_NTF_AGREEMENT = "show_ntf_agreement"
internal const val KEY_DATE_OF_BIRTH = "date_of_birth"
internal const val KEY_CONTACT_PERSON = "contact_person"
internal const val KEY_GENDER = "gender"
internal const val KEY_DOMESTIC_REGISTER_NUMBER = "domestic_register_number"
internal const val KEY_SHOPS = "shops"
internal const val KEY_COMMERCIAL_REGISTER_DATE = "commercial_register_date"
internal const val KEY_COMPANY_NUMBER = "company_number"
internal const val KEY_VAT_NUMBER = "vat_number"
internal const val KEY_COMPANY_ADDRESS = "company_address"
internal const val KEY_SHOP_BILL_URL = "shop_bill_url"
internal const val KEY_SHOP_PAYMENT_METHODS = "shop_payment_methods"
internal const val KEY_SHORT_RENTAL_LORD = "short_rental_lord"
internal const val KEY_SHOP_ADDRESS = "shop_address"
internal const val KEY_SHOP_OFFICES = "shop_offices"
internal const val KEY_SHOP_BUSY_HOURS = "shop_busy_hours"
internal const val KEY_SHOP_DELIVERY = "shop_delivery"
internal const val KEY_SHOP_DELIVERY_DESCRIPTION = "shop_delivery_description"
internal const val KEY_SELF_EMPLOYED_ZIPCODE = "self_employed_zipcode"
internal const val KEY_EGR_NUMBER = "egr_number"
internal const val KEY_EGR_AUTHORITY = "egr_authority"
internal const val KEY_EGR_DATE = "egr_date"
internal const val KEY_DOMESTIC_REGISTER_DATE = "domestic_register_date"
internal const val KEY_COMMERCIAL_REGISTER_NUMBER = "commercial_register_number"
internal const val KEY_TRADEMARK = "trademark"
internal const val KEY_SELF_EMPLOYED_VAT = "self_employed_vat"
internal const val KEY_SELF_EMPLOYED_LAST_NAME = "self_employed_last_name"
internal const val KEY_SELF_EMPLOYED_FIRST_NAME = "self_employed_first_name"
internal const val KEY_SELF_EMPLOYED_MIDDLE_NAME = "self_employed_middle_name"
internal const val KEY_SELF_EMPLOYED_STREET = "self_employed_street"
internal const val KEY_SELF_EMPLOYED_HOUSE = "self_employed_house"
internal const val KEY_SELF_EMPLOYED_APARTMENTS = "self_employed_apartments"
internal const val KEY_SELF_EMPLOYED_CITY = "self_employed_city"
/**
 * Written as a string flag. It is read through readFlag, so a missing value reads as false, not
 * null.
 */
internal const val KEY_BOOKING_LOW_ACCOUNT_BALANCE = "booking_low_account_balance"
internal const val KEY_LEGALLY_PHONES = "legally_phones"
internal const val KEY_SHOP_BILL = "shop_bill"
