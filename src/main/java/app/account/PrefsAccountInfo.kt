/*
 * Implements AccountInfo as a thin view over a PrefsStore. Every getter reads the store on each
 * access and every setter writes straight back, so the object caches nothing and sees store
 * changes at once. Most fields are plain strings. Boolean fields use string flags ("1"/"0")
 * through readFlag/writeFlag, except the verified-phone marker, which is a typed Boolean. Derived
 * values such as accountType, isBusinessAccount and companyAgeYears are recomputed from stored
 * fields on every read. Writing verifiedPhoneNumber also updates that marker.
 */
package app.account

import app.date.DateFormats
import by.zalrezo.userinfo.backend.entity.AccountType
import by.zalrezo.userinfo.backend.entity.PayPerLeadModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * All state lives in prefs; the class holds no fields of its own.
 */
internal class PrefsAccountInfo(private val prefs: PrefsStore) : AccountInfo {

    /**
     * With SharedPrefsStore this is null when no id key exists, rather than 0.
     */
    override val id: Long? get() = prefs.id()

    override val email: String? get() = prefs.readString(KEY_EMAIL)

    override var avatarUrl: String?
        get() = prefs.readString(KEY_AVATAR_URL)
        set(value) = prefs.writeString(KEY_AVATAR_URL, value)

    /**
     * Falls back to the empty string when no avatar URL is stored.
     */
    override val avatarUrlOrEmpty: String
        get() = avatarUrl ?: ""

    override val cover: String? get() = prefs.readString(KEY_COVER)

    override var name: String?
        get() = prefs.readString(KEY_NAME)
        set(value) = prefs.writeString(KEY_NAME, value)

    override var region: String?
        get() = prefs.readString(KEY_REGION)
        set(value) = prefs.writeString(KEY_REGION, value)

    /**
     * Kept as text; a value that is not an integer, such as "x", yields null instead of throwing.
     */
    override val partnerType: Int? get() = prefs.readString(KEY_PARTNER_TYPE)?.toIntOrNull()

    /**
     * Typed Int and Float values written by saveUserInfo; each is null when its key is missing.
     */
    override val ratingsCount: Int? get() = prefs.readInt(KEY_RATINGS_COUNT)

    override val rating: Float? get() = prefs.readFloat(KEY_RATING)

    /**
     * readFlag treats only the string "1" as true, so a missing key reads false.
     */
    override val isCompanyAd: Boolean get() = prefs.readFlag(KEY_COMPANY_AD)

    override val isPhoto3dDisabled: Boolean get() = prefs.readFlag(KEY_PHOTO_3D_DISABLED)

    /**
     * Reads a typed Boolean, not a string flag; a missing key reads false.
     */
    override val isVerifiedPhone: Boolean
        get() = prefs.readBoolean(KEY_VERIFIED_PHONE)

    /**
     * This method is not part of AccountInfo, so only holders of this class can set the marker
     * directly. The verifiedPhoneNumber setter calls it.
     */
    fun setVerifiedPhone(value: Boolean) {
        prefs.writeBoolean(KEY_VERIFIED_PHONE, value)
    }

    /**
     * Resolved from two stored fields on each read. partnerType can be null when it is absent or
     * not numeric, and it is passed to AccountType.resolve unchanged.
     */
    override val accountType: AccountType
        get() = AccountType.resolve(isCompanyAd, partnerType)

    /**
     * Counts whole years from the stored dateOfBirth to today, so the count rises only on the
     * anniversary: a date one day short of ten years back gives 9. Null when no date is stored or
     * when parsing yields null.
     */
    override val companyAgeYears: Long?
        get() = dateOfBirth?.let { DateFormats.parseLocalDate(it) }
            ?.let { ChronoUnit.YEARS.between(it, LocalDate.now() )}

    /**
     * Missing key reads true. When a value is present, only "1" reads true, so "0" or any other
     * text reads false. This differs from readFlag, where a missing key reads false.
     */
    override var isShowPersonalRecommendations: Boolean
        get() = prefs.readString(KEY_SHOW_PERSONAL_RECOMMENDATIONS)
            ?.let { it == "1" } ?: true
        set(value) = prefs.writeFlag(KEY_SHOW_PERSONAL_RECOMMENDATIONS, value)

    override var webShopLink: String?
        get() = prefs.readString(KEY_WEB_SHOP_LINK)
        set(value) = prefs.writeString(KEY_WEB_SHOP_LINK, value)

    override var partnerText: String?
        get() = prefs.readString(KEY_PARTNER_TEXT)
        set(value) = prefs.writeString(KEY_PARTNER_TEXT, value)

    override var partnerLink: String?
        get() = prefs.readString(KEY_PARTNER_LINK)
        set(value) = prefs.writeString(KEY_PARTNER_LINK, value)

    /**
     * Parsed like partnerType: non-numeric text gives null.
     */
    override val partnerLimitAds: Int?
        get() = prefs.readString(KEY_PARTNER_LIMIT_ADS)?.toIntOrNull()

    override var phone: String?
        get() = prefs.readString(KEY_PHONE)
        set(value) = prefs.writeString(KEY_PHONE, value)

    override var area: String?
        get() = prefs.readString(KEY_AREA)
        set(value) = prefs.writeString(KEY_AREA, value)

    /**
     * Parses the stored text once per entry and returns the first entry whose pplIntValue equals
     * it. Example: "3" selects the entry with pplIntValue 3. Non-integer text makes the lambda
     * return false for every entry, so the result is null. The result is also null when the key is
     * absent or nothing matches.
     */
    override val payPerLeadModel: PayPerLeadModel?
        get() = prefs.readString(KEY_PPL_MODEL)?.let { str ->
            PayPerLeadModel.entries
                .firstOrNull { it.pplIntValue == str.toIntOrNull() ?: return@firstOrNull false }
        }

    override var isInstallmentPlan: Boolean
        get() = prefs.readFlag(KEY_INSTALLMENT_PLAN)
        set(value) = prefs.writeFlag(KEY_INSTALLMENT_PLAN, value)

    /**
     * Missing key reads false here.
     */
    override var isShowPhoneOwnershipConfirmation: Boolean
        get() = prefs.readString(KEY_SHOW_PHONE_OWNERSHIP)?.let { it == "1" } ?: false
        set(value) = prefs.writeFlag(KEY_SHOW_PHONE_OWNERSHIP, value)

    /**
     * Missing key reads true, so the counter stays on until a "0" is stored.
     */
    override var isShowTotalSalesCounter: Boolean
        get() = prefs.readString(KEY_SHOW_TOTAL_SALE_COUNTER)?.let { it == "1" } ?: true
        set(value) = prefs.writeFlag(KEY_SHOW_TOTAL_SALE_COUNTER, value)

    /**
     * Read-only; a missing key reads false.
     */
    override val isShowNtfAgreement: Boolean
        get() = prefs.readString(KEY_SHOW_NTF_AGREEMENT)?.let { it == "1" } ?: false

    override var dateOfBirth: String?
        get() = prefs.readString(KEY_DATE_OF_BIRTH)
        set(value) = prefs.writeString(KEY_DATE_OF_BIRTH, value)

    override var contactPerson: String?
        get() = prefs.readString(KEY_CONTACT_PERSON)
        set(value) = prefs.writeString(KEY_CONTACT_PERSON, value)

    override var gender: String?
        get() = prefs.readString(KEY_GENDER)
        set(value) = prefs.writeString(KEY_GENDER, value)

    override var domesticRegisterNumber: String?
        get() = prefs.readString(KEY_DOMESTIC_REGISTER_NUMBER)
        set(value) = prefs.writeString(KEY_DOMESTIC_REGISTER_NUMBER, value)

    override var shops: String?
        get() = prefs.readString(KEY_SHOPS)
        set(value) = prefs.writeString(KEY_SHOPS, value)

    override var commercialRegisterDate: String?
        get() = prefs.readString(KEY_COMMERCIAL_REGISTER_DATE)
        set(value) = prefs.writeString(KEY_COMMERCIAL_REGISTER_DATE, value)


    override var companyNumber: String?
        get() = prefs.readString(KEY_COMPANY_NUMBER)
        set(value) = prefs.writeString(KEY_COMPANY_NUMBER, value)

    override var vatNumber: String?
        get() = prefs.readString(KEY_VAT_NUMBER)
        set(value) = prefs.writeString(KEY_VAT_NUMBER, value)

    override var companyAddress: String?
        get() = prefs.readString(KEY_COMPANY_ADDRESS)
        set(value) = prefs.writeString(KEY_COMPANY_ADDRESS, value)

    /**
     * Only PRI and FREE_PRO are excluded; any other AccountType counts as business. accountType is
     * resolved from the store twice per read.
     */
    override val isBusinessAccount: Boolean
        get() = accountType != AccountType.PRI && accountType != AccountType.FREE_PRO

    override var shopBillUrl: String?
        get() = prefs.readString(KEY_SHOP_BILL_URL)
        set(value) = prefs.writeString(KEY_SHOP_BILL_URL, value)

    override var shopPaymentMethods: String?
        get() = prefs.readString(KEY_SHOP_PAYMENT_METHODS)
        set(value) = prefs.writeString(KEY_SHOP_PAYMENT_METHODS, value)

    override var isShortRentalLord: Boolean
        get() = prefs.readFlag(KEY_SHORT_RENTAL_LORD)
        set(value) = prefs.writeFlag(KEY_SHORT_RENTAL_LORD, value)

    override var shopAddress: String?
        get() = prefs.readString(KEY_SHOP_ADDRESS)
        set(value) = prefs.writeString(KEY_SHOP_ADDRESS, value)

    override var shopOffices: String?
        get() = prefs.readString(KEY_SHOP_OFFICES)
        set(value) = prefs.writeString(KEY_SHOP_OFFICES, value)

    override var shopBusyHours: String?
        get() = prefs.readString(KEY_SHOP_BUSY_HOURS)
        set(value) = prefs.writeString(KEY_SHOP_BUSY_HOURS, value)

    override var shopDelivery: String?
        get() = prefs.readString(KEY_SHOP_DELIVERY)
        set(value) = prefs.writeString(KEY_SHOP_DELIVERY, value)

    override var shopDeliveryDescription: String?
        get() = prefs.readString(KEY_SHOP_DELIVERY_DESCRIPTION)
        set(value) = prefs.writeString(KEY_SHOP_DELIVERY_DESCRIPTION, value)

    override var selfEmployedZipcode: String?
        get() = prefs.readString(KEY_SELF_EMPLOYED_ZIPCODE)
        set(value) = prefs.writeString(KEY_SELF_EMPLOYED_ZIPCODE, value)

    override var egrNumber: String?
        get() = prefs.readString(KEY_EGR_NUMBER)
        set(value) = prefs.writeString(KEY_EGR_NUMBER, value)

    override var egrAuthority: String?
        get() = prefs.readString(KEY_EGR_AUTHORITY)
        set(value) = prefs.writeString(KEY_EGR_AUTHORITY, value)

    override var egrDate: String?
        get() = prefs.readString(KEY_EGR_DATE)
        set(value) = prefs.writeString(KEY_EGR_DATE, value)

    override var domesticRegisterDate: String?
        get() = prefs.readString(KEY_DOMESTIC_REGISTER_DATE)
        set(value) = prefs.writeString(KEY_DOMESTIC_REGISTER_DATE, value)

    override var commercialRegisterNumber: String?
        get() = prefs.readString(KEY_COMMERCIAL_REGISTER_NUMBER)
        set(value) = prefs.writeString(KEY_COMMERCIAL_REGISTER_NUMBER, value)

    override var trademark: String?
        get() = prefs.readString(KEY_TRADEMARK)
        set(value) = prefs.writeString(KEY_TRADEMARK, value)

    override var selfEmployedVat: String?
        get() = prefs.readString(KEY_SELF_EMPLOYED_VAT)
        set(value) = prefs.writeString(KEY_SELF_EMPLOYED_VAT, value)

    override var selfEmployedLastName: String?
        get() = prefs.readString(KEY_SELF_EMPLOYED_LAST_NAME)
        set(value) = prefs.writeString(KEY_SELF_EMPLOYED_LAST_NAME, value)

    override var selfEmployedFirstName: String?
        get() = prefs.readString(KEY_SELF_EMPLOYED_FIRST_NAME)
        set(value) = prefs.writeString(KEY_SELF_EMPLOYED_FIRST_NAME, value)

    override var selfEmployedMiddleName: String?
        get() = prefs.readString(KEY_SELF_EMPLOYED_MIDDLE_NAME)
        set(value) = prefs.writeString(KEY_SELF_EMPLOYED_MIDDLE_NAME, value)

    override var selfEmployedStreet: String?
        get() = prefs.readString(KEY_SELF_EMPLOYED_STREET)
        set(value) = prefs.writeString(KEY_SELF_EMPLOYED_STREET, value)

    override var selfEmployedHouse: String?
        get() = prefs.readString(KEY_SELF_EMPLOYED_HOUSE)
        set(value) = prefs.writeString(KEY_SELF_EMPLOYED_HOUSE, value)

    override var selfEmployedApartments: String?
        get() = prefs.readString(KEY_SELF_EMPLOYED_APARTMENTS)
        set(value) = prefs.writeString(KEY_SELF_EMPLOYED_APARTMENTS, value)

    override var selfEmployedCity: String?
        get() = prefs.readString(KEY_SELF_EMPLOYED_CITY)
        set(value) = prefs.writeString(KEY_SELF_EMPLOYED_CITY, value)

    /**
     * Declared nullable, but readFlag always returns a Boolean, so the getter never yields null.
     * Assigning null removes the key, which then reads false.
     */
    override var bookingLowAccountBalance: Boolean?
        get() = prefs.readFlag(KEY_BOOKING_LOW_ACCOUNT_BALANCE)
        set(value) = prefs.writeFlag(KEY_BOOKING_LOW_ACCOUNT_BALANCE, value)

    override var legallyPhones: String?
        get() = prefs.readString(KEY_LEGALLY_PHONES)
        set(value) = prefs.writeString(KEY_LEGALLY_PHONES, value)

    override val idSecured: String?
        get() = prefs.readString(KEY_ID_SECURED)

    /**
     * Stores the number, then sets the typed marker: null or empty text clears it, and any other
     * text sets it. An empty string is still stored as the number.
     */
    override var verifiedPhoneNumber: String?
        get() = prefs.readString(KEY_VERIFIED_PHONE_NUMBER)
        set(value) {
            prefs.writeString(KEY_VERIFIED_PHONE_NUMBER, value)
            setVerifiedPhone(!value.isNullOrEmpty())
        }

    override val shopBill: String? get() = prefs.readString(KEY_SHOP_BILL)

    /**
     * Delegates to the store's clear. With SharedPrefsStore this empties the whole preferences
     * file, including the params key set written by saveUserInfo.
     */
    override fun clear() {
        prefs.clear()
    }
}
