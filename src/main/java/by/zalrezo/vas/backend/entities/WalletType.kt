/*
 * JSON model pairing an optional id with an optional value string.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletType(
    @Json(name = "id") val id: String? = null,
    @Json(name = "value") val value: String? = null
)
