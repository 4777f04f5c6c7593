/*
 * A conversation alert read from JSON: icon_url fills iconUrl, and actions holds
 * ConversationAlertActionApiResult entries.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dto

import com.google.gson.annotations.SerializedName

class ConversationAlertApiResult(
    val id: String,
    val type: String,
    val title: String,
    val text: String,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    val actions: List<ConversationAlertActionApiResult> = emptyList()
)
