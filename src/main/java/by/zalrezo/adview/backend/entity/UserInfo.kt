/*
 * Carries a user's profile fields, with @Json mapping snake_case keys onto properties; only
 * asearchResult is non-null, so decoding fails when that list is absent or null.
 */
package by.zalrezo.adview.backend.entity

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "created_at")
    val dateSince: ZonedDateTime?,
    @Json(name = "profile_image")
    val profileImage: String?,
    @Json(name = "account_type")
    val accountType: String?,
    @Json(name = "asearch_result")
    val asearchResult: List<String>
)
