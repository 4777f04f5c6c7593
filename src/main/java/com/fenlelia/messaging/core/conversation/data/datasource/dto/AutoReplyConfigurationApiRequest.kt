/*
 * Gson-mapped auto-reply settings: an enabled flag, an optional message, a schedule type and
 * Timeframes, each under the JSON key named in its SerializedName.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dto

import com.fenlelia.messaging.core.autoreply.data.model.Timeframes
import com.google.gson.annotations.SerializedName

data class AutoReplyConfigurationApiRequest(
    @SerializedName(value = "enabled")
    val enabled: Boolean,
    @SerializedName(value = "message")
    val message: String?,
    @SerializedName(value = "scheduleType")
    val scheduleType: String?,
    @SerializedName(value = "timeframes")
    val timeframes: Timeframes?
)
