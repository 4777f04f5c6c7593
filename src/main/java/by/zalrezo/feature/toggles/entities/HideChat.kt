/*
 * Maps a JSON object holding two optional lists of numbers onto nullable fields, each null when
 * absent.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HideChat(
    @Json(name = "account_id")
    val accountId: List<Long>? = null,
    @Json(name = "partner_type")
    val partnerType: List<Int>? = null
)
