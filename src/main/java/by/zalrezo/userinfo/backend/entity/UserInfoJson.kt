/*
 * Holds a user's profile fields read from JSON, and only the search result list must be present.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class UserInfoJson(
    @Json(name = "created_at")
    val dateSince: ZonedDateTime?,
    @Json(name = "profile_image")
    val profileImage: String?,
    @Json(name = "account_type")
    val accountType: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "asearch_result")
    val asearchResult: List<String>,
    @Json(name = "web_shop_link")
    val webShopLink: String?
) {
    /**
     * True only when accountType is exactly "shop"; null or any other value gives false.
     */
    val isCompany: Boolean get() = accountType == "shop"
}
