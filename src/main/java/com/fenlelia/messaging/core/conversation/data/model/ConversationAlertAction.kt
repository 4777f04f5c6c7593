/*
 * Describes an alert action for list diffing: identity is the id, content is full data-class
 * equality.
 */
package com.fenlelia.messaging.core.conversation.data.model

import com.oblera.domain.messaging.ui.utils.Diff as DiffableItem

data class ConversationAlertAction(
    val id: String,
    val type: String,
    val url: String,
    val text: String,
    val presentationStyle: String,
) : DiffableItem<ConversationAlertAction> {
    /**
     * A null new item is never the same item; otherwise only the ids are compared.
     */
    override fun areItemsTheSame(newItem: ConversationAlertAction?): Boolean {
        return newItem?.let { it.id == id } ?: false
    }

    override fun areContentsTheSame(newItem: ConversationAlertAction?): Boolean {
        return newItem == this
    }
}
