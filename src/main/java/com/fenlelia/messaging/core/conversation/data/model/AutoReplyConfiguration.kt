/*
 * Holds auto-reply settings: an enabled flag plus an optional message, schedule type and custom
 * hour range.
 */
package com.fenlelia.messaging.core.conversation.data.model

data class AutoReplyConfiguration(
    val enabled: Boolean,
    val message: String?,
    val scheduleType: AutoReplyScheduleType?,
    val customScheduleRangeInHours: Int?,
)
