/*
 * Holds the reply to a slot-type check: whether the limit is exceeded, an optional slot type and a
 * status string.
 */
package by.zalrezo.vas.limits.backend.entity.slots

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableLimitSlotTypeResponse(
    @Json(name = "limit_exceed") val limitExceed: Boolean,
    @Json(name = "slot_type") val slotType: SlotType?,
    @Json(name = "status") val status: String
) {
    /**
     * True only for an exact TRANS_OK; any other status, even one differing only in case, counts
     * as failure.
     */
    val isSuccess get() = status == "TRANS_OK"
}
