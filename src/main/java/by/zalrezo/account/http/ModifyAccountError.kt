/*
 * Holds one field-level error from an account modification reply; each check compares the error
 * key with one fixed field name, so a null error matches none.
 */
package by.zalrezo.account.http

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModifyAccountError(
    @Json(name = "error")val error: String?,
    @Json(name = "error_label")val errorLabel: String?
) {
    fun isNameError() = error == "name"
    fun isVatNumberError() = error == "vat_number"
    fun isCompanyAddressError() = error == "company_address"
    fun isWebShopLinkError() = error == "web_shop_link"
    fun isPhoneError() = error == "phone"
}
