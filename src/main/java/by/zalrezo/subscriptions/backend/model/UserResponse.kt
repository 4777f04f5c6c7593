/*
 * Describes one user in a followings page: id, name, company and partner flags, ad count and
 * adverts, plus an optional avatar URL and new-ad count whose declared defaults are null.
 */
package by.zalrezo.subscriptions.backend.model

import by.zalrezo.searchapi.backend.entity.Advert
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "company_ad")
    val isCompanyAd: Boolean,
    @Json(name = "partner")
    val isPartner: Boolean,
    @Json(name = "ad_count")
    val adCount: Int,
    @Json(name = "avatar_url")
    val avatarUrl: String? = null,
    @Json(name = "ads")
    val adverts: List<Advert>,
    @Json(name = "new_ads")
    val newAds: Int? = null,
)
