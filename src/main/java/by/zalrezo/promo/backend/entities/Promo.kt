/*
 * Models one promo entry read from JSON. Only id and showType are required, and the other seven
 * properties default to null or false. The @Json names map the keys iconURL and backgroundColor
 * onto iconUrl and color.
 */
package by.zalrezo.promo.backend.entities

import by.zalrezo.sharedmodels.entity.ActionData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Promo(
    @Json(name = "id")
    val id: String,
    @Json(name = "iconURL")
    val iconUrl: String? = null,
    @Json(name = "title")
    val title: PromoText? = null,
    @Json(name = "description")
    val description: PromoText? = null,
    @Json(name = "action")
    val action: PromoText? = null,
    @Json(name = "backgroundColor")
    val color: String? = null,
    @Json(name = "isNew")
    val isNew: Boolean = false,
    @Json(name = "actionData")
    val actionData: ActionData? = null,
    @Json(name = "showType")
    val showType: List<AccountType>,
) {

    /**
     * No generated adapter is requested, so Moshi's built-in enum handling matches each value to a
     * constant by name.
     */
    @JsonClass(generateAdapter = false)
    enum class AccountType {
        NOT_AUTHORIZED, COMPANY, PRIVATE, UNKNOWN
    }
}
