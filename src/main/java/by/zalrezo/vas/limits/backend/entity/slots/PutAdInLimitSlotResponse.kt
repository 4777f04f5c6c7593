/*
 * Wraps the single status string returned when an ad is placed in a slot; isSuccess compares it to
 * TRANS_OK.
 */
package by.zalrezo.vas.limits.backend.entity.slots

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutAdInLimitSlotResponse(
    @Json(name = "status") val status: String
) {
    val isSuccess get() = status == "TRANS_OK"
}
