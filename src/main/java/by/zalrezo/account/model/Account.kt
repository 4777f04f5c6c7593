/*
 * Maps the backend's account JSON to an object through a Moshi-generated adapter, with the
 * IntBoolean fields read as integer flags and the date of birth read through the Date adapter. The
 * comma-separated phone string is split into an editable list when the account is built. Each
 * phone edit then writes the joined list back into phone, so serialising the object sends the
 * current numbers.
 */
package by.zalrezo.account.model

import by.zalrezo.core.network.Images
import by.zalrezo.account.moshi.Date
import by.zalrezo.userinfo.backend.entity.AccountType
import by.zalrezo.sharedmodels.moshi.IntBoolean
import org.threeten.bp.LocalDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Account(
    @Json(name = "account_id")
    val id: Long,
    val email: String? = null,
    @IntBoolean
    @Json(name = "company_ad")
    val isCompany: Boolean = false,
    var name: String? = null,
    @Json(name = "profile_image")
    var photoId: String? = null,
    @IntBoolean
    @Json(name = "phone_hidden")
    var isPhoneHidden: Boolean = false,
    @Json(name = "contact_person")
    var contactPerson: String? = null,
    @Json(name = "company_address")
    var companyAddress: String? = null,
    @Json(name = "vat_number")
    var vatNumber: String? = null,
    @Json(name = "web_shop_link")
    var webShopLink: String? = null,
    @Json(name = "shop_address")
    var shopAddress: String? = null,
    @Json(name = "company_number")
    var companyNumber: String? = null,
    @Json(name = "verified_phone")
    var verifiedPhone: String? = null,
    @Json(name = "phone")
    var phone: String? = null,
    @Json(name = "gender")
    var gender: Int? = null,
    @Date
    @Json(name = "date_of_birth")
    var dateOfBirth: LocalDate? = null,
    var region: Long? = null,
    var area: Long? = null,
    @Json(name = "commercial_register_number")
    var commercialRegisterNumber: String? = null,
    @Json(name = "commercial_register_date")
    var commercialRegisterDate: String? = null,
    @Json(name = "domestic_register_number")
    var domesticRegisterNumber: String? = null,
    @Json(name = "domestic_register_date")
    var domesticRegisterDate: String? = null,
    @Json(name = "egr_number")
    var egrNumber: String? = null,
    @Json(name = "egr_date")
    var egrDate: String? = null,
    @Json(name = "egr_authority")
    var egrAuthority: String? = null,
    @Json(name = "partner_type")
    var partnerType: Int? = null,
    @IntBoolean
    @Json(name = "photo_3d_disabled")
    var photo3dDisabled: Boolean = false,
    @IntBoolean
    @Json(name = "gdpr_confirm")
    var isGdprConfirmed: Boolean = false,
    @IntBoolean
    @Json(name = "should_verify_phone")
    var shouldVerifyPhone: Boolean = false,
    @Json(name = "partner_link")
    var partnerLink: String? = null,
    @Json(name = "partner_text")
    var partnerText: String? = null,
    @Json(name = "trademark")
    var trademark: String? = null,
    @Json(name = "shop_busy_hours")
    var shopHours: String? = null,
    @Json(name = "cover")
    var cover: String? = null,
    @Json(name = "legally_phones")
    var legallyPhones: String? = null
) {

    // Resolved on first access from isCompany and partnerType as they are at that moment, then
    // cached, so a later change to partnerType does not change type.
    val type: AccountType by lazy { AccountType.resolve(isCompany, partnerType) }
    // Declared outside the constructor, so it is left out of equals and toString, and copy()
    // rebuilds it from phone; "1,2" gives ["1","2"], while a null phone gives one empty entry for
    // the editor.
    val phones: MutableList<String> = phone?.split(",")?.toMutableList() ?: mutableListOf("")

    /**
     * Built from the uploaded photo id; null while the account has no photo.
     */
    val avatarUrl: String?
        get() = photoId.takeUnless { it.isNullOrEmpty() }
            ?.let { Images.buildImageUrl(it, Images.Format.AVATAR_THUMB, null, null) }

    /**
     * The phone editors keep [phone] (comma-separated, as the backend takes it) in step with
     * [phones], so an edit changes equality with the unedited copy.
     */
    fun addPhone() {
        // An empty slot adds a trailing comma, so ["1"] becomes "1,".
        phones.add("")
        phone = phones.joinToString(",")
    }

    fun removePhone(position: Int) {
        // An out-of-range position throws before phone is touched; removing the last entry leaves
        // phone as an empty string rather than null.
        phones.removeAt(position)
        phone = phones.joinToString(",")
    }

    fun changePhone(position: Int, value: String) {
        // Throws for a position outside the list, leaving phone unchanged.
        phones[position] = value
        phone = phones.joinToString(",")
    }
    // Compares by reference, so any type other than PRI and FREE_PRO counts as a partner.
    fun isPartner() = type !== AccountType.PRI && type !== AccountType.FREE_PRO
}
