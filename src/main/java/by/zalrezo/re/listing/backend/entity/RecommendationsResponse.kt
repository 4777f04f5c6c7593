package by.zalrezo.re.listing.backend.entity

import by.zalrezo.searchapi.backend.entity.Advert
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's recommended adverts with the account setting that allows showing them and the time
 * the recommendations were generated. Every field is nullable, so a missing key gives null.
 */
@JsonClass(generateAdapter = true)
data class RecommendationsResponse(
    @Json(name = "ads")
    val adverts: List<Advert>?,
    @Json(name = "account_settings")
    val accountSettings: AccountSettings?,
    @Json(name = "generated_timestamp")
    val generatedTimestamp: String?,
)
