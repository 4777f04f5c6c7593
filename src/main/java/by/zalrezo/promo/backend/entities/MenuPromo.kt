/*
 * Describes one menu promo entry as Moshi reads it from JSON, with each property bound to a JSON
 * key by @Json and iconUrl mapped to the key iconURL. Only id and showType lack defaults and must
 * be present; every other field falls back to an empty string, null or false when its key is
 * absent.
 */
package by.zalrezo.promo.backend.entities

import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuPromo(
    @Json(name = "id")
    val id: String,
    @Json(name = "iconURL")
    val iconUrl: String = "",
    @Json(name = "backgroundColor")
    val backgroundColor: MenuPromoColor? = null,
    @Json(name = "title")
    val title: LocalizedValue? = null,
    @Json(name = "titleColor")
    val titleColor: MenuPromoColor? = null,
    @Json(name = "description")
    val description: LocalizedValue? = null,
    @Json(name = "descriptionColor")
    val descriptionColor: MenuPromoColor? = null,
    @Json(name = "action")
    val action: LocalizedValue? = null,
    @Json(name = "actionColor")
    val actionColor: MenuPromoColor? = null,
    @Json(name = "isNew")
    val isNew: Boolean = false,
    @Json(name = "actionData")
    val actionData: ActionData? = null,
    @Json(name = "showType")
    val showType: List<AccountType>
) {

    /**
     * Read by constant name, so each showType entry must match one of these names exactly.
     */
    @JsonClass(generateAdapter = false)
    enum class AccountType {
        NOT_AUTHORIZED,
        COMPANY,
        PRIVATE,
        UNKNOWN,
        FREE_PRO,
        PAID_PRO
    }
}
