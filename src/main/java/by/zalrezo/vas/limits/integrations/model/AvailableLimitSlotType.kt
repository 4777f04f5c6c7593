/*
 * Pairs a slot type with a flag telling whether its limit is exceeded.
 */
package by.zalrezo.vas.limits.integrations.model

import by.zalrezo.vas.limits.backend.entity.slots.SlotType

data class AvailableLimitSlotType(val limitExceed: Boolean, val slotType: SlotType)
