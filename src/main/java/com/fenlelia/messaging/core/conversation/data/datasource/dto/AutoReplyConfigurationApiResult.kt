/*
 * Gson-mapped auto-reply settings read from JSON, matching AutoReplyConfigurationApiRequest field
 * for field. enabled is a primitive boolean, so a missing key reads as false.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dto

import com.fenlelia.messaging.core.autoreply.data.model.Timeframes
import com.google.gson.annotations.SerializedName

data class AutoReplyConfigurationApiResult(
    @SerializedName(value = "enabled")
    val enabled: Boolean,
    @SerializedName(value = "message")
    val message: String?,
    @SerializedName(value = "scheduleType")
    val scheduleType: String?,
    @SerializedName(value = "timeframes")
    val timeframes: Timeframes?
)
