/*
 * Keeps one Account in a SharedPreferences file, writing each field under its own key and reading
 * them all back into a new Account. init must run before saveAccount, getAccount or clear, because
 * the prefs field is lateinit and any earlier use throws. SharedPreferences cannot hold a null
 * number or date, so nullable region, area, partnerType and dateOfBirth each get a companion HAS_
 * flag, and getAccount uses that flag to choose between the stored value and null. All writes go
 * through one editor and become visible together when it is applied.
 */
package by.zalrezo.account.storage

import android.content.Context
import android.content.SharedPreferences
import by.zalrezo.account.model.Account
import org.threeten.bp.LocalDate

object AccountPreferencesAndroid : AccountPreferences {

    private const val PREFS_NAME = "account_prefs"

    private const val ID = "id"
    private const val NAME = "name"
    private const val EMAIL = "email"
    private const val IS_COMPANY = "isCompany"
    private const val PHOTO_ID = "photoId"
    private const val IS_PHOTO_HIDDEN = "isPhotoHidden"

    private const val CONTACT_PERSON = "contactPerson"
    private const val COMPANY_ADDRESS = "companyAddress"
    private const val VAT_NUMBER = "vatNumber"
    private const val WEB_SHOP_LINK = "webShopLink"
    private const val SHOP_ADDRESS = "shopAddress"
    private const val COMPANY_NUMBER = "companyNumber"

    private const val VERIFIED_PHONE = "verifiedPhone"
    private const val PHONE = "phone"

    private const val GENDER = "gender"
    private const val HAS_DATE_OF_BIRTH = "hasDate"
    private const val DATE_OF_BIRTH_DAY = "DAY"
    private const val DATE_OF_BIRTH_MONTH = "MONTH"
    private const val DATE_OF_BIRTH_YEAR = "YEAR"

    private const val HAS_REGION = "hasRegion"
    private const val REGION = "region"
    private const val HAS_AREA = "hasArea"
    private const val AREA = "area"

    private const val COMMERCIAL_REGISTER_NUMBER = "commercialRegisterNumber"
    private const val COMMERCIAL_REGISTER_DATE = "commercialRegisterDate"

    private const val DOMESTIC_REGISTER_NUMBER = "domesticRegisterNumber"
    private const val DOMESTIC_REGISTER_DATE = "domesticRegisterDate"

    private const val EGR_NUMBER = "egrNumber"
    private const val EGR_DATE = "egrDate"
    private const val EGR_AUTHORITY = "egrAuthority"

    private const val HAS_PARTNER_TYPE = "hasPartnerType"
    private const val PARTNER_TYPE = "partnerType"

    /**
     * Set only by init; every other member reads it.
     */
    private lateinit var prefs: SharedPreferences


    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }


    /**
     * Writes every field in one editor, so a reader never sees half of an account once apply has
     * run.
     */
    override fun saveAccount(account: Account) {
        with(prefs.edit()) {
            putLong(ID, account.id)
            putString(NAME, account.name)
            putString(EMAIL, account.email)
            putBoolean(IS_COMPANY, account.isCompany)
            putString(PHOTO_ID, account.photoId)
            // The key is named IS_PHOTO_HIDDEN but holds isPhoneHidden, and getAccount reads it
            // back into isPhoneHidden.
            putBoolean(IS_PHOTO_HIDDEN, account.isPhoneHidden)
            putString(CONTACT_PERSON, account.contactPerson)
            putString(COMPANY_ADDRESS, account.companyAddress)
            putString(VAT_NUMBER, account.vatNumber)
            putString(WEB_SHOP_LINK, account.webShopLink)
            putString(SHOP_ADDRESS, account.shopAddress)
            putString(COMPANY_NUMBER, account.companyNumber)
            putString(VERIFIED_PHONE, account.verifiedPhone)
            putString(PHONE, account.phone)
            // A null gender is stored as 0 and getAccount reads 0 back, so null and 0 become the
            // same value after a round trip.
            putInt(GENDER, account.gender ?: 0)

            // The date is stored as three ints plus a flag. When the flag is false, any older DAY,
            // MONTH and YEAR values stay in the file, but getAccount ignores them.
            if (account.dateOfBirth != null) {
                putBoolean(HAS_DATE_OF_BIRTH, true)
                putInt(DATE_OF_BIRTH_DAY, account.dateOfBirth!!.dayOfMonth)
                putInt(DATE_OF_BIRTH_MONTH, account.dateOfBirth!!.monthValue)
                putInt(DATE_OF_BIRTH_YEAR, account.dateOfBirth!!.year)
            } else {
                putBoolean(HAS_DATE_OF_BIRTH, false)
            }

            // The region value and its flag are written together. With a null region only the flag
            // changes to false, so any old REGION value is left in place but is never read.
            if (account.region != null) {
                putLong(REGION, account.region!!)
                if (putBoolean(HAS_REGION, true) == null) putBoolean(HAS_REGION, false)
            } else {
                putBoolean(HAS_REGION, false)
            }

            // Follows the same flag scheme as region.
            if (account.area != null) {
                putLong(AREA, account.area!!)
                if (putBoolean(HAS_AREA, true) == null) putBoolean(HAS_AREA, false)
            } else putBoolean(HAS_AREA, false)

            putString(COMMERCIAL_REGISTER_NUMBER, account.commercialRegisterNumber)
            putString(COMMERCIAL_REGISTER_DATE, account.commercialRegisterDate)

            putString(DOMESTIC_REGISTER_NUMBER, account.domesticRegisterNumber)
            putString(DOMESTIC_REGISTER_DATE, account.domesticRegisterDate)

            putString(EGR_NUMBER, account.egrNumber)
            putString(EGR_DATE, account.egrDate)
            putString(EGR_AUTHORITY, account.egrAuthority)

            // Follows the same flag scheme, so a partnerType of 0 stays distinct from a missing
            // one.
            if (account.partnerType != null) {
                putInt(PARTNER_TYPE, account.partnerType!!)
                if (putBoolean(HAS_PARTNER_TYPE, true) == null) putBoolean(HAS_PARTNER_TYPE, false)
            } else {
                putBoolean(HAS_PARTNER_TYPE, false)
            }

            // apply updates the in-memory values at once and writes to disk in the background, so
            // a getAccount call right after this sees the new account.
            apply()
        }
    }


    /**
     * Builds a new Account on each call. Strings written as null are removed by SharedPreferences
     * and come back through the null default, while id, isCompany, isPhoneHidden and gender fall
     * back to 0 or false.
     */
    override fun getAccount(): Account {
        return Account(
            id = prefs.getLong(ID, 0),
            name = prefs.getString(NAME, null),
            email = prefs.getString(EMAIL, null),
            isCompany = prefs.getBoolean(IS_COMPANY, false),
            photoId = prefs.getString(PHOTO_ID, null),
            isPhoneHidden = prefs.getBoolean(IS_PHOTO_HIDDEN, false),
            contactPerson = prefs.getString(CONTACT_PERSON, null),
            companyAddress = prefs.getString(COMPANY_ADDRESS, null),
            vatNumber = prefs.getString(VAT_NUMBER, null),
            webShopLink = prefs.getString(WEB_SHOP_LINK, null),
            shopAddress = prefs.getString(SHOP_ADDRESS, null),
            companyNumber = prefs.getString(COMPANY_NUMBER, null),
            verifiedPhone = prefs.getString(VERIFIED_PHONE, null),
            phone = prefs.getString(PHONE, null),
            gender = prefs.getInt(GENDER, 0),
            region = if (prefs.getBoolean(HAS_REGION, false)) prefs.getLong(REGION, 0) else null,
            area = if (prefs.getBoolean(HAS_AREA, false)) prefs.getLong(AREA, 0) else null,
            dateOfBirth = if (prefs.getBoolean(HAS_DATE_OF_BIRTH, false)) {
                // The order is year, month, day, matching how saveAccount split the date.
                LocalDate.of(
                    prefs.getInt(DATE_OF_BIRTH_YEAR, 0),
                    prefs.getInt(DATE_OF_BIRTH_MONTH, 0),
                    prefs.getInt(DATE_OF_BIRTH_DAY, 0)
                )
            } else {
                null
            },
            commercialRegisterNumber = prefs.getString(COMMERCIAL_REGISTER_NUMBER, null),
            commercialRegisterDate = prefs.getString(COMMERCIAL_REGISTER_DATE, null),
            domesticRegisterNumber = prefs.getString(DOMESTIC_REGISTER_NUMBER, null),
            domesticRegisterDate = prefs.getString(DOMESTIC_REGISTER_DATE, null),
            egrNumber = prefs.getString(EGR_NUMBER, null),
            egrDate = prefs.getString(EGR_DATE, null),
            egrAuthority = prefs.getString(EGR_AUTHORITY, null),
            partnerType = if (prefs.getBoolean(HAS_PARTNER_TYPE, false)) {
                prefs.getInt(
                    PARTNER_TYPE,
                    0
                )
            } else {
                null
            }
        )
    }


    /**
     * Removes every key in this file, so a later getAccount returns id 0, false flags, gender 0
     * and null for every other field.
     */
    override fun clear() {
        with(prefs.edit()) {
            clear()
            apply()
        }
    }
}
