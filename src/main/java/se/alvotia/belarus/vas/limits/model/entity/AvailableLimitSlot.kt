/*
 * Response of the limit-slot check. Every field is nullable, so any JSON key that is absent is
 * left null.
 */
package se.alvotia.belarus.vas.limits.model.entity

import com.google.gson.annotations.SerializedName

import by.zalrezo.re.auth.model.Authorize

data class AvailableLimitSlot(
    @SerializedName("limit_exceed") val limitExceed: Boolean?,
    @SerializedName("authorize") val authorize: Authorize?,
    @SerializedName("slot_type") val slotType: SlotType?
)
