/*
 * Maps a JSON object with two optional number lists onto nullable fields that default to null.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HideCall(
    @Json(name = "account_id")
    val accountId: List<Long>? = null,
    @Json(name = "partner_type")
    val partnerType: List<Int>? = null
)
