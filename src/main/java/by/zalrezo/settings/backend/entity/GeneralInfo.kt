/*
 * Holds a shop's general settings as flat nullable strings tied to JSON keys, plus two views
 * derived from them: the shop list and the weekly schedule. Both views are parsed once, when the
 * object is built. Their setters write the strings back, so shops should be changed through
 * removeShopAddress, updateShopAddress or the shopAdresses setter. Editing shops, shopOffices or
 * shopAddress directly leaves the list stale. The email, phone and avatarUrl fields are never read
 * or written by the JSON adapter.
 */
package by.zalrezo.settings.backend.entity

import address.ShopAddress
import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.userinfo.backend.entity.WeekSchedule
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class GeneralInfo(
    @Json(name = "name") var name: String? = null,
    @Json(name = "trademark") var trademark: String? = null,
    @Json(name = "partner_text") var partnerText: String? = null,
    @Json(name = "partner_link") var partnerLink: String? = null,
    @Json(name = "shop_address") var shopAddress: String? = null,
    @Json(name = "web_shop_link") var shopLink: String? = null,
    @Json(name = "shop_busy_hours") var shopHours: String? = null,
    @Json(name = "cover") var cover: String? = null,
    @Json(name = "shops") var shops: String? = null,
    @Json(name = "shop_offices") var shopOffices: String? = null,

    @Transient val email: String? = null,
    @Transient var phone: String? = null,
    @Transient var avatarUrl: String? = null
) {

    companion object {
        const val MAX_SHOPS_COUNT = 20
    }

    /**
     * Drops the first element equal to old. If there is none, or old is null, the list stays the
     * same, but the setter still rewrites all three strings.
     */
    fun removeShopAddress(old: ShopAddress?) {
        shopAdresses = (shopAdresses.toMutableList().apply { remove(old) })
    }

    fun setImage(image: String?) {
        avatarUrl = image
    }

    /**
     * A null old means a new entry and is appended at the end; otherwise old is swapped for new in
     * place.
     */
    fun updateShopAddress(old: ShopAddress?, new: ShopAddress) {

        val shops = shopAdresses.toMutableList().apply {
            if (old == null) add(new) else replaceElement(old, new)
        }

        shopAdresses = shops
    }

    /**
     * Parsed from shopHours only at construction. Setting it stores the value's string form in
     * shopHours first, so the JSON side follows the change.
     */
    @Transient
    var workingHours: WeekSchedule? = WeekSchedule.parse(shopHours)
        set(value) {
            shopHours = value.toString()
            field = value
        }

    // Setting the list also rewrites the serialized shops, shopOffices and shopAddress strings
    @Transient
    var shopAdresses: List<ShopAddress> = ShopAddress.combine(shops, shopOffices)
        set(value) {
            field = value
            // Each element's string form is joined with ";".
            shops = value.joinToString(";")
            // Offices keep their positions; a missing office becomes empty, so offices "1" and
            // none give "1;".
            shopOffices = value.map { it.office }.joinToString(";") { it ?: "" }
            // Addresses A with office 1 and B without give "A, 1" and "B, " separated by a blank
            // line.
            shopAddress = value.map { "${it.address}, ${it.office ?: ""}" }.joinToString("\n\n") { it }
        }
}
