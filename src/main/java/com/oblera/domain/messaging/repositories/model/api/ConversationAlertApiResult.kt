/*
 * Gson model of a conversation alert, with an optional icon URL read from the icon_url key and its
 * list of actions.
 */
package com.oblera.domain.messaging.repositories.model.api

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
