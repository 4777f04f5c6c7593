/*
 * Holds a required ad_id plus an optional paycode and pending_slot flag read from JSON.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertInsertionSuccess(
        @Json(name = "ad_id") val id: Long,
        @Json(name = "paycode") val paycode: Long?,
        @Json(name = "pending_slot") val pendingSlot: Boolean?
) {}
