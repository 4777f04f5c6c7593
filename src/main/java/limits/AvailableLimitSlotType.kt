/*
 * Pairs a limit-exceeded flag with an optional slot type.
 */
package limits

import by.zalrezo.vas.limits.backend.entity.slots.SlotType

data class AvailableLimitSlotType(val limitExceed: Boolean, val slotType: SlotType?)
