/*
 * Maps a JSON object with one optional account_id list, defaulting to null.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowCall(
    @Json(name = "account_id")
    val accountId: List<Long>? = null
)
