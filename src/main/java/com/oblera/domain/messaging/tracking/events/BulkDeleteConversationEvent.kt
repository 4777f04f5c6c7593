/*
 * Holds a bulk conversation-delete event, where from and status are its own properties and every
 * single-conversation accessor returns null.
 */
package com.oblera.domain.messaging.tracking.events

/**
 * allSelected has no default, so every construction must pass it.
 */
data class BulkDeleteConversationEvent (
        val bulkRequestId: String? = null,
        val conversationListIds: List<String> = emptyList(),
        val numberOfConversations: Int? = null,
        val allSelected : Boolean,
        val from: Int = -1,
        val status: Int = -1
): MessagingBaseEvent {

    override fun from() = this.from

    override fun status() = this.status

    override fun conversationId(): String? = null

    override fun itemId(): String? = null

    override fun itemType(): String? = null

    override fun messageId(): String? = null

    override fun partnerId(): String? = null

}
