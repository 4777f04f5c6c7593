/*
 * Holds one conversation alert, with an optional icon URL and an action list that defaults to
 * empty.
 */
package com.oblera.domain.messaging.model

data class ConversationAlert(
        val id: String,
        val type: String,
        val title: String,
        val text: String,
        val iconUrl: String? = null,
        val actions: List<ConversationAlertAction> = emptyList()
)
