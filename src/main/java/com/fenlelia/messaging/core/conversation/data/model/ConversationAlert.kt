/*
 * Holds one alert shown on a conversation; icon and actions default to none.
 */
package com.fenlelia.messaging.core.conversation.data.model

data class ConversationAlert(
    val id: String,
    val type: String,
    val title: String,
    val text: String,
    val iconUrl: String? = null,
    val actions: List<ConversationAlertAction> = emptyList(),
)
