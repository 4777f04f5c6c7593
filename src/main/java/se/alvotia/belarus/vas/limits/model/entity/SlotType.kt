/*
 * Slot kinds, read from JSON as "paid" or "free".
 */
package se.alvotia.belarus.vas.limits.model.entity

import com.google.gson.annotations.SerializedName

enum class SlotType {
    @SerializedName("paid")
    PAID,
    @SerializedName("free")
    FREE
}
